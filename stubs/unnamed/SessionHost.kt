package unnamed

import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicReference

/** Stand-in for a UI toolkit session host: its controller's lock and the session it publishes. */
class SessionHost {
    @JvmField
    val controller = Controller()

    class Controller {
        @JvmField
        val lock = Semaphore(1)

        @JvmField
        val current = AtomicReference<SessionToken?>()
    }
}
