package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

// Stand-in for kotlinx.coroutines' CoroutineScope.cancel (vc3.o), a scope made from a context
// (ja1) and the suspend lambda nc1 that runs a block (id 0) or an eb0 task (id 2) on a scope.
object vc3 {
    @JvmStatic
    fun o(scope: CoroutineScopeHandle, cause: CancellationException?) {
        val job = scope.coroutineContext[Job] ?: Failures.illegalState("Scope cannot be cancelled because it does not have a job: $scope")
        job.e(cause)
    }
}

class ja1(private val context: CoroutineContext) : CoroutineScopeHandle {
    override fun getCoroutineContext(): CoroutineContext = context
}

class nc1(private val block: Any?, completion: CoroutineContinuation?, id: Int) :
    Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? =
        (block as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
