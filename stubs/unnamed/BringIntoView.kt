package unnamed

// Stand-in for the UI toolkit's bring-into-view machinery: a scrollable viewport
// (BringIntoViewNode) with its queue of requests (L, a MutableVector of BringIntoViewRequest
// entries), whether its scroll animation runs (O) and i1, which scrolls the queued requests into
// view; BringIntoViewRequester is the requesting node (responder G), LayoutPosition its layout
// position, RectProvider the rect it asks for, ViewportRectReader that rect in viewport
// coordinates and FloatRect a rect. RequestCancelHandler drops a cancelled entry from the queue.
class BringIntoViewNode(private val width: Float, private val height: Float) {
    @JvmField
    val L = Requests()

    @JvmField
    var O = false

    class Requests {
        @JvmField
        val queue = MutableVector()
    }

    /** Scrolls the queued requests into view, newest first, and resumes their callers. */
    fun i1(delta: Long) {
        O = true
        val queue = L.queue
        while (queue.u > 0) {
            val entry = queue.content[queue.u - 1] as BringIntoViewRequest
            queue.k(entry)
            entry.continuation.resumeWith(Unit)
        }
        O = false
    }

    companion object {
        /** Whether [rect] already lies within the viewport of [node]. */
        @JvmStatic
        fun h1(node: BringIntoViewNode, rect: FloatRect, size: Long, offset: Long, mask: Int): Boolean =
            rect.left >= 0f && rect.top >= 0f && rect.right <= node.width && rect.bottom <= node.height
    }
}

/** A growable vector: its items (content) and size u. */
class MutableVector {
    @JvmField
    var content = arrayOfNulls<Any?>(16)

    @JvmField
    var u = 0

    fun a(index: Int, element: Any?) {
        if (u == content.size) content = content.copyOf(u * 2)
        System.arraycopy(content, index, content, index + 1, u - index)
        content[index] = element
        u++
    }

    fun k(element: Any?): Boolean {
        val index = content.indexOf(element)
        if (index < 0 || index >= u) return false
        System.arraycopy(content, index + 1, content, index, u - index - 1)
        content[--u] = null
        return true
    }
}

class BringIntoViewRequester(@JvmField val G: BringIntoViewNode)

class LayoutPosition(@JvmField val x: Float, @JvmField val y: Float)

class RectProvider(private val rect: () -> FloatRect?) {
    fun a(): FloatRect? = rect()
}

class ViewportRectReader(private val owner: BringIntoViewRequester, private val coordinates: LayoutPosition, private val provider: RectProvider) : () -> Any? {
    override fun invoke(): Any? = provider.a()?.let {
        FloatRect(it.left + coordinates.x, it.top + coordinates.y, it.right + coordinates.x, it.bottom + coordinates.y)
    }
}

data class FloatRect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The intersection with [other]. */
    fun g(other: FloatRect): FloatRect =
        FloatRect(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}

class BringIntoViewRequest(@JvmField val bounds: () -> Any?, @JvmField val continuation: CancellableTask)

class RequestCancelHandler(private val requests: Any?, id: Int, private val entry: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (requests as BringIntoViewNode.Requests).queue.k(entry)
    }
}
