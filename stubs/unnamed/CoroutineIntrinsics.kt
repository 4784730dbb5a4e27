package unnamed

/**
 * Stand-in for kotlin.coroutines.intrinsics (CoroutineSingletons): the markers compiled suspend
 * code compares results against. COROUTINE_SUSPENDED: the call will resume its continuation later.
 * UNDECIDED and RESUMED: states of a SafeTask not yet resumed or already handed on.
 */
enum class CoroutineIntrinsics { COROUTINE_SUSPENDED, UNDECIDED, RESUMED }
