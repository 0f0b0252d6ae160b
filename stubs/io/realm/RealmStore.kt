// Stand-in for Realm Java (native, Android only): the in-memory tables behind one database path, and model reflection.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

internal typealias Tables = MutableMap<Class<*>, MutableList<RealmModel>>

/** Committed rows per class; one writer at a time edits a copy and publishes it on commit. */
internal class RealmStore private constructor() {
    val writeLock = ReentrantLock()

    @Volatile
    private var committed: Map<Class<*>, List<RealmModel>> = emptyMap()
    private val listeners = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<Runnable>>()

    fun committedRows(clazz: Class<*>): List<RealmModel> = committed[clazz].orEmpty()

    fun workingCopy(): Tables = committed.entries.associateTo(LinkedHashMap()) { (clazz, rows) ->
        clazz to rows.toMutableList()
    }

    fun publish(tables: Tables) {
        committed = tables
    }

    fun addListener(clazz: Class<*>, listener: Runnable) {
        listeners.getOrPut(clazz) { CopyOnWriteArrayList() }.add(listener)
    }

    fun removeListener(clazz: Class<*>, listener: Runnable) {
        listeners[clazz]?.remove(listener)
    }

    fun notifyChanged(classes: Set<Class<*>>) {
        for (clazz in classes) listeners[clazz]?.forEach { it.run() }
    }

    companion object {
        private val stores = ConcurrentHashMap<String, RealmStore>()

        fun forPath(path: String): RealmStore = stores.getOrPut(path) { RealmStore() }

        /** The field annotated @PrimaryKey in the class or its superclasses, or null. */
        fun primaryKeyField(clazz: Class<*>): Field? =
            storedFields(clazz).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        /** A detached copy: model fields are copied in turn, RealmLists become new lists. */
        @Suppress("UNCHECKED_CAST")
        fun <E : RealmModel> copy(source: E): E {
            val constructor = source.javaClass.getDeclaredConstructor().apply { isAccessible = true }
            val target = constructor.newInstance()
            for (field in storedFields(source.javaClass)) field.set(target, copyValue(field.get(source)))
            return target
        }

        private fun copyValue(value: Any?): Any? = when (value) {
            is RealmModel -> copy(value)
            is RealmList<*> -> value.mapTo(RealmList<Any?>()) { copyValue(it) }
            else -> value
        }

        private fun storedFields(clazz: Class<*>): List<Field> =
            generateSequence(clazz) { it.superclass }
                .takeWhile { it != Any::class.java && it != RealmObject::class.java }
                .flatMap { it.declaredFields.asSequence() }
                .filter { !Modifier.isStatic(it.modifiers) && !it.isSynthetic }
                .onEach { it.isAccessible = true }
                .toList()
    }
}
