package unnamed

import java.util.concurrent.CancellationException

/** Stand-in for the UI toolkit's refusal of endless frame work under a ContextMarker. */
object ContextErrors {
    @JvmStatic
    fun reject(): Nothing = throw CancellationException("Infinite frame work is not allowed in this context")
}
