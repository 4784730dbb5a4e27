package unnamed

/** Stand-in for a UI toolkit owner of a state whose source flow it exposes, if any. */
class StateHolderOwner(private val flow: MutableDataFlow?) {
    fun source(): MutableDataFlow? = flow
}
