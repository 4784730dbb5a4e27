/*
 * Drives PressScaleCoroutine bodies through Builders.launch on one shared standalone scope and
 * checks three things: the animated value reaches its target scale, some command kinds reach a
 * controller, and a body resumed before invoke fails. In the first test the main looper is idled
 * for two seconds of virtual time before the end values are read. The other launches finish inside
 * launch itself, so their jobs are already inactive when launch returns. Recorder acts as a
 * completion so the failure can be read afterwards.
 */
package unnamed

import android.os.Looper
import java.time.Duration
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Keeps what it is resumed with. */
class Recorder : CoroutineContinuation {
    /**
     * Null until resumeWith is called; after that it holds either a plain value or a
     * ResultChecks.Failure.
     */
    var result: Any? = null

    override fun getContext(): CoroutineContext = EmptyCoroutineContext

    override fun resumeWith(result: Any?) {
        this.result = result
    }
}

@RunWith(RobolectricTestRunner::class)
class PressScaleCoroutineTest {
    /**
     * Every launch in this class uses this one scope.
     */
    private val scope = StandaloneCoroutine(EmptyCoroutineContext, null)

    @Test
    fun animatesToFullSizeWhenEnabledElseScaledDown() {
        val spec = MotionSpec(1000)
        val enabled = AnimatedValue(0f)
        val disabled = AnimatedValue(0f)
        // Both bodies share one spec, so the boolean is the only difference between them.
        val jobs = listOf(
            Builders.launch(scope, null, null, PressScaleCoroutine(enabled, true, spec, null), 3),
            Builders.launch(scope, null, null, PressScaleCoroutine(disabled, false, spec, null), 3),
        )
        assertTrue(jobs.all { it.isActive })
        assertEquals(0f, enabled.value, 0f)
        // Idles the main looper for two seconds of virtual time before the end values are read:
        // 1.0 when enabled and 0.8 when disabled, both starting from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(1.0f, enabled.value, 0f)
        assertEquals(0.8f, disabled.value, 0f)
        assertFalse(jobs.any { it.isActive })
    }

    @Test
    fun forwardsCommandsSeventeenToNineteenToTheController() {
        val host = ControllerHost()
        // Ordinal 3 lies outside the 17 to 19 range. After all four launches the controller shows
        // flag false, state true and exactly one refresh.
        for (ordinal in listOf(17, 18, 19, 3)) {
            val job = Builders.launch(scope, null, null, PressScaleCoroutine(CommandKind(ordinal), host, true, null), 3)
            // The job is inactive as soon as launch returns, so each of these bodies finishes
            // synchronously.
            assertFalse(job.isActive)
        }
        assertEquals(false, host.controller.flag)
        assertEquals(true, host.controller.state)
        assertEquals(1, host.controller.refreshes)
    }

    @Test
    fun resumeBeforeInvokeFailsIntoTheCompletion() {
        val completion = Recorder()
        val body = PressScaleCoroutine(CommandKind(17), ControllerHost(), true, completion)
        // No invoke has run, and label 4 is set by hand, so resumeWith delivers an
        // IllegalStateException to the completion instead of throwing it.
        body.label = 4
        body.resumeWith(Unit)
        val failure = (completion.result as ResultChecks.Failure).exception
        assertTrue(failure is IllegalStateException)
        assertEquals("call to 'resume' before 'invoke' with coroutine", failure.message)
    }
}
