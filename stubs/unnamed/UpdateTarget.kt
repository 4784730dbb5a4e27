package unnamed

/** Stand-in for a UI toolkit receiver of a state's updates. */
fun interface UpdateTarget {
    fun update(value: Any?)
}
