package unnamed

import java.util.concurrent.atomic.AtomicReference

// Stand-in for the text-input session scope (ar0) a session block runs in: its node (a66), the
// reference to the running session, and the interceptor source (br0). u56 is the request the
// interceptor chain is started for.
class ar0(@JvmField val node: a66, @JvmField val session: AtomicReference<Any?>, @JvmField val source: br0)

class a66

class u56
