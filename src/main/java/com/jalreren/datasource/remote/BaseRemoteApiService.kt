/*
 * Declares the Retrofit suspend endpoints for appointments, profiles, image upload, communication
 * checks, notification registration and Twilio tokens. Retrofit generates the implementation, so
 * each call suspends until the HTTP response is parsed into its return type. Every method is
 * tagged AuthCall.
 */
package com.jalreren.datasource.remote

import com.jalreren.AuthCall
import com.jalreren.datasource.dm.CommunicationDm
import com.jalreren.datasource.dm.TwilioAuth
import com.jalreren.datasource.dto.ChangeAppointmentResponse
import com.jalreren.features.auth_login.data.MeRm
import com.jalreren.features.twilio.data.NotifyDto
import com.jalreren.features.twilio.data.NotifyRm
import com.jalreren.features.twilio.response.LastActiveResponse
import com.jalreren.features.twilio.response.UserByFirebaseIdResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface BaseRemoteApiService {

    /**
     * The map is serialized as the JSON body, so each entry becomes one integer field of the
     * patch.
     */
    @PATCH("appointments/{id}")
    @AuthCall
    suspend fun changeAppointmentStatus(
        @Path("id") id: String,
        @Body status: Map<String, Int>
    ): ChangeAppointmentResponse

    /**
     * type fills the first path segment, so it selects which profile resource is fetched.
     */
    @AuthCall
    @GET("{type}/profile")
    suspend fun checkUser(
        @Path("type") type: String
    ): MeRm

    @GET("users/{firebase_id}/last-active")
    @AuthCall
    suspend fun getLastActiveTime(@Path("firebase_id") firebase_id: String): LastActiveResponse

    @Multipart
    @POST("images")
    @AuthCall
    suspend fun photoUpload(
        @Part image: MultipartBody.Part,
    ): List<String>

    @GET("communications")
    @AuthCall
    suspend fun checkAppointmentValidationByFSId(
        @Query("doctorFirebaseId") doctorId: String,
        @Query("patientFirebaseId") patientId: String
    ): CommunicationDm

    @POST("notify")
    @AuthCall
    suspend fun registerNotify(@Body dto: NotifyDto): NotifyRm

    /**
     * Returns Unit, so only the HTTP status matters; a non-2xx response throws HttpException.
     */
    @AuthCall
    @DELETE("notify/{sid}")
    suspend fun unregisterNotify(@Path("sid") sid: String)

    /**
     * ids is sent as a single query value, so the caller must join several Firebase ids
     * beforehand.
     */
    @AuthCall
    @GET("users")
    suspend fun getUsersByFirebaseIds(@Query("firebase_ids") ids: String): UserByFirebaseIdResponse

    @AuthCall
    @POST("communications/access_token")
    suspend fun requestTwilioAccessToken(@Body body: HashMap<String, Any>): TwilioAuth

}
