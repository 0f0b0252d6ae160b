/*
 * An IOException subtype, so code that catches IOException, such as retryIO, also catches it.
 */
package com.jalreren.exception

import java.io.IOException

class NoInternetException : IOException {
    constructor() : super()

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)

    constructor(cause: Throwable) : super(cause)
}
