package unnamed

// Stand-in for androidx.datastore's cache states: m08 the state, th1 data (value b, version),
// uw8 not yet read, ws6 a failed read (b), tu2 final (the store is closed).
abstract class m08

class th1(@JvmField val b: Any?, @JvmField val version: Int) : m08()

class uw8 : m08()

class ws6(@JvmField val b: Throwable) : m08()

class tu2 : m08()
