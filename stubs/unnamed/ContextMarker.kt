package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Stand-in for the UI toolkit's InfiniteAnimationPolicy: a context element that forbids endless frame work. */
class ContextMarker : AbstractCoroutineContextElement(KEY) {
    companion object {
        @JvmField
        val KEY = object : CoroutineContext.Key<ContextMarker> {}
    }
}
