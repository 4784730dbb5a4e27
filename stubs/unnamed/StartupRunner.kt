package unnamed

/** Stand-in for a startup library's runner: runs each initializer in the scope, in order. */
object StartupRunner {
    @JvmStatic
    fun runAll(initializers: List<*>, scope: InitScope, continuation: CoroutineContinuation): Any? {
        for (initializer in initializers) {
            @Suppress("UNCHECKED_CAST")
            (initializer as (InitScope) -> Any?).invoke(scope)
        }
        return Unit
    }
}
