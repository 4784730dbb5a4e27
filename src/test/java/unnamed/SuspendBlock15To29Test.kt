/*
 * Continues the SuspendBlock checks for kinds 15 through 29, invoking each body with a receiver
 * and a Sink. Some constructors take the kind first, as in SuspendBlock(20, null, store), so
 * argument order depends on the body. collector() builds a FlowCollector2 that records each value,
 * runs an optional hook and returns Unit, so emitting to it never suspends. Synchronous bodies are
 * checked by their return value. Suspending ones return COROUTINE_SUSPENDED and are checked
 * through the Sink once the test has released them.
 */
package unnamed

import android.content.BroadcastReceiver
import androidx.work.CoroutineWorker
import expo.modules.ui.HorizontalPagerProps
import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBroadcastPendingResult

@RunWith(RobolectricTestRunner::class)
class SuspendBlock15To29Test {
    /**
     * The context is empty, so no Job can cancel the bodies this scope is passed to.
     */
    private val scope = CoroutineScopeHandle { EmptyCoroutineContext }

    private fun collector(seen: MutableList<Any?>, onEmit: () -> Unit = {}) = object : FlowCollector2 {
        override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
            seen.add(value)
            // The hook runs after the value is recorded, so it can decide based on how many values
            // have already arrived.
            onEmit()
            return Unit
        }
    }

    @Test
    fun body15WaitsOnTheCurrentInterceptorUntilCancelled() {
        val job = Job(null)
        val sink = Sink(job)
        assertSame(SUSPENDED, SuspendBlock(InterceptorSource(InterceptorAwaiter()), TextInputRequest(), TextInputNode(), null, 15).invoke(scope, sink))
        job.e(null)
        assertTrue(sink.failure() is CancellationException)
    }

    @Test
    fun body16RunsTheBlockInASessionScope() {
        val node = TextInputNode()
        var session: TextInputSessionScope? = null
        // Because the block returns SUSPENDED, body 16 returns SUSPENDED too, and the captured
        // session scope can then be inspected.
        val block: (Any?, Any?) -> Any? = { s, _ -> session = s as TextInputSessionScope; SUSPENDED }
        assertSame(SUSPENDED, SuspendBlock(block, InterceptorSource(null), null, 16).invoke(node, Sink()))
        assertSame(node, session!!.node)
        assertEquals(null, session!!.session.get())
    }

    @Test
    fun body17EmitsTheChannelsValues() {
        val seen = ArrayList<Any?>()
        assertEquals(Unit, SuspendBlock(collector(seen), ProducedValues(1, 2, 3), null, 17).invoke(scope, Sink()))
        assertEquals(listOf(1, 2, 3), seen)
    }

    @Test
    fun body18RunsTheWorkCancelsTheScopeAndFinishesTheBroadcast() {
        val job = Job(null)
        // A real PendingResult is used so that the Robolectric shadow can report whether it was
        // finished.
        val result = BroadcastReceiver.PendingResult(0, null, null, 0, false, false, null, 0, 0)
        var ran = false
        val work: (Any?, Any?) -> Any? = { _, _ -> ran = true; Unit }
        SuspendBlock(ContextScope(job), result, work, null, 18).invoke(null, Sink())
        assertTrue(ran)
        assertFalse(job.isActive)
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(result).future.isDone)
    }

    @Test
    fun body19PutsTheForegroundInfoIntoTheHolder() {
        val holder = f54()
        val worker = object : CoroutineWorker(RuntimeEnvironment.getApplication()) {
            override fun getForegroundInfo(continuation: CoroutineContinuation): Any? = "info"
        }
        SuspendBlock(holder, worker, null, 19).invoke(null, Sink())
        assertEquals("info", holder.s.value)
    }

    @Test
    fun body20EmitsTheCurrentDataThenItsUpdates() {
        val store = DataStore(scope, DataState("data", 1))
        val seen = ArrayList<Any?>()
        // On the first value the hook calls store.h.flow.l with a newer DataState, and the
        // collector then also receives "newer".
        val collector = collector(seen) { if (seen.size == 1) store.h.flow.l(null, DataState("newer", 2)) }
        assertEquals(Unit, SuspendBlock(20, null, store).invoke(collector, Sink()))
        assertEquals(listOf("data", "newer"), seen)
        // When collection ends, the store's collector count is back to 0.
        assertEquals(0, store.collectors.get())
    }

    @Test
    fun body21QueuesTheUpdateAndReturnsItsResult() {
        val store = DataStore(scope, DataState(1, 1))
        val transform: (Any?, Any?) -> Any? = { value, _ -> (value as Int) + 1 }
        // The transform turns 1 into 2. That 2 is both the body's return value and b of the stored
        // DataState.
        assertEquals(2, SuspendBlock(store, transform, null, 21).invoke(scope, Sink()))
        assertEquals(2, (store.h.F() as DataState).b)
    }

    @Test
    fun bodies22And23KeepTheStateTrueWhileTheScheduledBlockRuns() {
        val owner = ScrollableState(ScrollScope(), Mutex(), MutableState(false))
        owner.c.c(MutatePriority.Default, Sink())
        val during = ArrayList<Any?>()
        val block: (Any?, Any?) -> Any? = { receiver, _ -> during.add(receiver); during.add(owner.isScrolling.getValue()) }
        val sink = Sink()
        // Body 23 returns SUSPENDED before the block runs. After owner.c.a(), the block sees the
        // scroll scope with isScrolling true, and when it ends isScrolling is false.
        assertSame(SUSPENDED, SuspendBlock(owner, MutatePriority.UserInput, block, null, 23).invoke(scope, sink))
        assertTrue(during.isEmpty())
        owner.c.a()
        assertEquals(listOf(owner.b, true), during)
        assertEquals(false, owner.isScrolling.getValue())
        assertEquals(Unit, sink.result)
        assertFalse(owner.c.b())
    }

    @Test
    fun body24CollectsIntoAList() {
        val lists = ArrayList<List<Any?>>()
        SuspendBlock(FlowHolder("a", "b"), ListSink { lists.add(it.toList()) }, null, 24).invoke(scope, Sink())
        // The list sink is called after each element with the list so far, so it sees [a] and then
        // [a, b].
        assertEquals(listOf(listOf("a"), listOf("a", "b")), lists)
    }

    @Test
    fun body25RunsTheHandlerThenTheListener() {
        val log = ArrayList<Any?>()
        val request = OtherHandlerRequest()
        SuspendBlock(RequestHandler { r, _ -> log.add(r) }, request, CompletionListener { log.add("listener") }, null, 25).invoke(null, Sink())
        assertEquals(listOf(request, "listener"), log)
    }

    @Test
    fun body26AppliesPendingWorkPerElementAndEndsWithTheChannel() {
        val channel = UnlimitedChannel()
        val applied = ArrayList<Int>()
        // The flag and a pending action are set up before body 26 starts, so its first channel
        // element has work to apply. Afterwards the flag is cleared.
        SnapshotManager.applyRequestSent.set(true)
        Snapshots.global.snapshot!!.pending.add { applied.add(1) }
        channel.trySend(Unit)
        val sink = Sink()
        // Body 26 keeps waiting for channel elements and completes with Unit only after close.
        assertSame(SUSPENDED, SuspendBlock(26, null, channel).invoke(null, sink))
        assertEquals(listOf(1), applied)
        assertFalse(SnapshotManager.applyRequestSent.get())
        channel.close(null)
        assertEquals(Unit, sink.result)
    }

    @Test
    fun body27HandsThePageToTheCallback() {
        val pages = ArrayList<Any?>()
        // The pager's page, 2, reaches the callback exactly once.
        SuspendBlock(PagerState(2), HorizontalPagerProps(), { page: Any? -> pages.add(page) }, null, 27).invoke(scope, Sink())
        assertEquals(listOf(2), pages)
    }

    @Test
    fun body28StoresTheThreeLaunchers() {
        val module = qr3()
        val caller = qr()
        SuspendBlock(28, null, module).invoke(caller, Sink())
        // The caller records the module's fields t, u and v, in that order.
        assertEquals(listOf(module.t, module.u, module.v), caller.registered)
        assertTrue(module.t!!.contract is ln0 && module.u!!.contract is cr2 && module.v!!.callback is ih2)
    }

    @Test
    fun body29ReturnsTheTasksResult() {
        val task = TaskBlock { argument -> "ran $argument" }
        // 5L is passed to the task, and its string comes back as the body's direct result.
        assertEquals("ran 5", SuspendBlock(TaskRunnerOwner(TaskRunnerOwner.Runner()), task, 5L, null, 29).invoke(null, Sink()))
    }
}
