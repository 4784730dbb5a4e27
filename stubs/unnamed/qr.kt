package unnamed

// Stand-in for Expo's activity-result caller (qr): a registers a contract with its callback and
// returns the launcher (as) for it. qr3 is the module that keeps its three launchers in t, u
// and v; ln0, cr2 are its contracts and di3, jr3, ih2 its callbacks.
class qr {
    @JvmField
    val registered = ArrayList<`as`>()

    fun a(contract: Any?, callback: Any?, continuation: CoroutineContinuation): Any? = `as`(contract, callback).also { registered.add(it) }
}

class `as`(@JvmField val contract: Any?, @JvmField val callback: Any?)

class qr3 {
    @JvmField
    var t: `as`? = null

    @JvmField
    var u: `as`? = null

    @JvmField
    var v: `as`? = null
}

class ln0(@JvmField val owner: qr3, @JvmField val kind: Int)

class cr2(@JvmField val owner: qr3, @JvmField val kind: Int)

class di3(@JvmField val owner: qr3)

class jr3(@JvmField val kind: Int, @JvmField val owner: qr3)

class ih2(@JvmField val owner: qr3)
