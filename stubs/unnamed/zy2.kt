package unnamed

import kotlin.coroutines.CoroutineContext

// Stand-in for the flow operators and lambdas of androidx.datastore's data flow: zy2 is onStart
// (with a bj1 action) or dropWhile (with a px predicate), hz2 takeWhile (cj1: not final), gj1
// the map from state to data (a failed read throws), xy2 onCompletion (dj1), bj1 reads the
// current state (id 2) or counts a new collector (id 0), dj1 uncounts it, and nj8 a collector
// that only throws.
class zy2 private constructor(
    private val upstream: DataFlow,
    private val start: Function2<Any?, Any?, Any?>?,
    private val skip: Function2<Any?, Any?, Any?>?,
) : DataFlow {
    constructor(start: bj1, upstream: DataFlow) : this(upstream, start, null)

    constructor(upstream: DataFlow, skip: px) : this(upstream, null, skip)

    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
        if (start != null) {
            start.invoke(collector, continuation)
            return upstream.collect(collector, continuation)
        }
        var passing = false
        return upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    if (!passing && skip!!.invoke(value, continuation) == true) return Unit
                    passing = true
                    return collector.emit(value, continuation)
                }
            },
            continuation,
        )
    }
}

class hz2(private val upstream: DataFlow, private val test: Function2<Any?, Any?, Any?>, id: Int) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
        var taking = true
        return upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    taking = taking && test.invoke(value, continuation) == true
                    return if (taking) collector.emit(value, continuation) else Unit
                }
            },
            continuation,
        )
    }
}

class gj1(id: Int, private val upstream: DataFlow) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    if (value is ws6) throw value.b
                    return collector.emit((value as th1).b, continuation)
                }
            },
            continuation,
        )
}

class xy2(private val upstream: DataFlow, private val action: dj1) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
        val outcome = try {
            upstream.collect(collector, object : CoroutineContinuation {
                override fun getContext(): CoroutineContext = continuation.context

                override fun resumeWith(result: Any?) {
                    action.invoke((result as? ResultChecks.Failure)?.exception)
                    continuation.resumeWith(result)
                }
            })
        } catch (e: Throwable) {
            action.invoke(e)
            throw e
        }
        if (outcome !== CoroutineIntrinsics.COROUTINE_SUSPENDED) action.invoke(null)
        return outcome
    }
}

class bj1(private val store: qj1, completion: CoroutineContinuation?, private val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        if (id == 2) store.h.F() else store.collectors.incrementAndGet()
}

class dj1(private val store: qj1, completion: CoroutineContinuation?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        store.collectors.decrementAndGet()
    }
}

class cj1(arity: Int, completion: CoroutineContinuation?, id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, continuation: Any?): Any? = state !is tu2
}

class px(arity: Int, completion: CoroutineContinuation?, private val current: m08) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, continuation: Any?): Any? =
        state is th1 && state.version <= ((current as? th1)?.version ?: -1)
}

class nj8(@JvmField val s: Throwable) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? = throw s
}
