package unnamed

/** Stand-in for a UI toolkit coordinator: commands go into its channel, waiting while it is full. */
class Coordinator(capacity: Int) {
    @JvmField
    val commands = BufferedChannel(capacity)

    fun handle(command: Command, continuation: CoroutineContinuation): Any? = commands.send(continuation, command)
}
