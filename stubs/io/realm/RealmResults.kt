// Stand-in for Realm Java (native, Android only): the rows a query found, and a Flowable of them that follows commits.
package io.realm

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class RealmResults<E : RealmModel> internal constructor(
    private val query: RealmQuery<E>,
    private val rows: List<E>
) : AbstractList<E>() {

    override val size: Int get() = rows.size

    override fun get(index: Int): E = rows[index]

    /**
     * Emits the query's rows on subscription and again, on the committing thread, after every
     * commit that changed the query's class. The query's Realm must stay open while subscribed.
     */
    fun asFlowable(): Flowable<RealmResults<E>> = Flowable.create({ emitter ->
        val store = query.realm.store
        val listener = Runnable { emitter.onNext(query.findAll()) }
        store.addListener(query.clazz, listener)
        emitter.setCancellable { store.removeListener(query.clazz, listener) }
        emitter.onNext(query.findAll())
    }, BackpressureStrategy.LATEST)
}
