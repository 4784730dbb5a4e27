package unnamed

/** Stand-in for UI toolkit frame lambdas (13, 15, 17): an empty onFrame that yields Unit. */
class IndexedLambda(private val index: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
