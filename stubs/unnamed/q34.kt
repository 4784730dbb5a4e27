package unnamed

// Stand-in for a task runner's owner (q34, runner c): the runner runs a suspend block in a scope
// of the caller's context and returns its result. eb0 (id 4) is the block that runs a task
// (ca6) with an optional Long argument.
class q34(@JvmField val c: Runner) {
    class Runner {
        fun a(block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>, continuation: CoroutineContinuation): Any? =
            ScopeUtils.runScoped(block, continuation)
    }
}

class ca6(private val work: (Long?) -> Any?) {
    fun a(argument: Long?): Any? = work(argument)
}

class eb0(private val task: ca6, private val argument: Long?, completion: CoroutineContinuation?, id: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = task.a(argument)
}
