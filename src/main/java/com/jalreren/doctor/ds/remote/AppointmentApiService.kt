/*
 * Retrofit endpoints for appointment data: a doctor's appointment list, a patient lookup, paging
 * by booking status, and status updates. Three methods PATCH the same appointments/{id} path. They
 * differ only in the body type and in how the response is read, so pick one by the result type you
 * need.
 */
package com.jalreren.doctor.ds.remote

import com.google.gson.JsonObject
import com.jalreren.AuthCall
import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.ds.model.response.appointment.AppointmentsDm
import com.jalreren.doctor.ds.model.response.appointment.PatchAppointmentDm
import com.jalreren.doctor.ds.model.response.appointment.StatusDm
import com.jalreren.doctor.ds.model.response.patient.PatientsDm
import com.jalreren.doctor.features.appointment.data.rm.PatchAppointmentRm

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

interface AppointmentApiService {

    @AuthCall
    @GET("doctors/{id}/appointments")
    suspend fun getAppointment(@Path("id") id: String) : List<AppointmentsDm>

    @AuthCall
    @GET("users/{id}")
    suspend fun getPatientById(@Path("id")id: String) : PatientsDm

    @AuthCall
    @GET("appointments")
    suspend fun getAppointmentWithStatus(
        @Query("booking_status") status: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ) : List<AppointmentRm>

    /**
     * This method does not suspend: it returns a Call that the caller must execute or enqueue, and
     * no request is sent until then.
     */
    @AuthCall
    @PATCH("appointments/{id}")
    fun patchAppointmentState(
        @Path("id") id: String,
        @Body status: StatusDm
    ) : Call<PatchAppointmentDm>

    /**
     * The map is serialized as a JSON object, so mapOf("x" to 1) becomes {"x":1}; the response is
     * left as an untyped JsonObject.
     */
    @AuthCall
    @PATCH("appointments/{id}")
    suspend fun completeAppointment(
        @Path("id") appointmentId: String, @Body status: Map<String, Int>
    ) : JsonObject

    @AuthCall
    @PATCH("appointments/{id}")
    suspend fun changeAppointmentStatus(
        @Path("id") id: String,
        @Body status: Map<String, Int>
    ) : PatchAppointmentRm


}
