// Stand-in for Firestore queries (not served): equality filters and ordering evaluated over the in-memory store.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Timestamp

/**
 * A query over the documents directly inside one collection. Like Firestore, orderBy leaves out
 * documents without the field, and ties (or no orderBy at all) are broken by document id.
 */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList()
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to DocumentMapper.toStored(value)), orders)

    @JvmOverloads
    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(firestore, collectionPath, filters, orders + (field to direction))

    fun get(): Task<QuerySnapshot> = Tasks.forResult(run())

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.watch({ FirebaseFirestore.parentOf(it) == collectionPath }, ::run, listener)

    private fun run(): QuerySnapshot {
        val matching = firestore.readCollection(collectionPath).filter { (_, data) ->
            filters.all { (field, value) ->
                val found = DocumentMapper.lookup(data, field)
                found !== DocumentMapper.MISSING && sameValue(found, value)
            } && orders.all { (field, _) -> DocumentMapper.lookup(data, field) !== DocumentMapper.MISSING }
        }
        val sorted = matching.sortedWith { a, b ->
            for ((field, direction) in orders) {
                val result = compareValues(DocumentMapper.lookup(a.second, field), DocumentMapper.lookup(b.second, field))
                if (result != 0) return@sortedWith if (direction == Direction.DESCENDING) -result else result
            }
            a.first.substringAfterLast('/').compareTo(b.first.substringAfterLast('/'))
        }
        return QuerySnapshot(sorted.map { (path, data) ->
            QueryDocumentSnapshot(DocumentReference(firestore, path), DocumentMapper.copyMap(data))
        })
    }

    private fun sameValue(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) a.toDouble() == b.toDouble() else a == b

    /** Values of different kinds sort by kind first: null, booleans, numbers, timestamps, strings, the rest. */
    private fun compareValues(a: Any?, b: Any?): Int {
        val kind = rank(a).compareTo(rank(b))
        if (kind != 0) return kind
        return when (a) {
            null -> 0
            is Boolean -> a.compareTo(b as Boolean)
            is Number -> a.toDouble().compareTo((b as Number).toDouble())
            is Timestamp -> a.compareTo(b as Timestamp)
            is String -> a.compareTo(b as String)
            else -> a.toString().compareTo(b.toString())
        }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        else -> 5
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, val path: String) :
    Query(firestore, path) {

    val id: String
        get() = path.substringAfterLast('/')

    fun document(documentPath: String): DocumentReference = firestore.document("$path/$documentPath")

    /** Stores [data] (a Map or a model object) under a new random 20-character id. */
    fun add(data: Any): Task<DocumentReference> {
        val reference = DocumentReference(firestore, "$path/${FirebaseFirestore.autoId()}")
        firestore.write(reference.path, DocumentMapper.toDocument(data))
        return Tasks.forResult(reference)
    }
}
