package unnamed

import java.util.concurrent.atomic.AtomicReference

// Stand-in for the text-input session scope a session block runs in: its node (TextInputNode),
// the reference to the running session, and the interceptor source (InterceptorSource).
// TextInputRequest is the request the interceptor chain is started for.
class TextInputSessionScope(@JvmField val node: TextInputNode, @JvmField val session: AtomicReference<Any?>, @JvmField val source: InterceptorSource)

class TextInputNode

class TextInputRequest
