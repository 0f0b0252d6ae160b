// Stand-in for Realm Java (native, Android only): a query over one stored class (no filters are called by the app).
package io.realm

class RealmQuery<E : RealmModel> internal constructor(
    internal val realm: Realm,
    internal val clazz: Class<E>
) {
    /** The rows of the class as they are now, in insertion order. */
    fun findAll(): RealmResults<E> = RealmResults(this, realm.rows(clazz).toList())
}
