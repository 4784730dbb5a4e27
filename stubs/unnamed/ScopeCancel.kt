package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

// Stand-in for kotlinx.coroutines' CoroutineScope.cancel, a scope made from a context
// (ContextScope) and the suspend lambda ScopeBlockLambda that runs a block (id 0) or a
// TaskBlockLambda task (id 2) on a scope.
object ScopeCancel {
    @JvmStatic
    fun cancel(scope: CoroutineScopeHandle, cause: CancellationException?) {
        val job = scope.coroutineContext[Job] ?: Failures.illegalState("Scope cannot be cancelled because it does not have a job: $scope")
        job.e(cause)
    }
}

class ContextScope(private val context: CoroutineContext) : CoroutineScopeHandle {
    override fun getCoroutineContext(): CoroutineContext = context
}

class ScopeBlockLambda(private val block: Any?, completion: CoroutineContinuation?, id: Int) :
    Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
