/*
 * Drives FlowEmitAdapter over a one-slot BufferedChannel with Recorder continuations: the first
 * emit fills the slot and returns Unit, the second suspends, and a receive that frees room resumes
 * the waiting continuation with Unit.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class FlowEmitAdapterTest {
    @Test
    fun emitHandsTheValueOnAndSuspendsWhileTheChannelIsFull() {
        val channel = BufferedChannel(1)
        val adapter = FlowEmitAdapter(channel)
        assertSame(Unit, adapter.emit("a", Recorder()))
        val waiting = Recorder()
        assertSame(CoroutineIntrinsics.COROUTINE_SUSPENDED, adapter.emit("b", waiting))
        assertNull(waiting.result)
        assertEquals("a", channel.receive(Recorder()))
        assertSame(Unit, waiting.result)
        assertEquals("b", channel.receive(Recorder()))
    }
}
