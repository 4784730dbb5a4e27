package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for the coroutine runtime's continuation (kotlin.coroutines.Continuation as compiled
 * suspend code sees it): where a suspended computation goes on. The result is passed raw, either
 * a value or a {@link ResultChecks.Failure}.
 */
public interface CoroutineContinuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
