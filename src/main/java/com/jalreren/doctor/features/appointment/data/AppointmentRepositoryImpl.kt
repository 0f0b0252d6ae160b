/*
 * Turns appointment API calls into Either results: a paged list fetch by status query, and a
 * status change sent as a one-key body. Each exception is caught and converted to a Failure. For
 * status changes, an HTTP 400 becomes a shared failure object carrying the server's error message.
 */
package com.jalreren.doctor.features.appointment.data

import com.google.gson.annotations.SerializedName
import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.doctor.ds.model.response.appointment.AppointmentRm
import com.jalreren.doctor.ds.remote.AppointmentApiService
import com.jalreren.doctor.features.appointment.data.rm.PatchAppointmentRm
import com.jalreren.doctor.features.appointment.domain.AppointmentRepository
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

class AppointmentRepositoryImpl(private val apiService: AppointmentApiService) :
    AppointmentRepository {

    /**
     * Failures specific to changing an appointment's status. Its one subtype is a singleton, so
     * every call that returns it shares the same message.
     */
    sealed class ChangeAppointmentFailure : Failure() {
        object FailedToChangeAppointmentStatus : ChangeAppointmentFailure() {
            /**
             * Holds "unknown" until a 400 body with a readable message sets it, and keeps the last
             * text set for later failures.
             */
            private var messageText = "unknown"
            override val message: String
                get() = messageText

            fun setMessage(message: String) {
                messageText = message
            }
        }
    }

    /**
     * Passes query, skip and limit straight to the API. Any exception is logged at debug level
     * before being mapped to a Failure.
     */
    override suspend fun getAppointmentListByStatus(
        query: String,
        skip: Int,
        limit: Int
    ): Either<Failure, List<AppointmentRm>> {
        return try {
            Either.SUCCESS(apiService.getAppointmentWithStatus(query, skip, limit))
        } catch (e: Exception) {
            Timber.d(e.toString())
            Either.FAILED(handleException(e))
        }
    }

    @Throws(IOException::class)
    override suspend fun changeAppointmentStatus(
        id: String,
        status: Int
    ): Either<Failure, PatchAppointmentRm> {
        // The body has the single key "status"; for status 3 the map is {status=3}.
        val reqBodyMap = HashMap<String, Int>()
        reqBodyMap["status"] = status
        return try {
            Either.SUCCESS(apiService.changeAppointmentStatus(id, reqBodyMap))
        } catch (e: Exception) {
            Either.FAILED(handleChangeAppointmentException(e))
        }
    }

    @Throws(IOException::class)
    private fun handleChangeAppointmentException(e: Exception): Failure {
        if (e is HttpException) {
            // Only a 400 gets the specific failure; other HTTP codes and non-HTTP exceptions fall
            // through to the general mapping.
            if (e.code() == 400) {
                val resultError =
                    ChangeAppointmentFailure.FailedToChangeAppointmentStatus
                val errorMsg: String? = e.response()?.errorBody()?.string()

                if (errorMsg != null) {
                    // A body that is not JSON or has no "message" string keeps the earlier text,
                    // as no body does.
                    runCatching { JSONObject(errorMsg).getString("message") }
                        .onSuccess { errorBody -> resultError.setMessage(errorBody) }
                }
                return resultError
            }
        }
        return handleException(e)
    }

    /**
     * Describes an error body with a numeric code and a message, read from the "code" and
     * "message" keys.
     */
    data class FailChangeAppointmentStatus(
        @SerializedName("code")
        val statusCode: Int,
        @SerializedName("message")
        val message: String,
    )

}
