/*
 * Builds the shared OkHttp client and a Koin module holding one Retrofit with a Gson converter.
 * Application interceptors run in the order they were added. Each request passes
 * ConnectivityInterceptor, then the given interceptor, then AuthInterceptor, and responses come
 * back through them in reverse.
 */
package com.jalreren.di

import android.content.Context
import com.jalreren.interceptor.AuthInterceptor
import com.jalreren.interceptor.ConnectivityInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

fun provideHttpClient(context: Context, interceptor: Interceptor): OkHttpClient =
    OkHttpClient.Builder()
        .addInterceptor(ConnectivityInterceptor(context))
        .addInterceptor(interceptor)
        .addInterceptor(AuthInterceptor())
        .build()

fun provideRetrofit(client: OkHttpClient, baseUrl: String): Module = module {
    single<Retrofit> {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
