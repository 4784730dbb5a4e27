package unnamed

/** Stand-in for the Kotlin runtime's failure after a call that never returns normally. */
class StopException(code: Int) : IllegalStateException("Unexpected normal end ($code)")
