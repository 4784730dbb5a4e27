/*
 * A two-argument predicate over TransitionState values that is true only when both are PostExit
 * and the owner's transition is not running. For example, (PostExit, PostExit) while the
 * transition runs gives false.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class TransitionGuard extends Lambda implements Function2 {
    public final TransitionOwner owner;

    public TransitionGuard(TransitionOwner transitionOwner) {
        super(2);
        this.owner = transitionOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TransitionState transitionState = (TransitionState) obj;
        TransitionState transitionState2 = (TransitionState) obj2;
        return Boolean.valueOf(transitionState == TransitionState.PostExit && transitionState2 == TransitionState.PostExit && !owner.transition.isRunning);
    }
}
