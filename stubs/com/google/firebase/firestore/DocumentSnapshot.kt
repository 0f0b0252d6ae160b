// Stand-in for Firestore snapshots (not served): immutable copies of documents read from the in-memory store.
package com.google.firebase.firestore

import com.google.firebase.Timestamp
import java.util.Date

open class DocumentSnapshot internal constructor(
    val reference: DocumentReference,
    private val fields: Map<String, Any?>?
) {
    val id: String
        get() = reference.id

    /** A copy of the stored fields, or null when the document does not exist. */
    val data: Map<String, Any?>?
        get() = fields?.let(DocumentMapper::copyMap)

    fun exists(): Boolean = fields != null

    /** The stored value (dates come back as Timestamp); a dotted field reads a nested value. */
    fun get(field: String): Any? =
        fields?.let { DocumentMapper.lookup(it, field) }?.takeIf { it !== DocumentMapper.MISSING }?.let(DocumentMapper::copy)

    fun getString(field: String): String? = when (val value = get(field)) {
        null -> null
        is String -> value
        else -> throw RuntimeException("Field '$field' is not a String")
    }

    fun getDate(field: String): Date? = when (val value = get(field)) {
        null -> null
        is Timestamp -> value.toDate()
        else -> throw RuntimeException("Field '$field' is not a Timestamp")
    }

    /** Maps the fields onto [valueType] (it needs a no-argument constructor); null when the document does not exist. */
    open fun <T> toObject(valueType: Class<T>): T? = fields?.let { DocumentMapper.toObject(it, valueType) }

    override fun equals(other: Any?): Boolean =
        other is DocumentSnapshot && other.reference == reference && other.fields == fields

    override fun hashCode(): Int = reference.hashCode() * 31 + fields.hashCode()
}

class QueryDocumentSnapshot internal constructor(reference: DocumentReference, fields: Map<String, Any?>) :
    DocumentSnapshot(reference, fields) {

    override fun <T> toObject(valueType: Class<T>): T = super.toObject(valueType)!!
}

class QuerySnapshot internal constructor(private val snapshots: List<QueryDocumentSnapshot>) :
    Iterable<QueryDocumentSnapshot> {

    val documents: List<DocumentSnapshot>
        get() = snapshots

    val isEmpty: Boolean
        get() = snapshots.isEmpty()

    fun size(): Int = snapshots.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = snapshots.iterator()

    override fun equals(other: Any?): Boolean = other is QuerySnapshot && other.snapshots == snapshots

    override fun hashCode(): Int = snapshots.hashCode()
}
