package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for the coroutine runtime's suspend-lambda base (kotlin.coroutines.jvm.internal
 * SuspendLambda) under hand-written state machines. create makes a fresh copy bound to a
 * completion, invokeSuspend runs the body from its label and returns its result or
 * COROUTINE_SUSPENDED, and resumeWith re-enters the body; when the body finishes, its result (or
 * the failure it threw) goes on to the completion.
 */
public abstract class SuspendLambdaBase implements CoroutineContinuation {
    private final CoroutineContinuation completion;

    /** arity is the lambda's parameter count as the compiled form passes it; nothing reads it. */
    protected SuspendLambdaBase(int arity, CoroutineContinuation completion) {
        this.completion = completion;
    }

    public abstract CoroutineContinuation create(Object value, CoroutineContinuation completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion == null ? EmptyCoroutineContext.INSTANCE : completion.getContext();
    }

    @Override
    public final void resumeWith(Object result) {
        SuspendLambdaBase current = this;
        Object param = result;
        // A completion that is itself a suspend lambda is resumed in this loop, not by recursion.
        while (true) {
            CoroutineContinuation next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable e) {
                outcome = new ResultChecks.Failure(e);
            }
            if (!(next instanceof SuspendLambdaBase)) {
                next.resumeWith(outcome);
                return;
            }
            current = (SuspendLambdaBase) next;
            param = outcome;
        }
    }
}
