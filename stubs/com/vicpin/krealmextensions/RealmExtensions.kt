// Stand-in for KRealmExtensions (not served): Kotlin helpers over the in-memory Realm stand-in.
package com.vicpin.krealmextensions

import io.reactivex.Flowable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmStore

fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)

/** Runs the block in a transaction, or inside the one already open on this Realm. */
fun Realm.transaction(action: (Realm) -> Unit) {
    if (isInTransaction) action(this) else executeTransaction { action(it) }
}

/** Deletes every stored row of this object's class. */
fun <T : RealmModel> T.deleteAll() {
    javaClass.openRealm().use { realm -> realm.transaction { it.delete(javaClass) } }
}

/** Stores every item in one transaction: by primary key when the class has one, else appended. */
fun <T : RealmModel> Collection<T>.saveAll() {
    val first = firstOrNull() ?: return
    first.javaClass.openRealm().use { realm ->
        realm.transaction {
            if (first.isAutoIncrementPK()) initPk(it)
            for (item in this) {
                if (item.hasPrimaryKey(it)) it.copyToRealmOrUpdate(item) else it.copyToRealm(item)
            }
        }
    }
}

/**
 * Detached copies of the matching rows, emitted on subscription and again after every commit
 * that changes this object's class. The Realm is opened per subscription and closed on cancel.
 */
fun <T : RealmModel> T.queryAsFlowable(query: RealmQuery<T>.() -> Unit): Flowable<List<T>> {
    val clazz = javaClass
    return Flowable.using(
        { clazz.openRealm() },
        { realm ->
            realm.where(clazz).apply(query).findAll().asFlowable()
                .map { rows -> rows.map { RealmStore.copy(it) } }
        },
        { realm -> realm.close() }
    )
}

fun <T : RealmModel> T.isAutoIncrementPK(): Boolean = javaClass.isAnnotationPresent(AutoIncrementPK::class.java)

fun <T : RealmModel> T.hasPrimaryKey(realm: Realm): Boolean = RealmStore.primaryKeyField(javaClass) != null

/** Gives the items consecutive numeric primary keys after the largest one stored in the realm. */
fun <T : RealmModel> Collection<T>.initPk(realm: Realm) {
    val first = firstOrNull() ?: return
    val key = RealmStore.primaryKeyField(first.javaClass) ?: return
    var next = realm.where(first.javaClass).findAll()
        .maxOfOrNull { (key.get(it) as? Number)?.toLong() ?: 0L }?.plus(1) ?: 1L
    val isInt = key.type == Int::class.javaPrimitiveType || key.type == Int::class.javaObjectType
    for (item in this) {
        key.set(item, if (isInt) next.toInt() else next)
        next++
    }
}

private fun <T : RealmModel> Class<T>.openRealm(): Realm =
    RealmConfigStore.fetchConfiguration(this)?.realm() ?: Realm.getDefaultInstance()
