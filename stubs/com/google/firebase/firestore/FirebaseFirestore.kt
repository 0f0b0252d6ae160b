// Stand-in for Cloud Firestore (not served): an in-memory document store; snapshot listeners run on the main looper after each change.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import java.security.SecureRandom

/**
 * One process-wide store of documents keyed by full path ("dialogs/d1/messages/m1"); each document
 * is a map of stored values (Long, Double, Boolean, String, Timestamp, List, Map). Reads and writes
 * complete at once (Tasks come back already completed). Tests seed with
 * `FirebaseFirestore.getInstance().collection(path).document(id).set(mapOrObject)`.
 */
class FirebaseFirestore private constructor() {

    private val lock = Any()
    private val documents = LinkedHashMap<String, Map<String, Any?>>()
    private val watches = ArrayList<Watch<*>>()

    fun collection(collectionPath: String): CollectionReference {
        val path = cleanPath(collectionPath)
        require(path.split('/').size % 2 == 1) { "Invalid collection reference: $collectionPath has an even number of segments" }
        return CollectionReference(this, path)
    }

    fun document(documentPath: String): DocumentReference {
        val path = cleanPath(documentPath)
        require(path.split('/').size % 2 == 0) { "Invalid document reference: $documentPath has an odd number of segments" }
        return DocumentReference(this, path)
    }

    /** Empties the store and drops every listener, for a fresh start (tests). */
    fun reset() = synchronized(lock) {
        documents.clear()
        watches.clear()
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(lock) { documents[path] }

    /** The documents directly inside a collection, in insertion order. */
    internal fun readCollection(collectionPath: String): List<Pair<String, Map<String, Any?>>> = synchronized(lock) {
        documents.filterKeys { parentOf(it) == collectionPath }.map { it.key to it.value }
    }

    internal fun write(path: String, fields: Map<String, Any?>) {
        synchronized(lock) { documents[path] = fields }
        changed(path)
    }

    /** Applies [change] to a copy of an existing document; false when there is no such document. */
    internal fun modify(path: String, change: (MutableMap<String, Any?>) -> Unit): Boolean {
        synchronized(lock) {
            val old = documents[path] ?: return false
            val copy = DocumentMapper.copyMap(old)
            change(copy)
            documents[path] = copy
        }
        changed(path)
        return true
    }

    /** Registers a listener fed by [snapshot]; [affects] tells which written document paths concern it. */
    internal fun <T> watch(affects: (String) -> Boolean, snapshot: () -> T, listener: EventListener<T>): ListenerRegistration {
        val watch = Watch(affects, snapshot, listener)
        synchronized(lock) { watches.add(watch) }
        watch.fire()
        return watch
    }

    private fun changed(path: String) {
        val affected = synchronized(lock) { watches.filter { it.affects(path) } }
        affected.forEach { it.fire() }
    }

    /**
     * The snapshot is taken on the main looper when the callback runs, so it is always current;
     * a snapshot equal to the one last delivered is not delivered again.
     */
    private inner class Watch<T>(
        val affects: (String) -> Boolean,
        private val snapshot: () -> T,
        private val listener: EventListener<T>
    ) : ListenerRegistration {
        @Volatile
        private var removed = false
        private var last: T? = null

        fun fire() {
            Handler(Looper.getMainLooper()).post {
                if (removed) return@post
                val current = snapshot()
                if (current != last) {
                    last = current
                    listener.onEvent(current, null)
                }
            }
        }

        override fun remove() {
            removed = true
            synchronized(lock) { watches.remove(this) }
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }
        private val random = SecureRandom()
        private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        internal fun cleanPath(path: String): String {
            val segments = path.trim('/').split('/')
            require(segments.none { it.isEmpty() }) { "Invalid path: \"$path\"" }
            return segments.joinToString("/")
        }

        internal fun parentOf(documentPath: String): String = documentPath.substringBeforeLast('/', "")

        internal fun autoId(): String = String(CharArray(20) { ID_CHARS[random.nextInt(ID_CHARS.length)] })
    }
}
