/*
 * Registers one shared implementation each of the appointment and user API interfaces, generated
 * from a Retrofit instance that must come from elsewhere in the graph.
 */
package com.jalreren.doctor.di

import com.jalreren.doctor.ds.remote.AppointmentApiService
import com.jalreren.doctor.ds.remote.UserApiService
import org.koin.dsl.module
import retrofit2.Retrofit

val networkModule = module {
    single { get<Retrofit>().create(AppointmentApiService::class.java) }
    single { get<Retrofit>().create(UserApiService::class.java) }
}
