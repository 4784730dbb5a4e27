package unnamed

import java.util.concurrent.CancellationException

// Stand-in for the cancellation a finished block hands to its scope.
class ScopeFinishedCancellation : CancellationException()
