// Stand-in for Firestore document references (not served): reads and writes one document of the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

class DocumentReference internal constructor(private val firestore: FirebaseFirestore, val path: String) {

    val id: String
        get() = path.substringAfterLast('/')

    fun collection(collectionPath: String): CollectionReference = firestore.collection("$path/$collectionPath")

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(snapshot())

    /** Replaces the whole document with [data] (a Map or a model object); also the way tests seed documents. */
    fun set(data: Any): Task<Void> {
        firestore.write(path, DocumentMapper.toDocument(data))
        return done()
    }

    /**
     * Sets one or more fields of an existing document; a dotted field ("body.status.seen") sets a
     * nested value. Fails with NOT_FOUND when the document does not exist.
     */
    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> {
        require(moreFieldsAndValues.size % 2 == 0) { "Fields and values must come in pairs" }
        val changes = listOf(field to value) + moreFieldsAndValues.toList().chunked(2).map {
            requireNotNull(it[0] as? String) { "Field names must be Strings" } to it[1]
        }
        val updated = firestore.modify(path) { fields ->
            changes.forEach { (name, newValue) -> DocumentMapper.setPath(fields, name, DocumentMapper.toStored(newValue)) }
        }
        return if (updated) {
            done()
        } else {
            Tasks.forException(FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND))
        }
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration =
        firestore.watch({ it == path }, ::snapshot, listener)

    private fun done(): Task<Void> = TaskCompletionSource<Void>().run { setResult(null); task }

    private fun snapshot() = DocumentSnapshot(this, firestore.read(path)?.let(DocumentMapper::copyMap))

    override fun equals(other: Any?): Boolean = other is DocumentReference && other.path == path

    override fun hashCode(): Int = path.hashCode()
}
