package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

// Stand-in for androidx.datastore's DataStoreImpl (DataStore): its scope, in-memory cache (h: the
// state flow, current state F) and write actor (l: scope, message channel, pending count in a
// PendingCounter), plus the count of active data collectors. An update message (UpdateMessage)
// runs its transform on the current data, stores the result as the next version and completes
// its deferred with it.
class DataStore(@JvmField val scope: CoroutineScopeHandle, initial: CacheState) {
    @JvmField
    val h = Cache(MutableStateFlow(initial))

    @JvmField
    val l = Actor(scope, UnlimitedChannel(), PendingCounter(AtomicInteger()), ::handleUpdate)

    @JvmField
    val collectors = AtomicInteger()

    class Cache(@JvmField val flow: MutableStateFlow) {
        fun F(): CacheState = flow.value as CacheState
    }

    class Actor(
        @JvmField val scope: Any?,
        @JvmField val channel: Any?,
        @JvmField val pendingCount: Any?,
        @JvmField val consume: Function2<Any?, CoroutineContinuation, Any?>,
    )

    private fun handleUpdate(message: Any?, continuation: CoroutineContinuation): Any? {
        val update = message as UpdateMessage
        val current = h.F() as DataState
        val finish = { result: Any? ->
            if (result !is ResultChecks.Failure) h.flow.l(null, DataState(result, current.version + 1))
            update.deferred.complete(result)
        }
        val transformed = try {
            (update.transform as Function2<Any?, Any?, Any?>).invoke(current.b, object : CoroutineContinuation {
                override fun getContext(): CoroutineContext = update.context

                override fun resumeWith(result: Any?) {
                    finish(result)
                    continuation.resumeWith(Unit)
                }
            })
        } catch (e: Throwable) {
            ResultChecks.Failure(e)
        }
        if (transformed === CoroutineIntrinsics.COROUTINE_SUSPENDED) return transformed
        finish(transformed)
        return Unit
    }
}

class PendingCounter(@JvmField val count: Any?)

class UpdateMessage(
    @JvmField val transform: Function2<*, *, *>,
    @JvmField val deferred: CompletableDeferred,
    @JvmField val lastState: CacheState,
    @JvmField val context: CoroutineContext,
)

/** The actor's consumer: handles queued messages until none is pending. */
class ActorConsumer(id: Int, completion: CoroutineContinuation?, private val actor: Any?) :
    Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        val queue = actor as DataStore.Actor
        while (true) {
            val next = object : CoroutineContinuation {
                override fun getContext(): CoroutineContext = continuation.context

                override fun resumeWith(result: Any?) {
                    if (done(queue)) continuation.resumeWith(Unit) else invoke(scope, continuation)
                }
            }
            if (queue.consume.invoke((queue.channel as UnlimitedChannel).next(), next) === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            if (done(queue)) return Unit
        }
    }

    private fun done(queue: DataStore.Actor) = ((queue.pendingCount as PendingCounter).count as AtomicInteger).decrementAndGet() == 0
}
