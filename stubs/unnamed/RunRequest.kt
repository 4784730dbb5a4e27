package unnamed

/** Stand-in for a library's blocking request: the work an AsyncRunner runs. */
fun interface RunRequest {
    fun execute(): Any?
}
