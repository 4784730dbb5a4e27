package unnamed

/** Stand-in for a UI toolkit callback handed each value a flow yields. */
fun interface ResultCallback {
    fun onResult(value: Any?)
}
