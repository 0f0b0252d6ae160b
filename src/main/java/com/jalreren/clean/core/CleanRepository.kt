/*
 * Interface whose default methods classify a thrown error in two ways: extractException returns
 * text for the user, and handleException returns a Failure value. Both test connectivity
 * exceptions first, then Gson parse errors, then Retrofit HTTP errors by status code, and end with
 * a catch-all. Implementing repositories inherit both methods.
 */
package com.jalreren.clean.core

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.jalreren.clean.Failure
import com.jalreren.exception.NoInternetException
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * Common error handling for data repositories:
 * maps exceptions to failures and user messages.
 */
interface CleanRepository {

    fun extractException(e: Throwable): String {
        return when {
            // The when takes the first matching branch, and ConnectException and
            // UnknownHostException are IOException subtypes, so this branch catches all of them
            // together with InterruptedException.
            e is IOException || e is NoInternetException || e is ConnectException ||
                    e is UnknownHostException || e is InterruptedException -> {
                return "Check your internet connection!"
            }

            e is JsonSyntaxException || e is JsonParseException -> return "Json wrong format"

            // A thrown Failure.Network also maps to the connectivity message.
            e is Failure.Network -> return "Check your internet connection!"

            e is HttpException -> {
                // Only 400, 401 and 404 get their own text; for example, 403 and 500 both give
                // "Service unavailable".
                return when (e.code()) {
                    400 -> "Bad request!"
                    401 -> "Access denied"
                    404 -> "Not found"
                    else -> "Service unavailable"
                }
            }

            else -> return "Something went wrong"
        }
    }

    /**
     * Unlike extractException, this has no Failure.Network branch, so a thrown Failure reaches the
     * final branch and becomes Failure.Unknown.
     */
    fun handleException(e: Throwable): Failure {
        return when (e) {
            is IOException, is NoInternetException, is ConnectException,
                    is UnknownHostException, is InterruptedException -> {
                /*-- No internet connection error  / request time out --*/
                return Failure.Network
            }

            is JsonSyntaxException, is JsonParseException -> Failure.WrongFormat

            is HttpException -> {
                // Uses the same status split as extractException; for example, 401 gives
                // AccessDenied and 503 gives ServiceUnavailable.
                return when (e.code()) {
                    400 -> Failure.BadRequest
                    401 -> Failure.AccessDenied
                    404 -> Failure.NotFound
                    else -> Failure.ServiceUnavailable
                }
            }

            else -> return Failure.Unknown
        }
    }

}
