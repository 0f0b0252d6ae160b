// Stand-in for Realm Java (native, Android only): an in-memory object store, one per configuration path, with transactions.
package io.realm

import android.content.Context
import java.io.Closeable
import java.io.File

/**
 * One handle on a database. Rows are copies of what was saved, kept per class in insertion
 * order; a class with a @PrimaryKey field keeps one row per key value. Writes need a transaction
 * and are seen by other handles only after commit, which then notifies RealmResults.asFlowable.
 */
class Realm private constructor(configuration: RealmConfiguration) : Closeable {

    internal val store = RealmStore.forPath(configuration.path)
    private var working: Tables? = null
    private val changed = mutableSetOf<Class<*>>()

    var isClosed = false
        private set

    val isInTransaction: Boolean get() = working != null

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    fun beginTransaction() {
        checkOpen()
        check(working == null) { "The Realm is already in a write transaction" }
        store.writeLock.lock()
        working = store.workingCopy()
    }

    fun commitTransaction() {
        val tables = checkInTransaction()
        val touched = changed.toSet()
        store.publish(tables)
        endTransaction()
        store.notifyChanged(touched)
    }

    fun cancelTransaction() {
        checkInTransaction()
        endTransaction()
    }

    /** Commits what the block wrote, or cancels it all if the block throws. */
    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        return RealmQuery(this, clazz)
    }

    /** Stores a copy and returns it; a primary key value that is already stored is an error. */
    fun <E : RealmModel> copyToRealm(obj: E): E {
        val rows = table(obj.javaClass)
        val key = RealmStore.primaryKeyField(obj.javaClass)
        if (key != null) {
            val value = key.get(obj)
            require(rows.none { key.get(it) == value }) { "Primary key value already exists: $value" }
        }
        return RealmStore.copy(obj).also { rows += it }
    }

    /** Stores a copy, replacing the row with the same primary key value if there is one. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E): E {
        val key = requireNotNull(RealmStore.primaryKeyField(obj.javaClass)) {
            "A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass.name}"
        }
        val rows = table(obj.javaClass)
        val value = key.get(obj)
        val copy = RealmStore.copy(obj)
        val index = rows.indexOfFirst { key.get(it) == value }
        if (index >= 0) rows[index] = copy else rows += copy
        return copy
    }

    fun delete(clazz: Class<out RealmModel>) {
        val rows = checkInTransaction()[clazz]
        if (!rows.isNullOrEmpty()) {
            rows.clear()
            changed += clazz
        }
    }

    /** Closing inside a write transaction cancels it. */
    override fun close() {
        if (isClosed) return
        if (isInTransaction) cancelTransaction()
        isClosed = true
    }

    /** Rows of a class as this handle sees them: its own uncommitted writes, else the last commit. */
    @Suppress("UNCHECKED_CAST")
    internal fun <E> rows(clazz: Class<E>): List<E> {
        checkOpen()
        return (working?.get(clazz) ?: store.committedRows(clazz)) as List<E>
    }

    private fun table(clazz: Class<*>): MutableList<RealmModel> {
        val tables = checkInTransaction()
        changed += clazz
        return tables.getOrPut(clazz) { mutableListOf() }
    }

    private fun endTransaction() {
        working = null
        changed.clear()
        store.writeLock.unlock()
    }

    private fun checkOpen() {
        check(!isClosed) { "This Realm instance has already been closed, making it unusable." }
    }

    private fun checkInTransaction(): Tables {
        checkOpen()
        return checkNotNull(working) { "Changing Realm data can only be done from inside a transaction." }
    }

    companion object {
        @Volatile
        private var filesDir: File? = null

        @Volatile
        private var defaultConfiguration: RealmConfiguration? = null

        /** Databases live under this context's files directory, so a new directory starts empty. */
        @JvmStatic
        fun init(context: Context) {
            filesDir = (context.applicationContext ?: context).filesDir
            defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm = getInstance(
            checkNotNull(defaultConfiguration) { "Call `Realm.init(Context)` before calling this method." }
        )

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm = Realm(configuration)

        internal fun directory(): File =
            checkNotNull(filesDir) { "Call `Realm.init(Context)` before creating a RealmConfiguration" }
    }
}
