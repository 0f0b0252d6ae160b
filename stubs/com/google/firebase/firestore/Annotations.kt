// Stand-in for Firestore mapping annotations (not served): @Exclude skips a field, @ServerTimestamp fills a null date on write.
package com.google.firebase.firestore

/** The field is neither written to nor read from documents (fields only in this stand-in). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Exclude

/** A null value is stored as the time of the write (fields only in this stand-in). */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ServerTimestamp
