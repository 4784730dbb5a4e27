/*
 * Checks SuspendBlock kinds 0 through 14, where the last constructor argument selects the body and
 * the earlier arguments are the values it captures. Each test calls invoke(receiver, completion)
 * directly. A body that finishes without suspending returns its result. A body that suspends
 * returns COROUTINE_SUSPENDED and later hands its result to the Sink. For cancellation, a Job is
 * given as the Sink's context and e(null) is called on it, and the test then expects a
 * CancellationException from failure().
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Where a body's result goes when it completes after a suspension. */
class Sink(private val context: CoroutineContext = EmptyCoroutineContext) : CoroutineContinuation {
    /**
     * Null until resumed. failure() throws unless this holds a ResultChecks.Failure.
     */
    var result: Any? = null

    override fun getContext() = context

    override fun resumeWith(result: Any?) {
        this.result = result
    }

    fun failure() = (result as ResultChecks.Failure).exception
}

/**
 * Always compared with assertSame, because this marker is matched by identity.
 */
val SUSPENDED = CoroutineIntrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class SuspendBlock0To14Test {
    private val context = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun body0RunsTheHandlerThenTheListener() {
        val log = ArrayList<Any?>()
        val request = HandlerRequest()
        val body = SuspendBlock(RequestHandler { r, _ -> log.add(r) }, request, CompletionListener { log.add("listener") }, null, 0)
        // Body 0 returns Unit synchronously after calling the handler with the request and then
        // the listener, in that order.
        assertEquals(Unit, body.invoke(null, Sink()))
        assertEquals(listOf(request, "listener"), log)
    }

    @Test
    fun body1RunsTheBlockThenCancelsTheScope() {
        val job = Job(null)
        val seen = ArrayList<Any?>()
        val block: (Any?, Any?) -> Any? = { argument, _ -> seen.add(argument) }
        // The block receives the captured argument, and afterwards the Job supplied through the
        // scope handle is no longer active.
        SuspendBlock(block, "argument", CoroutineScopeHandle { job }, null, 1).invoke(null, Sink())
        assertEquals(listOf("argument"), seen)
        assertFalse(job.isActive)
    }

    @Test
    fun bodies2And5CollectIntoTheirCollectors() {
        val seen = ArrayList<Any?>()
        val block: (Any?, Any?) -> Any? = { value, _ -> seen.add(value) }
        SuspendBlock(ParameterlessLambda { "read" }, block, null, 2).invoke(CoroutineScopeHandle { EmptyCoroutineContext }, Sink())
        assertEquals(listOf("read"), seen)
        val state = MutableState(null)
        // Body 5 writes the collected value into the MutableState, so the source's 3 becomes its
        // value.
        SuspendBlock(ObservedSource(3), state, null, 5).invoke(CollectorScope(), Sink())
        assertEquals(3, state.getValue())
    }

    @Test
    fun bodies3And4RunTheActionOnTheOwner() {
        val owner = ActionOwner()
        val item = ActionItem()
        val log = ArrayList<Any?>()
        SuspendBlock(OwnerItemAction { o, i, _ -> log.add(listOf(o, i)) }, ActionOwnerHolder(owner), null, 3).invoke(item, Sink())
        // Body 4 takes a Pair as its receiver: the first element becomes the item and the second
        // the payload.
        SuspendBlock(OwnerItemPayloadAction { o, i, p, _ -> log.add(listOf(o, i, p)) }, ActionOwnerHolder(owner), null, 4).invoke(item to "payload", Sink())
        assertEquals(listOf(listOf(owner, item), listOf(owner, item, "payload")), log)
    }

    @Test
    fun body6AlwaysSuspendsAndFinishesWhenResumed() {
        val launcher = WidgetContentLauncher()
        val options = LaunchOptions()
        val sink = Sink()
        // Body 6 returns SUSPENDED even though the Sink already holds Unit when invoke returns, so
        // its result always travels through the completion.
        assertSame(SUSPENDED, SuspendBlock(launcher, context, options, null, 6).invoke(null, sink))
        assertEquals(Unit, sink.result)
        assertSame(options, launcher.launched.single().second)
    }

    @Test
    fun body7DownloadsIntoTheFileAndReturnsItsUri() {
        val source = File.createTempFile("asset", ".bin").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val target = File.createTempFile("copy", ".bin")
        // Copies the bytes behind the source URI into the target file and returns that file's Uri.
        val uri = SuspendBlock(AssetDownloader(), source.toURI(), target, null, 7).invoke(null, Sink())
        assertEquals(Uri.fromFile(target), uri)
        assertEquals(listOf<Byte>(1, 2, 3), target.readBytes().toList())
    }

    @Test
    fun body8MarksTheStateDoneAndRunsThePendingAction() {
        val state = BackState(MutableState(null))
        var ran = false
        // The flow emits 0.5. After that the state is BackDone and the lambda stored in the
        // MutableState has run.
        SuspendBlock(state, MutableState(ParameterlessLambda { ran = true }), null, 8).invoke(DataFlow { c, k -> c.emit(0.5f, k) }, Sink())
        assertSame(BackDone.INSTANCE, state.state.getValue())
        assertTrue(ran)
    }

    @Test
    fun body9SetsTheFlagAndReleasesTheMutex() {
        val flag = MutableStateFlow(false)
        val mutex = Mutex()
        assertEquals(Unit, SuspendBlock(flag, mutex, null, 9).invoke(null, Sink()))
        assertEquals(true, flag.value)
        assertFalse(mutex.b())
    }

    @Test
    fun body10SuspendsOnTheLockAndUnlocksOnceTheConditionEnds() {
        var holds = true
        val mutex = Mutex()
        mutex.c(MutatePriority.Default, Sink())
        val locked = MutableState(false)
        val sink = Sink()
        // While the condition holds, body 10 sets locked to true and returns SUSPENDED. Once holds
        // is false and mutex.a() is called, the Sink gets Unit and locked is false again.
        assertSame(SUSPENDED, SuspendBlock(DeferredCondition { holds }, locked, mutex, null, 10).invoke(null, sink))
        assertEquals(true, locked.getValue())
        holds = false
        mutex.a()
        assertEquals(Unit, sink.result)
        assertEquals(false, locked.getValue())
        assertFalse(mutex.b())
    }

    @Test
    fun body11SavesTheBitmapAndHandsTheResultToTheOwner() {
        var result: CropJobResult? = null
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val job = CropJob(context, Bitmap.CompressFormat.PNG, 90, null) { result = it }
        // The 2 given to SampledBitmap comes back as sampleSize, and the file at the result's uri
        // path is not empty.
        SuspendBlock(job, bitmap, SampledBitmap(bitmap, 2), null, 11).invoke(null, Sink())
        assertSame(bitmap, result!!.bitmap)
        assertEquals(2, result!!.sampleSize)
        assertTrue(File(result!!.uri!!.path!!).length() > 0)
    }

    @Test
    fun body12DrivesTheAnimationBackWhenCancelled() {
        val animation = Animatable(0f)
        val progress = ArrayList<Float>()
        val flow = DataFlow { c, k -> c.emit(0.4f, k).also { progress.add(animation.value) } }
        // The lambda throws CancellationException after the emitted 0.4 has reached the animation,
        // and the body then returns the animation to 0.
        SuspendBlock(ParameterlessLambda { throw CancellationException() }, animation, null, 12).invoke(flow, Sink())
        assertEquals(listOf(0.4f), progress)
        assertEquals(0f, animation.value)
    }

    @Test
    fun body13CancelsNonOverlappingRequestsAndWaitsForTheScroll() {
        val responder = BringIntoViewNode(100f, 100f).apply { O = true }
        val queue = responder.L.queue
        // Each earlier request is given a RequestCancelHandler and appended to the responder's
        // queue. Once body 13 runs, both have failed with CancellationException and the queue
        // holds one entry.
        val old = listOf(FloatRect(0f, 500f, 10f, 510f), FloatRect(0f, 150f, 5f, 155f)).map { bounds ->
            val sink = Sink()
            val entry = BringIntoViewRequest({ bounds }, CancellableTask(1, sink))
            entry.continuation.invokeOnCancellation(RequestCancelHandler(responder.L, 12, entry))
            entry.continuation.result()
            queue.a(queue.u, entry)
            sink
        }
        val sink = Sink()
        val body = SuspendBlock(BringIntoViewRequester(responder), LayoutPosition(0f, 150f), RectProvider { FloatRect(0f, 0f, 10f, 10f) }, null, 13)
        assertSame(SUSPENDED, body.invoke(null, sink))
        old.forEach { assertTrue(it.failure() is CancellationException) }
        assertEquals(1, queue.u)
        // Only after responder.i1(0L) does body 13's Sink receive Unit.
        responder.i1(0L)
        assertEquals(Unit, sink.result)
    }

    @Test
    fun body14WaitsUntilCancelled() {
        val job = Job(null)
        val sink = Sink(job)
        assertSame(SUSPENDED, SuspendBlock(TextInputRequest(), TextInputNode(), null, 14).invoke(InterceptorAwaiter(), sink))
        job.e(null)
        assertTrue(sink.failure() is CancellationException)
    }

    @Test
    fun resumeBeforeInvokeFails() {
        // Every captured value is null and only the label matters. Label 7 is not a resume point,
        // so invokeSuspend throws before any body runs.
        val body = SuspendBlock(null, null, null, null, 0).apply { label = 7 }
        val failure = runCatching { body.invokeSuspend(Unit) }.exceptionOrNull()
        assertEquals("call to 'resume' before 'invoke' with coroutine", failure!!.message)
    }
}
