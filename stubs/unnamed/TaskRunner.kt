package unnamed

// Stand-in for a task runner's owner (TaskRunnerOwner): its runner runs a suspend block in a
// scope of the caller's context and returns its result. TaskBlockLambda (id 4) is the block that
// runs a task (TaskBlock) with an optional Long argument.
class TaskRunnerOwner(@JvmField val runner: Runner) {
    class Runner {
        fun run(block: Function2<CoroutineScopeHandle, CoroutineContinuation, Any?>, continuation: CoroutineContinuation): Any? =
            ScopeUtils.runScoped(block, continuation)
    }
}

class TaskBlock(private val work: (Long?) -> Any?) {
    fun run(argument: Long?): Any? = work(argument)
}

class TaskBlockLambda(private val task: TaskBlock, private val argument: Long?, completion: CoroutineContinuation?, id: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = task.run(argument)
}
