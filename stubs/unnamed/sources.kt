package unnamed

// Stand-ins for UI-toolkit state owners whose current value (s) a snapshot reader reads: gr8
// (body 5's source), br0 (the current text-input interceptor), bt1 (the pager's current page).

class gr8(@JvmField var s: Any?)

class br0(@JvmField var s: Any?)

class bt1(@JvmField var s: Any?)
