package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.CoroutineScope: the receiver of a launched block, holding the
 * context (with its Job) that the block's coroutines run in.
 */
public interface CoroutineScopeHandle {
    CoroutineContext getCoroutineContext();
}
