package unnamed

// Stand-in for the UI toolkit's bring-into-view machinery: a scrollable viewport (k91) with its
// queue of requests (L, a vector s of h91 entries), whether its scroll animation runs (O) and
// i1, which scrolls the queued requests into view; eg0 is the requesting node (responder G),
// ho5 its layout position, f5 the rect it asks for, cg0 that rect in viewport coordinates and
// vu6 a rect. t(requests, 12, entry) drops a cancelled entry from the queue.
class k91(private val width: Float, private val height: Float) {
    @JvmField
    val L = Requests()

    @JvmField
    var O = false

    class Requests {
        @JvmField
        val s = aj5()
    }

    /** Scrolls the queued requests into view, newest first, and resumes their callers. */
    fun i1(delta: Long) {
        O = true
        val queue = L.s
        while (queue.u > 0) {
            val entry = queue.s[queue.u - 1] as h91
            queue.k(entry)
            entry.b.resumeWith(Unit)
        }
        O = false
    }

    companion object {
        /** Whether [rect] already lies within the viewport of [node]. */
        @JvmStatic
        fun h1(node: k91, rect: vu6, size: Long, offset: Long, mask: Int): Boolean =
            rect.left >= 0f && rect.top >= 0f && rect.right <= node.width && rect.bottom <= node.height
    }
}

/** A growable vector: its items s and size u. */
class aj5 {
    @JvmField
    var s = arrayOfNulls<Any?>(16)

    @JvmField
    var u = 0

    fun a(index: Int, element: Any?) {
        if (u == s.size) s = s.copyOf(u * 2)
        System.arraycopy(s, index, s, index + 1, u - index)
        s[index] = element
        u++
    }

    fun k(element: Any?): Boolean {
        val index = s.indexOf(element)
        if (index < 0 || index >= u) return false
        System.arraycopy(s, index + 1, s, index, u - index - 1)
        s[--u] = null
        return true
    }
}

class eg0(@JvmField val G: k91)

class ho5(@JvmField val x: Float, @JvmField val y: Float)

class f5(private val rect: () -> vu6?) {
    fun a(): vu6? = rect()
}

class cg0(private val owner: eg0, private val coordinates: ho5, private val provider: f5) : () -> Any? {
    override fun invoke(): Any? = provider.a()?.let {
        vu6(it.left + coordinates.x, it.top + coordinates.y, it.right + coordinates.x, it.bottom + coordinates.y)
    }
}

data class vu6(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** The intersection with [other]. */
    fun g(other: vu6): vu6 =
        vu6(maxOf(left, other.left), maxOf(top, other.top), minOf(right, other.right), minOf(bottom, other.bottom))
}

class h91(@JvmField val a: () -> Any?, @JvmField val b: CancellableTask)

class t(private val requests: Any?, id: Int, private val entry: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (requests as k91.Requests).s.k(entry)
    }
}
