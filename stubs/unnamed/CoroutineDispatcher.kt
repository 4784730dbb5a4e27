package unnamed

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for kotlinx.coroutines.CoroutineDispatcher (Android's HandlerContext): the context
 * element naming the thread a coroutine runs and resumes on, here a Handler's looper. An immediate
 * dispatcher runs in place when already on that looper. A context without a dispatcher runs and
 * resumes in place.
 */
open class CoroutineDispatcher(private val handler: Handler, private val immediate: Boolean) :
    AbstractCoroutineContextElement(CoroutineDispatcher) {
    companion object Key : CoroutineContext.Key<CoroutineDispatcher>

    open fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !immediate || Looper.myLooper() != handler.looper

    open fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
