// Stand-in for androidx.lifecycle:lifecycle-reactivestreams (not on the class path): LiveData fed by a Reactive Streams Publisher.
package androidx.lifecycle

import androidx.arch.core.executor.ArchTaskExecutor
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import java.util.concurrent.atomic.AtomicReference

object LiveDataReactiveStreams {

    /**
     * Subscribes while the LiveData has active observers and cancels when it has none; each item
     * is posted to the main thread. An error from the publisher is rethrown on the main thread.
     */
    @JvmStatic
    fun <T> fromPublisher(publisher: Publisher<T>): LiveData<T> = PublisherLiveData(publisher)

    private class PublisherLiveData<T>(private val publisher: Publisher<T>) : LiveData<T>() {
        private val current = AtomicReference<LiveDataSubscriber?>()

        override fun onActive() {
            val subscriber = LiveDataSubscriber()
            current.set(subscriber)
            publisher.subscribe(subscriber)
        }

        override fun onInactive() {
            current.getAndSet(null)?.cancel()
        }

        private fun deliver(item: T) = postValue(item)

        inner class LiveDataSubscriber : Subscriber<T> {
            private val subscription = AtomicReference<Subscription?>()

            @Volatile
            private var cancelled = false

            override fun onSubscribe(s: Subscription) {
                if (cancelled || !subscription.compareAndSet(null, s)) {
                    s.cancel()
                } else {
                    s.request(Long.MAX_VALUE)
                    if (cancelled) subscription.getAndSet(null)?.cancel()
                }
            }

            override fun onNext(item: T) {
                if (!cancelled) deliver(item)
            }

            override fun onError(ex: Throwable) {
                if (cancelled || !current.compareAndSet(this, null)) return
                ArchTaskExecutor.getInstance().executeOnMainThread {
                    throw RuntimeException("The publisher behind a LiveData failed; handle errors upstream", ex)
                }
            }

            override fun onComplete() {
                current.compareAndSet(this, null)
            }

            fun cancel() {
                cancelled = true
                subscription.getAndSet(null)?.cancel()
            }
        }
    }
}
