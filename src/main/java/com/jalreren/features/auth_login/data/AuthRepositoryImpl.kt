/*
 * Fetches the current user for a given user type from the remote API and wraps the outcome in
 * Either, turning any thrown exception into a Failure.
 */
package com.jalreren.features.auth_login.data

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.datasource.remote.BaseRemoteApiService
import com.jalreren.features.auth_login.domain.AuthRepository
import com.jalreren.features.auth_login.domain.UserType
import retrofit2.HttpException

class AuthRepositoryImpl(private val apiService: BaseRemoteApiService) :
    AuthRepository {

    override fun extractException(e: Throwable): String {
        return super.extractException(e)
    }

    override suspend fun checkUser(userType: UserType): Either<Failure, MeRm> {
        return try {
            Either.SUCCESS(apiService.checkUser(userType.key))
        } catch (e: Exception) {
            // Only Exception is caught, so other Throwables propagate to the caller.
            Either.FAILED(handleException(e))
        }
    }


    /**
     * An HTTP 404 maps to UserNotFound; every other HTTP status and any non-HTTP error falls
     * through to the inherited mapping.
     */
    override fun handleException(e: Throwable): Failure {
        return when (e) {
            is HttpException -> {
                when (e.code()) {
                    404 -> UserLoginFailure.UserNotFound
                    else -> super.handleException(e)
                }
            }
            else -> super.handleException(e)
        }
    }

    sealed class UserLoginFailure: Failure() {
        object UserNotFound : UserLoginFailure()
    }
}
