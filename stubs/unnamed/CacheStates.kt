package unnamed

// Stand-in for androidx.datastore's cache states: CacheState the state, DataState data (value b,
// version), UnreadState not yet read, ReadFailedState a failed read (b), FinalState final (the
// store is closed).
abstract class CacheState

class DataState(@JvmField val b: Any?, @JvmField val version: Int) : CacheState()

class UnreadState : CacheState()

class ReadFailedState(@JvmField val b: Throwable) : CacheState()

class FinalState : CacheState()
