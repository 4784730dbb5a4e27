package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext

// Stand-in for androidx.datastore's DataStoreImpl (qj1): its scope (c), in-memory cache (h: the
// state flow s, current state F) and write actor (l: scope s, message channel u, pending count v
// in a gd3), plus the count of active data collectors. An update message (ra5) runs its transform
// on the current data, stores the result as the next version and completes its deferred with it.
class qj1(@JvmField val c: CoroutineScopeHandle, initial: m08) {
    @JvmField
    val h = Cache(s08(initial))

    @JvmField
    val l = Actor(c, hh0(), gd3(AtomicInteger()), ::handleUpdate)

    @JvmField
    val collectors = AtomicInteger()

    class Cache(@JvmField val s: s08) {
        fun F(): m08 = s.value as m08
    }

    class Actor(
        @JvmField val s: Any?,
        @JvmField val u: Any?,
        @JvmField val v: Any?,
        @JvmField val consume: Function2<Any?, CoroutineContinuation, Any?>,
    )

    private fun handleUpdate(message: Any?, continuation: CoroutineContinuation): Any? {
        val update = message as ra5
        val current = h.F() as th1
        val finish = { result: Any? ->
            if (result !is ResultChecks.Failure) h.s.l(null, th1(result, current.version + 1))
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

class gd3(@JvmField val t: Any?)

class ra5(
    @JvmField val transform: Function2<*, *, *>,
    @JvmField val deferred: ly3,
    @JvmField val lastState: m08,
    @JvmField val context: CoroutineContext,
)

/** The actor's consumer: handles queued messages until none is pending. */
class gs2(id: Int, completion: CoroutineContinuation?, private val actor: Any?) :
    Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        val queue = actor as qj1.Actor
        while (true) {
            val next = object : CoroutineContinuation {
                override fun getContext(): CoroutineContext = continuation.context

                override fun resumeWith(result: Any?) {
                    if (done(queue)) continuation.resumeWith(Unit) else invoke(scope, continuation)
                }
            }
            if (queue.consume.invoke((queue.u as hh0).next(), next) === CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                return CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            if (done(queue)) return Unit
        }
    }

    private fun done(queue: qj1.Actor) = ((queue.v as gd3).t as AtomicInteger).decrementAndGet() == 0
}
