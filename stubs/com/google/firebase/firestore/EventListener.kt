// Stand-in for Firestore listener types (not served): the snapshot callback and the handle that detaches it.
package com.google.firebase.firestore

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

interface ListenerRegistration {
    fun remove()
}
