package unnamed

// Stand-in for the suspending actions run on an owner (xb) with an item (mq1): a83 takes the
// item, b83 the item and a payload. yb holds the owner in k.

class a83(private val action: Function3<Any?, Any?, CoroutineContinuation, Any?>) {
    fun invoke(owner: Any?, item: Any?, continuation: CoroutineContinuation): Any? = action.invoke(owner, item, continuation)
}

class b83(private val action: Function4<Any?, Any?, Any?, CoroutineContinuation, Any?>) {
    fun i(owner: Any?, item: Any?, payload: Any?, continuation: CoroutineContinuation): Any? =
        action.invoke(owner, item, payload, continuation)
}

class mq1

class xb

class yb(@JvmField val k: Any?)
