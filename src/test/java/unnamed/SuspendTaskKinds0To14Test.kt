/*
 * Checks SuspendTask kinds 0 through 14 through body(). That helper builds a task holding two
 * captured values plus a Done, then calls invoke with a receiver and that same Done as completion.
 * ManualClock stores each frame request and resumes it only when frame is called, so each test
 * decides when frames happen. idle advances the Robolectric main looper for work posted there. The
 * class-wide job sits in the scope and in several Done contexts. After job.e(null), completions
 * that carry the job receive a CancellationException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.FrameLayout
import androidx.glance.appwidget.AsyncRequestWorker
import expo.modules.audio.BaseAudioPlayer
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.util.concurrent.CancellationException
import javax.imageio.ImageIO
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Completion of a body: keeps what it resumes with. */
class Done(private val ctx: CoroutineContext = EmptyCoroutineContext) : CoroutineContinuation {
    /**
     * Starts as "none" rather than null, so a completion that was never resumed can be told apart
     * from one resumed with null.
     */
    var result: Any? = "none"
    override fun getContext() = ctx
    override fun resumeWith(result: Any?) {
        this.result = result
    }
}

fun scopeOf(job: Job) = CoroutineScopeHandle { job }

/** Runs a body as its callers do: invoke(receiver, completion) on an instance holding the captured values. */
fun body(kind: Int, first: Any?, second: Any?, receiver: Any?, done: Done = Done()): Any? =
    SuspendTask(first, second, done, kind).invoke(receiver, done)

/** A frame clock the test steps by hand. */
class ManualClock : MonotonicFrameClock() {
    private val waiting = ArrayList<Pair<(Long) -> Any?, CoroutineContinuation>>()
    override fun withFrame(onFrame: (Long) -> Any?, continuation: CoroutineContinuation): Any? {
        waiting.add(onFrame to continuation)
        return SUSPENDED
    }

    fun frame(nanos: Long) {
        // The list is copied and cleared before resuming. A callback that requests a frame while
        // being resumed therefore waits for the next frame call instead of running in this one.
        val due = waiting.toList()
        waiting.clear()
        due.forEach { (onFrame, continuation) -> continuation.resumeWith(onFrame(nanos)) }
    }
}

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

@RunWith(org.robolectric.RobolectricTestRunner::class)
class SuspendTaskKinds0To14Test {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val job = Job(null)
    private val scope = scopeOf(job)
    private val clock = ManualClock()

