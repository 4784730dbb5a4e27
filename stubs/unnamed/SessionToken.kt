package unnamed

import java.util.concurrent.Semaphore

/** Stand-in for a UI toolkit session: published by a controller while it holds the lock. */
class SessionToken(@JvmField val controller: SessionHost.Controller, @JvmField val lock: Semaphore)
