package unnamed

/** Stand-in for the UI toolkit's snapshot read lambda (0): reads a TextState's text. */
class StateReader(private val state: TextState, private val index: Int) : () -> Any? {
    override fun invoke(): Any? = state.text
}