    @Test
    fun emitsInteractionsAndResumesAfterSuspendedEmit() {
        val emitted = ArrayList<Any?>()
        var pending: CoroutineContinuation? = null
        val sink = object : FlowCollector2 {
            override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                emitted.add(value)
                pending = continuation
                return SUSPENDED
            }
        }
        val press = InteractionEvent()
        val done = Done()
        // Because the sink's emit returns SUSPENDED, body 0 suspends as well. Resuming the stored
        // continuation lets it finish with Unit.
        assertSame(SUSPENDED, body(0, sink, press, scope, done))
        pending!!.resumeWith(Unit)
        assertEquals(Unit, done.result)
        val cancel = InteractionCancel()
        body(1, sink, cancel, scope)
        assertEquals(listOf(press, cancel), emitted)
    }

    @Test
    fun unknownLabelFailsAsResumeBeforeInvoke() {
        val task = SuspendTask(null, null, Done(), 8)
        task.label = 7
        val e = runCatching { task.invokeSuspend(Unit) }.exceptionOrNull()
        assertEquals("call to 'resume' before 'invoke' with coroutine", e!!.message)
    }

    @Test
    fun scrollsByVelocityAlongAxis() {
        // Packs two floats into one Long: 5f in the high 32 bits and 300f in the low 32 bits. The
        // vertical node, built with true, ends at -300, and the horizontal node, built with false,
        // ends at 5.
        val velocity = VelocityValue(5f.toRawBits().toLong() shl 32 or 300f.toRawBits().toLong())
        val vertical = ScrollableNode(ScrollAxis.Vertical, true)
        val horizontal = ScrollableNode(ScrollAxis.Horizontal, false)
        assertEquals(Unit, body(2, vertical, velocity, scope))
        body(2, horizontal, velocity, scope)
        assertEquals(-300f, vertical.position)
        assertEquals(5f, horizontal.position)
    }

    @Test
    fun collectsSourcesAfterAFrame() {
        val flow = MutableDataFlow("a")
        val updates = ArrayList<Any?>()
        val results = ArrayList<Any?>()
        // A holder without a flow still returns SUSPENDED. With the clock in its context, body 3
        // delivers nothing until a frame is run.
        assertSame(SUSPENDED, body(3, StateHolderOwner(null), UpdateTarget { updates.add(it) }, scope, Done(clock)))
        assertSame(SUSPENDED, body(3, StateHolderOwner(flow), UpdateTarget { updates.add(it) }, scope, Done(clock)))
        assertSame(SUSPENDED, body(7, flow, ResultCallback { results.add(it) }, scope, Done(clock)))
        assertTrue(updates.isEmpty())
        // 16,000,000 ns is one 16 ms frame. After it, and after the flow changes to b, both lists
        // hold a then b.
        clock.frame(16_000_000)
        flow.value = "b"
        assertEquals(listOf("a", "b"), updates)
        assertEquals(listOf("a", "b"), results)
    }

    @Test
    fun holdsSessionUntilCancelled() {
        val host = SessionHost()
        val done = Done(job)
        assertSame(SUSPENDED, body(4, null, host, SendScope(), done))
        // While body 4 is suspended, the controller's lock has no free permit and the current
        // session holds that same lock. After job.e(null), the permit is back, current is null and
        // Done holds a CancellationException.
        assertEquals(0, host.controller.lock.availablePermits())
        assertSame(host.controller.lock, host.controller.current.get()!!.lock)
        job.e(null)
        assertEquals(1, host.controller.lock.availablePermits())
        assertNull(host.controller.current.get())
        assertTrue((done.result as ResultChecks.Failure).exception is CancellationException)
    }

    @Test
    fun followsAnchorEachFrameWhileActive() {
        val activity = Robolectric.setupActivity(Activity::class.java)
        val anchor = View(activity)
        val popup = PopupView(activity, anchor)
        activity.setContentView(FrameLayout(activity).apply { addView(anchor, 10, 10); addView(popup) })
        // The context combines the job and the clock, so body 5 both waits on frames and sees the
        // job.
        val done = Done(job + clock)
        assertSame(SUSPENDED, body(5, null, popup, scope, done))
        anchor.offsetLeftAndRight(40)
        // The anchor is moved 40 px right before a frame, and on that frame the popup's x follows
        // it to 40.
        clock.frame(1)
        assertEquals(40f, popup.x)
        job.e(null)
        // After job.e(null), one more frame ends body 5 with Unit rather than with a Failure.
        clock.frame(2)
        assertEquals(Unit, done.result)
    }

    @Test
    fun collectsIntoCallback() {
        val flow = MutableDataFlow(1)
        val seen = ArrayList<Any?>()
        assertSame(SUSPENDED, body(6, flow, ResultCallback { seen.add(it) }, scope))
        flow.value = 2
        assertEquals(listOf(1, 2), seen)
    }

    @Test
    fun cancelEndsStateCollections() {
        val flow = MutableDataFlow("a")
        val text = TextState("a")
        val seen = ArrayList<Any?>()
        // Only the first Done carries the clock, because body 3 is the one waiting for a frame.
        // All three carry the job.
        val done = listOf(Done(job + clock), Done(job), Done(job))
        assertSame(SUSPENDED, body(3, StateHolderOwner(flow), UpdateTarget { seen.add(it) }, scope, done[0]))
        clock.frame(1)
        assertSame(SUSPENDED, body(6, flow, ResultCallback { seen.add(it) }, scope, done[1]))
        assertSame(SUSPENDED, body(29, text, { v: Any? -> seen.add(v) }, scope, done[2]))
        job.e(null)
        flow.value = "b"
        text.text = "b"
        // Each collector saw a once. Neither the flow change nor the text change reached any of
        // them after the job was ended.
        assertEquals(listOf("a", "a", "a"), seen)
        done.forEach { assertTrue((it.result as ResultChecks.Failure).exception is CancellationException) }
    }

    @Test
    fun runsRequestOnRunnerAndResumes() {
        val queued = ArrayList<Runnable>()
        var ran = 0
        val done = Done()
        // The runner only queues the Runnable, so body 8 stays suspended until the test runs it by
        // hand.
        assertSame(SUSPENDED, body(8, AsyncRunner { queued.add(it) }, RunRequest { ran++ }, scope, done))
        queued.single().run()
        assertEquals(1, ran)
        assertEquals(Unit, done.result)
    }

    // The worker is given only this class's name, so the received parameters are kept in the
    // companion where the test can read them.
    class Recorder : CallbackAction {
        override fun onAction(context: Context, parameters: Map<String, Any?>, continuation: CoroutineContinuation): Any? {
            received = parameters
            return Unit
        }

        companion object {
            var received: Map<String, Any?>? = null
        }
    }

    @Test
    fun runsCallbackActionWithItsParameters() {
        val parcel = Parcel.obtain()
        // The Bundle is marshalled through a Parcel into the byte form the request carries. It
        // arrives at the action as the note entry.
        Bundle().apply { putString("note", "n1") }.writeToParcel(parcel, 0)
        val bytes = AsyncRequestWorker.Bytes(parcel.marshall())
        parcel.recycle()
        val callback = AsyncRequestWorker.Callback(Recorder::class.java.name, bytes)
        val worker = AsyncRequestWorker(context, AsyncRequestWorker.Request(callback = callback))
        assertSame(WorkResults.success(), body(9, null, worker, scope))
        assertEquals(mapOf("note" to "n1"), Recorder.received)
    }

    @Test
    fun ticksEveryUpdateInterval() {
        var ticks = 0
        val emitter = object : FlowCollector2 {
            override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
                ticks++
                return Unit
            }
        }
        val done = Done(job)
        // An interval of 100 gives one tick at once and one for each 100 ms the looper is idled: 1
        // + 2 = 3.
        assertSame(SUSPENDED, body(11, null, BaseAudioPlayer(100), emitter, done))
        assertEquals(1, ticks)
        idle(100)
        idle(100)
        assertEquals(3, ticks)
        job.e(null)
        assertTrue(done.result is ResultChecks.Failure)
    }

    @Test
    fun cropsResizesAndDeliversOnMain() {
        val results = ArrayList<CropResult>()
        // The corners span a 50x40 quad from (10,10) to (60,50) on a 100x80 bitmap. RESIZE_EXACT
        // with 25x20 makes the delivered bitmap exactly 25x20.
        val points = floatArrayOf(10f, 10f, 60f, 10f, 60f, 50f, 10f, 50f)
        val task = CropTask(
            context, null, Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888), points, 0, 100, 80, false, 0, 0,
            25, 20, false, false, BitmapUtils.Resize.RESIZE_EXACT
        ) { results.add(it) }
        assertEquals(Unit, body(12, null, task, scope))
        // The result is posted to the main looper, so it only appears once the looper is idled.
        idle(0)
        val bitmap = results.single().bitmap!!
        assertEquals(25, bitmap.width)
        assertEquals(20, bitmap.height)
    }

    @Test
    fun loadsSampledImageAndDeliversOnMain() {
        val file = File.createTempFile("image", ".png")
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file)
        val loaded = ArrayList<LoadResult>()
        val done = Done()
        assertSame(SUSPENDED, body(13, null, ImageLoadTask(context, Uri.fromFile(file), 16, 12) { loaded.add(it) }, scope, done))
        idle(0)
        val result = loaded.single()
        assertNull(result.error)
        // A 64x48 image requested at 16x12 loads with sample size 4, because 64 / 4 = 16 and 48 /
        // 4 = 12.
        assertEquals(4, result.sampleSize)
        assertEquals(0, result.degrees)
        assertEquals(16, result.bitmap!!.width)
        assertEquals(Unit, done.result)
    }

    @Test
    fun collectsChannelIntoShapePath() {
        val paths = ArrayList<Any?>()
        // Body 14 returns Unit synchronously after handing each channel element to the shape path
        // in order.
        assertEquals(Unit, body(14, ChannelSource(listOf("p1", "p2")), ShapePath { paths.add(it) }, scope))
        assertEquals(listOf("p1", "p2"), paths)
    }
}
