package com.jalreren.doctor

import com.jalreren.BaseApp
import com.jalreren.doctor.di.app_module
import com.jalreren.doctor.di.networkModule
import com.jalreren.doctor.di.persistenceModule
import com.jalreren.doctor.di.serviceModule
import com.jalreren.doctor.di.viewModelModule
import org.koin.core.module.Module

/**
 * The doctor app's Application: its version (sent as client_version, shown on the profile), its
 * Koin modules and its Realm models.
 */
class App : BaseApp() {

    override val clientVersion: String = "5.4.1"

    override val koinModules: List<Module> =
        listOf(app_module, persistenceModule, networkModule, serviceModule, viewModelModule)

    override val realmModules: List<Any>
        get() = super.realmModules + DoctorRealmModule()
}
