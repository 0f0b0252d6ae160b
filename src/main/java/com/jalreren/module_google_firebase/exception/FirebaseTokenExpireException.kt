/*
 * Declares a plain exception type that carries no message, cause or extra state.
 */
package com.jalreren.module_google_firebase.exception

class FirebaseTokenExpireException : Exception()
