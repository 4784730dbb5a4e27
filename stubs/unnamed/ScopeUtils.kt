package unnamed

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job

/** Stand-in for kotlinx.coroutines' scope functions isActive and coroutineScope. */
object ScopeUtils {
    /** False once the scope's Job is cancelled or complete; a scope without a Job is active. */
    @JvmStatic
    fun isActive(scope: CoroutineScopeHandle): Boolean = scope.coroutineContext[Job]?.isActive ?: true

    /** coroutineScope: runs block in a child scope of the caller's context. */
    @JvmStatic
    fun runScoped(
        block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>,
        continuation: CoroutineContinuation,
    ): Any? = Builders.withContext(EmptyCoroutineContext, block, continuation)
}
