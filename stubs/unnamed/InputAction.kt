package unnamed

/** Stand-in for a UI toolkit input action, run on the controller's state for a source. */
fun interface InputAction {
    fun perform(state: Any?, source: InputSource)
}
