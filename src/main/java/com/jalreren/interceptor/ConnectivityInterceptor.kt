/*
 * OkHttp interceptor that fails fast with NoInternetException when the context reports no network,
 * before the request reaches later interceptors; otherwise it forwards an unchanged copy of the
 * request.
 */
package com.jalreren.interceptor

import android.content.Context
import com.jalreren.exception.NoInternetException
import com.jalreren.extensions.isNetworkAvailable
import okhttp3.Interceptor
import okhttp3.Response

internal class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.isNetworkAvailable()) {
            throw NoInternetException()
        }
        val request = chain.request()
        val builder = request.newBuilder()
        return chain.proceed(builder.build())
    }
}
