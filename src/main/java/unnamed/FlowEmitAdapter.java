/*
 * Forwards each emitted value to a FlowProducer's send. If send suspends, the suspension marker is
 * passed up so the caller suspends too; otherwise emit completes with Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FlowEmitAdapter implements FlowCollector2 {
    public final FlowProducer target;

    public FlowEmitAdapter(FlowProducer flow) {
        this.target = flow;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        Object result = target.send(continuation, obj);
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
