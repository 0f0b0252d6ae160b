/*
 * Declares an IOException subtype with no message or cause, so any IOException handler also
 * catches it.
 */
package com.jalreren.module_google_firebase.exception

import java.io.IOException

class FirebaseUserNotLoginException : IOException()
