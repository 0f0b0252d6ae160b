/*
 * Adds a freshly fetched Firebase ID token as a Bearer Authorization header, but only for Retrofit
 * calls whose service method has the AuthCall annotation; other requests pass through unchanged.
 * The token is awaited on the OkHttp thread, so each such call blocks until Firebase answers.
 */
package com.jalreren.interceptor

import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.jalreren.AuthCall
import com.jalreren.exception.NoInternetException
import com.jalreren.module_google_firebase.exception.FirebaseUserNotLoginException
import java.util.concurrent.ExecutionException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import timber.log.Timber

internal class AuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Retrofit tags each request with its Invocation; a request built elsewhere has none, so
        // it gets no header.
        val invocation = request.tag(Invocation::class.java)
        val authCall = invocation?.method()?.getAnnotation(AuthCall::class.java)
        val builder = request.newBuilder()

        if (authCall != null) {
            handleAuth(builder)
        }

        return chain.proceed(builder.build())
    }

    private fun checkInternetConnection() {
        val result = ping()
        if (!result) {
        Timber.d( "Finished Again")
            throw NoInternetException("No Internet Connection !")
        }
        Timber.d( "Finished")
    }

    private fun handleAuth(builder: Request.Builder): Request.Builder {
        val token = getAuthToken()
        // A null token aborts the request with NoInternetException instead of sending it without
        // credentials.
        return builder.addHeader(
            "Authorization",
            "Bearer ${token ?: throw NoInternetException()}"
        )
    }

    private fun ping(count: Int = 2): Boolean {
        Timber.d("Pinging")
        val pingCmd = "ping -c $count google.com"
        return Runtime.getRuntime().exec(pingCmd).waitFor() == 0
    }

    private fun getAuthToken(): String? {

        val user = FirebaseAuth.getInstance().currentUser
        if (user != null) {
            // Passing true forces a refresh rather than reusing a cached token.
            val taskResult = user.getIdToken(true)
            // Interruption and task or Firebase failures all become null; a signed-out user throws
            // instead.
            val token = try {
                val result = Tasks.await(taskResult)
                result.token
            } catch (e: InterruptedException) {
                null
            } catch (e: ExecutionException) {
                null
            } catch (e: FirebaseException) {
                null
            }
            return token
        } else {
            throw FirebaseUserNotLoginException()
        }
    }
}
