/*
 * Implements the EMR repository on top of UserApiService. The read methods return cold flows. Each
 * flow emits a loading state, calls the service, maps the response and emits the data. If any
 * Throwable is caught, it emits an error built by extractException instead. Image upload first
 * emits one placeholder per input string, then emits either the uploaded key and location pairs or
 * one failure entry per input. The write methods build a request body and call the service
 * directly, without any catch, so their exceptions reach the caller.
 */
package com.jalreren.doctor.data.repository.emr

import com.jalreren.doctor.domain.models.emr.flow.AllEMRFlow
import com.jalreren.doctor.domain.models.emr.flow.PatientDetailUIFlow
import com.jalreren.doctor.domain.models.emr.flow.RespectiveEMRFlow
import com.jalreren.doctor.domain.models.emr.flow.UploadImageFlow
import com.jalreren.doctor.domain.models.emr.requestbody.IsPublishedBody
import com.jalreren.doctor.domain.repository.emr.EmrRepository
import com.jalreren.doctor.ds.remote.UserApiService
import com.jalreren.doctor.data.models.emr.image.UploadedImageDto
import com.jalreren.doctor.data.models.requestbody.EditEMRRequestBody
import com.jalreren.doctor.data.models.requestbody.UploadEMRRequestBody
import com.jalreren.doctor.ui.add_emr.image.ImageFailed
import com.jalreren.doctor.ui.add_emr.image.ImageLoading
import com.jalreren.doctor.ui.add_emr.image.UploadedImage
import com.jalreren.extensions.extractException
import com.jalreren.extensions.toMultipartImageParts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class EmrRepositoryImpl(private val service: UserApiService) :
    EmrRepository {

    override suspend fun fetchPatientDetail(
        id: String,
        isForCompleted: Boolean
    ): Flow<PatientDetailUIFlow> {
        // Nothing runs until the flow is collected, and each collection repeats the request.
        // isForCompleted only affects how the response is mapped.
        return flow<PatientDetailUIFlow> {
            emit(PatientDetailUIFlow.Loading)
            try {
                val response = service.getPatientDetail(id)
                val mapped = response.toEMRDetail(isForCompleted)
                emit(PatientDetailUIFlow.Data(detail = mapped))
            } catch (e: Throwable) {
                Timber.d(e)
                emit(PatientDetailUIFlow.Error(extractException(e)))
            }
        }
    }

    /**
     * Sends the same getPatientDetail request as fetchPatientDetail; only the mapper applied to
     * the response differs.
     */
    override suspend fun fetchEMRDetailForAddEMR(id: String): Flow<PatientDetailUIFlow> {
        return flow<PatientDetailUIFlow> {
            emit(PatientDetailUIFlow.Loading)
            try {
                val response = service.getPatientDetail(id)
                val mapped = response.toEMRDetailForAddEMR()
                emit(PatientDetailUIFlow.Data(detail = mapped))
            } catch (e: Throwable) {
                Timber.d(e)
                emit(PatientDetailUIFlow.Error(extractException(e)))
            }
        }
    }

    override suspend fun fetchAllEMRs(): Flow<AllEMRFlow> {
        return flow<AllEMRFlow> {
            emit(AllEMRFlow.Loading)
            try {
                // Only the patients list of the response is used, and each entry is mapped on its
                // own.
                val response = service.getAllEmrs().patients
                val mapped = response.map { it.map() }
                emit(AllEMRFlow.Data(mapped))
            } catch (e: Throwable) {
                emit(AllEMRFlow.Error(extractException(e)))
            }
        }
    }

    override suspend fun fetchRespectiveEMRRecords(id: String): Flow<RespectiveEMRFlow> {
        return flow<RespectiveEMRFlow> {
            emit(RespectiveEMRFlow.Loading)
            try {
                // Only the records list is kept, mapped one to one in its original order.
                val response = service.getRespectiveEMRs(id).records
                val mapped = response.map { it.map() }
                emit(RespectiveEMRFlow.Data(mapped))
            } catch (e: Throwable) {
                Timber.e(e)
                emit(RespectiveEMRFlow.Error(extractException(e)))
            }
        }
    }

    override suspend fun uploadImages(images: List<String>): Flow<UploadImageFlow> {
        return flow<UploadImageFlow> {
            // The placeholders are emitted before any request so the caller can show progress at
            // once; for example, three input strings give three ImageLoading entries.
            val loadingImages = images.toLoadingImage()
            emit(UploadImageFlow.Uploading(loadingImages))
            try {
                // This conversion sits inside the try, so a failure while building the parts also
                // ends in UploadError.
                val parts = images.toMultipartImageParts()
                val response = service.uploadEMRImages(parts)
                // The size of the uploaded list follows response.images, not the number of inputs.
                emit(UploadImageFlow.Uploaded(response.images.toUploadedImage()))
            } catch (e: Throwable) {
                // On any failure, every input is marked failed, keeping its string and order; for
                // example, three inputs give three ImageFailed entries. The exception itself is
                // not logged or passed on.
                val errorImages = images.toErrorImage()
                emit(UploadImageFlow.UploadError(errorImages))
            }
        }
    }

    override suspend fun uploadEMR(
        id: String,
        cf: String,
        diagnosis: String,
        treatment: String,
        startingDate: String,
        attachments: List<String>
    ) {
        // The starting date is sent in the sama field; the attachments go through unchanged.
        val requestBody = UploadEMRRequestBody(
            sama = startingDate,
            cf = cf,
            diagnosis = diagnosis,
            treatment = treatment,
            images = attachments
        )
        service.uploadEMR(id, requestBody)
    }

    override suspend fun editEMR(
        emrId: String,
        recordId: String,
        cf: String,
        diagnosis: String,
        treatment: String,
        startingDate: String,
        attachments: List<String>
    ) {
        // Every edit sends isPublished = false; shareEMR is the only call here that sends true.
        val requestBody = EditEMRRequestBody(
            sama = startingDate,
            cf = cf,
            diagnosis = diagnosis,
            treatment = treatment,
            isPublished = false,
            images = attachments
        )
        service.editEMR(emrId = emrId, recordId = recordId, requestBody)
    }

    override suspend fun shareEMR(emrId: String, recordId: String) {
        // The share request carries only the published flag, so nothing else about the record is
        // sent.
        val requestBody = IsPublishedBody(true)
        service.shareEMR(emrId = emrId, recordId = recordId, requestBody)
    }

    private fun List<UploadedImageDto>.toUploadedImage(): List<UploadedImage> {
        return map {
            // The DTO key and location are kept as they are.
            UploadedImage(key = it.key, location = it.location)
        }
    }

    private fun List<String>.toErrorImage(): List<ImageFailed> {
        val errorImages = ArrayList<ImageFailed>()
        forEach {
            errorImages.add(ImageFailed(it))
        }
        return errorImages
    }

    // One loading placeholder per image to be uploaded
    private fun List<String>.toLoadingImage(): List<ImageLoading> {
        val loadingImages = ArrayList<ImageLoading>()
        forEach {
            // ImageLoading is used without a constructor call, so the same value is added each
            // time and only the count of entries carries meaning.
            loadingImages.add(ImageLoading)
        }
        return loadingImages
    }

}
