/*
 * Retrofit multipart PATCH calls that update one record inside an EMR with text fields and
 * attached images.
 */
package com.jalreren.doctor.ds.remote

import com.jalreren.AuthCall

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.Part
import retrofit2.http.Path

interface EMRApiService {
    /**
     * Each RequestBody goes out as a form part under its quoted name. Each element of the images
     * list is added as given, so each Part must carry its own name; an empty list adds no image
     * parts.
     */
    @AuthCall
    @Multipart
    @PATCH("emrs/{emrId}/records/{recordId}")
    suspend fun patchEmrRecord(
        @Path("emrId") id : String,
        @Path("recordId") recordId : String,
        @Part("doctor_sama") doctorSama:RequestBody,
        @Part("clinical_findings") clinicalFindings:RequestBody,
        @Part("diagnosis") diagnosis:RequestBody,
        @Part("treatments") treatments:RequestBody,
        @Part("is_published")isPublished:RequestBody,
        @Part images:List<MultipartBody.Part>,
    )

    /**
     * Builds the same PATCH request as patchEmrRecord, with identical path and parts.
     */
    @AuthCall
    @Multipart
    @PATCH("emrs/{emrId}/records/{recordId}")
    suspend fun postEmrRecord(
        @Path("emrId") id : String,
        @Path("recordId") recordId : String,
        @Part("doctor_sama") doctorSama:RequestBody,
        @Part("clinical_findings") clinicalFindings:RequestBody,
        @Part("diagnosis") diagnosis:RequestBody,
        @Part("treatments") treatments:RequestBody,
        @Part("is_published")isPublished:RequestBody,
        @Part images:List<MultipartBody.Part>,
    )
}
