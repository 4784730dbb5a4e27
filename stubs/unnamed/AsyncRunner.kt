package unnamed

import java.util.concurrent.Executor

/** Stand-in for a library's async runner: runs a request on its executor and resumes with the outcome. */
class AsyncRunner(private val executor: Executor) {
    fun run(request: RunRequest, continuation: CoroutineContinuation): Any? {
        val task = SafeTask(CoroutineHelpers.intercepted(continuation), CoroutineIntrinsics.UNDECIDED)
        executor.execute {
            task.resumeWith(try { request.execute() } catch (e: Throwable) { ResultChecks.Failure(e) })
        }
        return task.result()
    }
}
