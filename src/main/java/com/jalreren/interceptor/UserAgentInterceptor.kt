/*
 * OkHttp interceptor that appends the client version, platform and device ID as query parameters
 * to every request URL, leaving headers and body untouched.
 */
package com.jalreren.interceptor

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor(
    private val clientVersion: String,
    private val clientPlatform: String,
    private val clientDeviceId: String

) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val content = attachClientInfo(builder = request.url.newBuilder())
        val requestWithUserAgent = request.newBuilder()
            .url(content)
            .build()
        return chain.proceed(requestWithUserAgent)
    }

    private fun attachClientInfo(builder: HttpUrl.Builder): HttpUrl {
        // addQueryParameter appends rather than replaces, so a URL that already has client_version
        // ends up with two values for it.
        builder.addQueryParameter("client_version", clientVersion)
        builder.addQueryParameter("client_platform", clientPlatform)
        builder.addQueryParameter("client_device_id", clientDeviceId)
        return builder.build()
    }

}
