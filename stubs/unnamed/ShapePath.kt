package unnamed

/** Stand-in for a UI toolkit shape callback handed each path value a flow yields. */
fun interface ShapePath {
    fun onPath(value: Any?)
}
