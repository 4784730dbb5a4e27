package unnamed

// Stand-in for the suspending actions run on an owner (ActionOwner) with an item (ActionItem):
// OwnerItemAction takes the item, OwnerItemPayloadAction the item and a payload.
// ActionOwnerHolder holds the owner.

class OwnerItemAction(private val action: Function3<Any?, Any?, CoroutineContinuation, Any?>) {
    fun invoke(owner: Any?, item: Any?, continuation: CoroutineContinuation): Any? = action.invoke(owner, item, continuation)
}

class OwnerItemPayloadAction(private val action: Function4<Any?, Any?, Any?, CoroutineContinuation, Any?>) {
    fun i(owner: Any?, item: Any?, payload: Any?, continuation: CoroutineContinuation): Any? =
        action.invoke(owner, item, payload, continuation)
}

class ActionItem

class ActionOwner

class ActionOwnerHolder(@JvmField val owner: Any?)
