package com.jalreren.clean

/**
 * Extending Throwable lets a Failure be thrown or kept as an error; each case here is a singleton, and
 * features add their own cases.
 */
abstract class Failure : Throwable() {
    object Unknown : Failure()
    object ServiceUnavailable : Failure()
    object Network : Failure()
    object NotFound : Failure()
    object AccessDenied : Failure()
    object BadRequest : Failure()
    object WrongFormat : Failure()
}
