/*
 * Checks the app's network setup taken from its Koin container: the base URL, the query parameters
 * put on each request, and when a bearer token is attached. retrofit copies the app's Retrofit
 * with an extra interceptor that records the outgoing request into sent and answers 200 with a
 * fixed body, so no server is contacted. The header tests sign in, send one request through that
 * copy, and then read sent.
 */
package com.jalreren.doctor

import com.google.firebase.auth.FirebaseAuth
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.module_google_firebase.DEFAULT_BASE_URL
import com.jalreren.module_google_firebase.corePreference
import com.jalreren.module_google_firebase.getBaseUrl
import com.jalreren.module_google_firebase.setBaseUrl
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class NetworkTest : AppTest() {

    private var sent: Request? = null

    /** The app's own Retrofit and OkHttp client, answering locally so the request can be read. */
    private fun retrofit(): Retrofit {
        val retrofit = KoinContextHandler.get().get<Retrofit>()
        // newBuilder keeps the client's existing interceptors and addInterceptor appends after
        // them. sent therefore holds the request with the app's headers and parameters already
        // applied.
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder().addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("""{"_id":"d1","name":"Dr","gender":"male","wallet_balance":0}""".toResponseBody()).build()
        }.build()
        return retrofit.newBuilder().client(client).build()
    }

    @Test
    fun `the base URL is the stored setting, else the REST backend on this machine`() {
        val prefs = corePreference(RuntimeEnvironment.getApplication())
        assertEquals(DEFAULT_BASE_URL, getBaseUrl(prefs))
        // The Retrofit from Koin is built with the default URL. The stored setting written next is
        // checked only through getBaseUrl, not through an already built Retrofit.
        assertEquals("http://localhost:8080/", KoinContextHandler.get().get<Retrofit>().baseUrl().toString())
        prefs.setBaseUrl("http://127.0.0.1:9000/")
        assertEquals("http://127.0.0.1:9000/", getBaseUrl(prefs))
    }

    @Test
    fun `every request carries the client info, and an AuthCall the signed-in user's token`() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("doctor@jalreren.test", "doctor123")
        // runBlocking waits for the suspend call to return, after which sent holds its request.
        runBlocking { retrofit().create(BaseRemoteApiService::class.java).checkUser("doctors") }
        val request = sent!!
        assertEquals("Bearer doctor-1", request.header("Authorization"))
        assertEquals("5.4.1", request.url.queryParameter("client_version"))
        assertEquals(android.os.Build.MANUFACTURER + "/" + android.os.Build.MODEL, request.url.queryParameter("client_platform"))
        assertEquals(android.os.Build.ID, request.url.queryParameter("client_device_id"))
    }

    @Test
    fun `a request without AuthCall goes out without a token`() {
        FirebaseAuth.getInstance().signInWithEmailAndPassword("doctor@jalreren.test", "doctor123")
        val retrofit = retrofit()
        (retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url(retrofit.baseUrl()).build()).execute()
        assertNull(sent!!.header("Authorization"))
        assertEquals("5.4.1", sent!!.url.queryParameter("client_version"))
    }
}
