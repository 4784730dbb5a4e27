package unnamed

import kotlin.coroutines.CoroutineContext

// Stand-in for the flow operators and lambdas of androidx.datastore's data flow: StartOrDropFlow
// is onStart (with a StoreStateAction) or dropWhile (with a StaleStatePredicate), TakeWhileFlow
// takeWhile (NotFinalPredicate: not final), StateDataFlow the map from state to data (a failed
// read throws), OnCompletionFlow onCompletion (CollectorCompletion), StoreStateAction reads the
// current state (id 2) or counts a new collector (id 0), CollectorCompletion uncounts it, and
// ThrowingCollector a collector that only throws.
class StartOrDropFlow private constructor(
    private val upstream: DataFlow,
    private val start: Function2<Any?, Any?, Any?>?,
    private val skip: Function2<Any?, Any?, Any?>?,
) : DataFlow {
    constructor(start: StoreStateAction, upstream: DataFlow) : this(upstream, start, null)

    constructor(upstream: DataFlow, skip: StaleStatePredicate) : this(upstream, null, skip)

    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
        if (start != null) {
            // The start action's result is dropped, so a start action that suspends does not hold
            // back upstream collection, unlike kotlinx's onStart, which waits for the action to
            // finish.
            start.invoke(collector, continuation)
            return upstream.collect(collector, continuation)
        }
        var passing = false
        return upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    // A skip predicate that suspends returns the suspended marker rather than
                    // true, so the value passes, whereas kotlinx's dropWhile waits for the
                    // predicate's answer.
                    if (!passing && skip!!.invoke(value, continuation) == true) return Unit
                    passing = true
                    return collector.emit(value, continuation)
                }
            },
            continuation,
        )
    }
}

class TakeWhileFlow(private val upstream: DataFlow, private val test: Function2<Any?, Any?, Any?>, id: Int) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? {
        var taking = true
        return upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    // After the test fails, later values are discarded but the upstream is still
                    // collected until it ends, whereas kotlinx's takeWhile stops collecting the
                    // upstream as soon as the test fails.
                    taking = taking && test.invoke(value, continuation) == true
                    return if (taking) collector.emit(value, continuation) else Unit
                }
            },
            continuation,
        )
    }
}

class StateDataFlow(id: Int, private val upstream: DataFlow) : DataFlow {
    override fun collect(collector: FlowCollector2, continuation: CoroutineContinuation): Any? =
        upstream.collect(
            object : FlowCollector2 {
                override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                    if (value is ReadFailedState) throw value.b
                    return collector.emit((value as DataState).b, continuation)
                }
            },
            continuation,
        )
}

class OnCompletionFlow(private val upstream: DataFlow, private val action: CollectorCompletion) : DataFlow {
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

class StoreStateAction(private val store: DataStore, completion: CoroutineContinuation?, private val id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        if (id == 2) store.h.F() else store.collectors.incrementAndGet()
}

class CollectorCompletion(private val store: DataStore, completion: CoroutineContinuation?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        store.collectors.decrementAndGet()
    }
}

class NotFinalPredicate(arity: Int, completion: CoroutineContinuation?, id: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, continuation: Any?): Any? = state !is FinalState
}

class StaleStatePredicate(arity: Int, completion: CoroutineContinuation?, private val current: CacheState) : Function2<Any?, Any?, Any?> {
    override fun invoke(state: Any?, continuation: Any?): Any? =
        state is DataState && state.version <= ((current as? DataState)?.version ?: -1)
}

class ThrowingCollector(@JvmField val s: Throwable) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? = throw s
}
