/*
 * Continues the SuspendTask checks for kinds 15 through 29 through the shared body() helper, using
 * a scope that carries the class's job. Bodies that finish at once are checked by their return
 * value. Bodies that wait on a channel, a frame clock, pointer input, a timer or a text state
 * return COROUTINE_SUSPENDED. The test then feeds them input, steps ManualClock, idles the main
 * looper or calls job.e(null), and finally reads Done.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.facebook.react.bridge.ReactApplicationContext
import java.io.ByteArrayInputStream
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(org.robolectric.RobolectricTestRunner::class)
class SuspendTaskKinds15To29Test {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val job = Job(null)
    private val scope = scopeOf(job)

    @Test
    fun collectsEmitsAndProduces() {
        val items = ArrayList<Any?>()
        val collector = ItemCollector { value, _ -> items.add(value) }
        assertEquals(Unit, body(15, ItemSource(listOf(1, 2)), collector, scope))
        // For kind 17 the collector is the receiver rather than a captured value, and 3 is added
        // after the 1 and 2 from body 15.
        assertEquals(Unit, body(17, null, ChannelCollector(listOf(3)), collector))
        assertEquals(listOf(1, 2, 3), items)
        val channel = ProducerChannel()
        assertEquals(Unit, body(16, null, ChannelProducer { ch, _ -> ch.offer("made") }, channel))
        assertEquals(listOf("made"), channel.values)
    }

    @Test
    fun handsCommandAndResumesOnceTaken() {
        val coordinator = Coordinator(0)
        val command = Command()
        val done = Done()
        assertSame(SUSPENDED, body(18, coordinator, command, scope, done))
        // Receiving the command is what lets the suspended send in body 18 resume with Unit.
        assertSame(command, coordinator.commands.receive(Done()))
        assertEquals(Unit, done.result)
    }

    @Test
    fun cancelledSendIsNotReceived() {
        val coordinator = Coordinator(0)
        val done = Done(job)
        assertSame(SUSPENDED, body(18, coordinator, Command(), scope, done))
        job.e(null)
        assertTrue((done.result as ResultChecks.Failure).exception is CancellationException)
        // After cancellation the command never arrives, so receive suspends instead of returning
        // it.
        assertSame(SUSPENDED, coordinator.commands.receive(Done()))
    }

    @Test
    fun animatesAwayThenHidesAndCallsBack() {
        val clock = ManualClock()
        val state = DismissState(AnimatedValue(120f))
        var called = false
        assertSame(SUSPENDED, body(19, state, Runnable { called = true }, scope, Done(clock)))
        // Two frames 400,000,000 ns (0.4 s) apart. After them the offset has moved from 120 to
        // -120, visibility is false and the callback has run.
        clock.frame(0)
        clock.frame(400_000_000)
        assertEquals(-120f, state.offset.value)
        assertEquals(false, (state.visibility.holder as MutableValue).value)
        assertTrue(called)
    }

    @Test
    fun reportsConstraintUntilChannelCloses() {
        val tracker = ConstraintWatcher.Tracker { 10 }
        // The predicate counts values above 15 as satisfied. The initial 10 therefore reports
        // ConstraintsUnmet with reason 7, and update(20) reports ConstraintsSatisfied.
        val watcher = ConstraintWatcher(tracker, 7) { (it as Int) > 15 }
        val channel = ProducerChannel()
        val done = Done(job)
        assertSame(SUSPENDED, body(20, null, watcher, channel, done))
        assertTrue(tracker.tracking)
        assertEquals(7, (channel.values.single() as ConstraintsUnmet).reason)
        tracker.update(20)
        assertSame(ConstraintsSatisfied.INSTANCE, channel.values[1])
        // Closing the channel stops tracking, leaves no listeners and completes the body with
        // Unit.
        channel.close()
        assertFalse(tracker.tracking)
        assertTrue(tracker.listeners.isEmpty())
        assertEquals(Unit, done.result)
    }

    /**
     * Packs the start into the high 32 bits and 8 into the low 32 bits. For start 0 the packed
     * value is 0 shl 32 or 8 = 8.
     */
    private fun selection(start: Int, layout: TextLayout) =
        TextSelection({ it }, TextSelection.LayoutState(TextSelection.LayoutResult(layout)), start.toLong() shl 32 or 8L)

    @Test
    fun bringsSelectionStartIntoView() {
        val layout = TextLayout("hello world", 500)
        var requested: Rect? = null
        val view = object : View(context) {
            override fun requestRectangleOnScreen(rectangle: Rect): Boolean {
                requested = rectangle
                return true
            }
        }
        // Start 40 is past the 11-character text. Even so, the requested rectangle's left edge
        // matches the bounds of the path for range 11, the end of the text.
        assertEquals(Unit, body(21, selection(40, layout), ViewRequester(view), scope))
        val end = RectF()
        layout.pathForRange(11).computeBounds(end, true)
        assertEquals(end.left.toInt(), requested!!.left)
    }

    @Test
    fun dragSelectsFromPressToPointer() {
        val layout = TextLayout("hello world", 500)
        val selected = selection(0, layout)
        val pointer = PointerScope()
        assertSame(SUSPENDED, body(22, pointer, selected, scope))
        val now = SystemClock.uptimeMillis()
        pointer.dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 1f, 0))
        pointer.dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 400f, 1f, 0))
        // Dragging from x 0 to x 400 on a 500-wide layout of "hello world" leaves the selection
        // value at 11, up from the initial 8.
        assertEquals(11L, selected.value().selection)
    }

    @Test
    fun cancelEndsDragDetection() {
        val selected = selection(0, TextLayout("hello world", 500))
        val pointer = PointerScope()
        val done = Done(job)
        assertSame(SUSPENDED, body(22, pointer, selected, scope, done))
        job.e(null)
        val now = SystemClock.uptimeMillis()
        pointer.dispatch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 1f, 0))
        // After cancellation the press changes nothing, and the selection keeps its initial packed
        // value 8.
        assertEquals(8L, selected.value().selection)
        assertTrue((done.result as ResultChecks.Failure).exception is CancellationException)
    }

    @Test
    fun copiesContentUriIntoFile() {
        val uri = Uri.parse("content://files/note")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream("text".toByteArray()))
        val file = File.createTempFile("copy", ".txt")
        // The shadow resolver serves "text" for this content Uri, and body 23 copies it into the
        // temp file.
        assertEquals(Unit, body(23, FileCopyRequest(uri.toString(), file), ReactApplicationContext(context), scope))
        assertEquals("text", file.readText())
    }

    @Test
    fun blinksCursorUntilCancelled() {
        val blink = CursorBlink(true)
        val done = Done(job)
        assertSame(SUSPENDED, body(24, null, blink, scope, done))
        // Alpha starts at 1 and alternates with every 500 ms the looper is idled. After
        // job.e(null) it stays at 0 and Done holds a Failure.
        assertEquals(1f, blink.alpha.value)
        idle(500)
        assertEquals(0f, blink.alpha.value)
        idle(500)
        assertEquals(1f, blink.alpha.value)
        job.e(null)
        assertEquals(0f, blink.alpha.value)
        assertTrue(done.result is ResultChecks.Failure)
    }

    @Test
    fun runsInitializersBlocksAndScrolls() {
        val ran = ArrayList<Any>()
        val init = InitScope()
        // Kind 25 runs each initializer in list order with the InitScope as receiver.
        assertEquals(Unit, body(25, null, listOf({ s: InitScope -> ran.add(s) }, { _: InitScope -> ran.add("b") }), init))
        assertEquals(listOf(init, "b"), ran)
        val block = { v: Any?, _: Any? -> (v as Int) + 1 }
        // 41 + 1 = 42 comes back as the body's direct result.
        assertEquals(42, body(26, block, ValueHolder(41), scope))
        val state = StateScope()
        assertEquals(Unit, body(27, null, ScrollSync(50f), state))
        assertEquals(50f, state.position)
    }

    @Test
    fun runsInputActionAsUserInput() {
        val controller = InputController("state")
        var seen: Pair<Any?, InputSource>? = null
        assertEquals(Unit, body(28, controller, InputAction { s, source -> seen = s to source }, scope))
        assertEquals("state" to InputSource.UserInput, seen)
        // Once the action has returned, the handler has one permit available.
        assertEquals(1, controller.handler.availablePermits())
    }

    @Test
    fun forwardsEveryTextSnapshot() {
        val state = TextState("a")
        val seen = ArrayList<Any?>()
        // Body 29 suspends and forwards every text value, starting with the current a.
        assertSame(SUSPENDED, body(29, state, { v: Any? -> seen.add(v) }, scope))
        state.text = "ab"
        assertEquals(listOf("a", "ab"), seen)
    }
}
