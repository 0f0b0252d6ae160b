/*
 * Koin module that registers preference stores, the remote API, Twilio and auth repositories, use
 * cases and view models. A factory entry builds a new instance on each lookup, a single entry
 * keeps one per container, and a viewModel entry follows its owner's lifecycle. Each get()
 * resolves a constructor argument by its parameter type.
 */
package com.jalreren.di

import android.content.SharedPreferences
import com.jalreren.common.AppSharedPreferenceHelper
import com.jalreren.datasource.LiveSharedPreferenceMeRm
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.auth_login.data.AuthRepositoryImpl
import com.jalreren.features.auth_login.domain.AuthRepository
import com.jalreren.features.auth_login.domain.UserLoginUseCase
import com.jalreren.features.auth_login.domain.UserLogoutUseCase
import com.jalreren.features.auth_login.presentation.AuthViewModel
import com.jalreren.features.twilio.data.TwilioRepositoryImpl
import com.jalreren.features.twilio.domain.TwilioRepository
import com.jalreren.features.twilio.domain.usecase.GetTwilioVoipToken
import com.jalreren.firestore.IMViewModel
import com.jalreren.manager.ConnectivityManager
import com.jalreren.manager.ConnectivityManagerImpl
import com.jalreren.module_google_firebase.corePreference
import com.jalreren.twilio.ConversationClientWrapper
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val base_service_module = module {

    // Bound as SharedPreferences, so any get() asking for that interface gets this store.
    factory<SharedPreferences> {
        corePreference(androidContext())
    }

    factory {
        LiveSharedPreferenceMeRm(get())
    }


    // Single, so every consumer shares one wrapper instance.
    single {
        ConversationClientWrapper(get(), get())
    }

    // Builds a new service proxy from the container's Retrofit on each lookup.
    factory { get<Retrofit>().create(BaseRemoteApiService::class.java) }

    // Single, so all users read and write one helper.
    single { AppSharedPreferenceHelper(androidApplication(), "twilio_credentials") }

    factory<TwilioRepository> {
        TwilioRepositoryImpl(
            get(), get(), get(), get(), get(), androidContext(), get(), get(), get()
        )
    }

    factory<AuthRepository> {
        AuthRepositoryImpl(get())
    }

    factory {
        GetTwilioVoipToken(get())
    }

    factory {
        UserLoginUseCase(get(), get(), get(), get(), androidApplication(), get())
    }

    factory {
        UserLogoutUseCase(get(), get(), get())
    }

    viewModel {
        IMViewModel(get())
    }

    viewModel {
        AuthViewModel()
    }

    factory<ConnectivityManager> {
        ConnectivityManagerImpl(androidContext())
    }

}
