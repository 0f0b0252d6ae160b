/*
 * Marker annotation for functions, kept at runtime so reflection can read it.
 */
package com.jalreren

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthCall
