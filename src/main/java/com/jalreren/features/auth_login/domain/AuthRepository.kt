/*
 * Declares the repository contract that looks up the current user for a given UserType, returning
 * either a Failure or a MeRm.
 */
package com.jalreren.features.auth_login.domain

import com.jalreren.clean.Either
import com.jalreren.clean.Failure
import com.jalreren.clean.core.CleanRepository
import com.jalreren.features.auth_login.data.MeRm

interface AuthRepository : CleanRepository {
    suspend fun checkUser(userType: UserType): Either<Failure, MeRm>
}
