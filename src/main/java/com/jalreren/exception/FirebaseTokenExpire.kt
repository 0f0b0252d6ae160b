/*
 * Declares an exception type with no message or cause of its own.
 */
package com.jalreren.exception

class FirebaseTokenExpire : Exception()
