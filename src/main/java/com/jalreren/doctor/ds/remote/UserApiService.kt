/*
 * Retrofit endpoints for EMR images and records, online status, notifications, slots,
 * transactions, profile, user guides and carousel items. Every method suspends, and a non-2xx
 * response surfaces as an exception rather than a return value. Methods declared without a return
 * type discard the response body. editEMR and shareEMR send JSON to the same record path that
 * EMRApiService patches with multipart.
 */
package com.jalreren.doctor.ds.remote

import com.jalreren.AuthCall
import com.jalreren.datasource.entity.CarouselDm
import com.jalreren.doctor.data.models.emr.AllEMRResponse
import com.jalreren.doctor.data.models.emr.EMRDetail
import com.jalreren.doctor.data.models.emr.EMRRecordResponse
import com.jalreren.doctor.data.models.emr.image.UploadImageResponse
import com.jalreren.doctor.data.models.notification.NotificationResponse
import com.jalreren.doctor.data.models.requestbody.EditEMRRequestBody
import com.jalreren.doctor.data.models.requestbody.OnlineStatusRequestBody
import com.jalreren.doctor.data.models.requestbody.UploadEMRRequestBody
import com.jalreren.doctor.data.models.userguide.UserGuide
import com.jalreren.doctor.domain.models.emr.requestbody.IsPublishedBody
import com.jalreren.doctor.ds.dto.transaction.TransactionDto
import com.jalreren.doctor.ds.model.response.schedule.scheduleDm
import com.jalreren.features.auth_login.data.MeRm

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApiService {

    @AuthCall
    @Multipart
    @POST("emr-images")
    suspend fun uploadEMRImages(
        @Part images: List<MultipartBody.Part>,
    ): UploadImageResponse

    @AuthCall
    @POST("appointments/{id}/emr")
    suspend fun uploadEMR(
        @Path("id") appointmentId: String,
        @Body requestBody: UploadEMRRequestBody,
    )

    @AuthCall
    @PATCH("users/{id}/online")
    suspend fun patchOnlineStatus(
        @Path("id") userId: String,
        @Body body: OnlineStatusRequestBody
    )

    /**
     * Parameters come in the order type, limit, skip, while getTransaction and getCarousel take
     * skip before limit; both are Int, so swapped positional arguments still compile. skip
     * defaults to 0.
     */
    @AuthCall
    @GET("notifications")
    suspend fun getNotificationsByType(
        @Query("notification_types") type: String,
        @Query("limit") limit: Int,
        @Query("skip") skip: Int = 0
    ): NotificationResponse

    /**
     * Marks one notification by id; the map becomes the JSON body, so its keys must match the
     * server's field names.
     */
    @AuthCall
    @PATCH("notifications/{id}")
    suspend fun markSpecificNotiAsRead(
        @Path("id") notificationId: String,
        @Body body: Map<String, Boolean?>
    )

    /**
     * Works on notifications by type through a query filter rather than a path id. Because type
     * has a default and body does not, a caller that omits type must pass body by name.
     */
    @AuthCall
    @PATCH("notifications")
    suspend fun markNotiAsRead(
        @Query("notification_types") type: String ="",
        @Body body: Map<String, Boolean?>
    )

    @AuthCall
    @GET("emrs")
    suspend fun getAllEmrs() : AllEMRResponse

    @AuthCall
    @GET("appointments/{id}/emr")
    suspend fun getPatientDetail(
        @Path("id")
        appointmentId : String
    ) : EMRDetail

    @AuthCall
    @GET("emrs/{id}")
    suspend fun getRespectiveEMRs(
        @Path("id")
        emrId : String
    ) : EMRRecordResponse

    /**
     * Same path as shareEMR and the multipart EMRApiService calls; here the record changes travel
     * as one JSON body.
     */
    @AuthCall
    @PATCH("emrs/{emrId}/records/{recordId}")
    suspend fun editEMR(
        @Path("emrId") emrId : String,
        @Path("recordId") recordId : String,
        @Body requestBody: EditEMRRequestBody
    )

    @AuthCall
    @GET("doctors/{id}/slots")
    suspend fun getSlotsById(
        @Path("id") id: String
    ) : List<scheduleDm>

    /**
     * skip and limit are plain query integers, e.g. skip = 20 and limit = 10 append
     * ?skip=20&limit=10 to the URL.
     */
    @AuthCall
    @GET("users/{id}/transactions")
    suspend fun getTransaction(
        @Path("id") id: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ) : List<TransactionDto>

    @AuthCall
    @GET("doctors/profile")
    suspend fun getProfile() : MeRm

    /**
     * Reuses the record PATCH path with an IsPublishedBody as the entire JSON body.
     */
    @AuthCall
    @PATCH("emrs/{emrId}/records/{recordId}")
    suspend fun shareEMR(
        @Path("emrId") emrId : String,
        @Path("recordId") recordId : String,
        @Body isPublished : IsPublishedBody
    )

    @AuthCall
    @GET("user-guides")
    suspend fun getUserGuide(
        @Query("user_guide_type") guideFor : String
    ) : List<UserGuide>

    @AuthCall
    @GET("carousel")
    suspend fun getCarousel(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ) : List<CarouselDm>
}
