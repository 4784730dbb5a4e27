package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.util.Log

import androidx.work.CoroutineWorker

import expo.modules.ui.HorizontalPagerProps

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URI
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the bodies of several suspend lambdas; [caseId] selects the body that runs.
 */
class SuspendBlock :
    SuspendLambdaBase,
    Function2<Any?, Any?, Any?> {
    /**
     * Selects the body. Ids 0 to 28 have their own branches, and any other id runs the final
     * branch.
     */
    @JvmField
    val caseId: Int
    @JvmField
    val extra: Any?
    @JvmField
    var label: Int = 0
    /**
     * Holds a captured value and also keeps locals alive across suspensions. For example, bodies
     * 19, 26 and 28 store their state here before suspending.
     */
    @JvmField
    var first: Any? = null
    /**
     * Like first, this is reused as suspension storage. Bodies 20 and 28 receive the scope
     * argument here instead of in first.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets all three captured values. super(2, na) declares a two-argument lambda.
     */
    constructor(first: Any?, second: Any?, extra: Any?, na: CoroutineContinuation?, caseId: Int) : super(2, na) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.extra = extra
    }

    /**
     * first stays null. For most ids using this form, create fills it with the scope argument
     * afterwards.
     */
    constructor(second: Any?, extra: Any?, na: CoroutineContinuation?, caseId: Int) : super(2, na) {
        this.caseId = caseId
        this.second = second
        this.extra = extra
    }

    /**
     * Only extra is captured. Depending on the id, the scope argument goes into second or is not
     * used.
     */
    constructor(caseId: Int, na: CoroutineContinuation?, extra: Any?) : super(2, na) {
        this.caseId = caseId
        this.extra = extra
    }

    /**
     * Each call builds a new instance, so label and the stored fields are never shared between
     * runs. Ids outside 0 to 28 are rebuilt with id 29.
     */
    override fun create(scopeOrContext: Any?, na: CoroutineContinuation?): CoroutineContinuation {
        val continuationImpl: SuspendBlock

        when (caseId) {
            0 -> continuationImpl = SuspendBlock(first as zh5?, second as za6?, extra as g42?, na, 0)
            1 -> continuationImpl = SuspendBlock(first as Function2<*, *, *>?, second, extra as CoroutineScopeHandle?, na, 1)
            2 -> {
                continuationImpl = SuspendBlock(second as k73?, extra as Function2<*, *, *>?, na, 2)
                continuationImpl.first = scopeOrContext
            }
            3 -> {
                continuationImpl = SuspendBlock(second as a83?, extra as yb?, na, 3)
                continuationImpl.first = scopeOrContext
            }
            4 -> {
                continuationImpl = SuspendBlock(second as b83?, extra as yb?, na, 4)
                continuationImpl.first = scopeOrContext
            }
            5 -> {
                continuationImpl = SuspendBlock(second as gr8?, extra as yi5?, na, 5)
                continuationImpl.first = scopeOrContext
            }
            6 -> continuationImpl = SuspendBlock(first as i97?, second as Context?, extra as bc3?, na, 6)
            7 -> continuationImpl = SuspendBlock(first as ev?, second as URI?, extra as File?, na, 7)
            8 -> {
                continuationImpl = SuspendBlock(second as x96?, extra as yi5?, na, 8)
                continuationImpl.first = scopeOrContext
            }
            9 -> continuationImpl = SuspendBlock(second as s08?, extra as ao8?, na, 9)
            10 -> continuationImpl = SuspendBlock(first as o13?, second as yi5?, extra as ao8?, na, 10)
            11 -> continuationImpl = SuspendBlock(first as fb0?, second as Bitmap?, extra as g50?, na, 11)
            12 -> {
                continuationImpl = SuspendBlock(second as k73?, extra as hj?, na, 12)
                continuationImpl.first = scopeOrContext
            }
            13 -> continuationImpl = SuspendBlock(first as eg0?, second as ho5?, extra as f5?, na, 13)
            14 -> {
                continuationImpl = SuspendBlock(second as u56?, extra as a66?, na, 14)
                continuationImpl.first = scopeOrContext
            }
            15 -> continuationImpl = SuspendBlock(first as br0?, second as u56?, extra as a66?, na, 15)
            16 -> {
                continuationImpl = SuspendBlock(second as Function2<*, *, *>?, extra as br0?, na, 16)
                continuationImpl.first = scopeOrContext
            }
            17 -> {
                continuationImpl = SuspendBlock(second as FlowCollector2?, extra as nr0?, na, 17)
                continuationImpl.first = scopeOrContext
            }
            18 -> continuationImpl = SuspendBlock(
                first as ja1?,
                second as BroadcastReceiver.PendingResult?,
                extra as Function2<*, *, *>?,
                na,
                18,
            )
            19 -> continuationImpl = SuspendBlock(second as f54?, extra as CoroutineWorker?, na, 19)
            20 -> {
                // This body reads the scope argument from second, not from first.
                continuationImpl = SuspendBlock(20, na, extra as qj1?)
                continuationImpl.second = scopeOrContext
            }
            21 -> {
                continuationImpl = SuspendBlock(second as qj1?, extra as Function2<*, *, *>?, na, 21)
                continuationImpl.first = scopeOrContext
            }
            22 -> {
                continuationImpl = SuspendBlock(second as kt1?, extra as Function2<*, *, *>?, na, 22)
                continuationImpl.first = scopeOrContext
            }
            23 -> continuationImpl = SuspendBlock(first as kt1?, second as dj5?, extra as Function2<*, *, *>?, na, 23)
            24 -> {
                continuationImpl = SuspendBlock(second as wz3?, extra as rx2?, na, 24)
                continuationImpl.first = scopeOrContext
            }
            25 -> continuationImpl = SuspendBlock(first as zh5?, second as v03?, extra as g42?, na, 25)
            26 -> continuationImpl = SuspendBlock(26, na, extra as hh0?)
            27 -> continuationImpl = SuspendBlock(
                first as bt1?,
                second as HorizontalPagerProps?,
                extra as Function1<*, *>?,
                na,
                27,
            )
            28 -> {
                continuationImpl = SuspendBlock(28, na, extra as qr3?)
                continuationImpl.second = scopeOrContext
            }
            else -> continuationImpl = SuspendBlock(first as q34?, second as ca6?, extra as Long?, na, 29)
        }

        return continuationImpl
    }

    /**
     * For ids 14, 15 and 16 the caller always gets COROUTINE_SUSPENDED, even when the body
     * finished without suspending. The body's own return value is dropped.
     */
    override fun invoke(object0: Any?, object1: Any?): Any? {
        return when (caseId) {
            14, 15, 16 -> {
                (create(object0, object1 as CoroutineContinuation?) as SuspendBlock).invokeSuspend(Unit)
                CoroutineIntrinsics.COROUTINE_SUSPENDED
            }
            else -> (create(object0, object1 as CoroutineContinuation?) as SuspendBlock).invokeSuspend(Unit)
        }
    }

    /**
     * label 0 marks the first entry. Any other label is a resume point, and an unknown label
     * raises the "resume before invoke" error.
     */
    public override fun invokeSuspend(`$result`: Any?): Any? {
        var obj: Any? = null
        // Each branch passes the incoming result through ResultChecks.throwOnFailure before it reads any stored state.
        if (caseId == 0) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val handler = first as zh5
                    val request = second as za6
                    label = 1
                    if (handler.b(request, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The listener runs only after the handler has completed. It is skipped if the handler
            // throws, and it may be null.
            val listener = extra as g42?
            listener?.a()
            return Unit
        } else if (caseId == 1) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val block = first as Function2<Any?, Any?, Any?>
                    val argument = second
                    label = 1
                    if (block.invoke(argument, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // This runs only after the block has completed normally.
            vc3.o(extra as CoroutineScopeHandle, gb())
            return Unit
        } else if (caseId == 2) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    val holder = ew6(0)
                    val flow = mz8.m(second as k73)
                    val collector = nb(holder, scope, extra as Function2<*, *, *>, 0)
                    label = 1
                    // The body returns Unit only after the whole flow has been collected.
                    if (flow.collect(collector, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 3) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val item = first as mq1
                    val action = second as a83
                    val owner = (extra as yb).k as xb
                    label = 1
                    if (action.invoke(owner, item, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 4) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val pair = first as Pair<*, *>
                    val item = pair.first as mq1
                    val payload = pair.second
                    val action = second as b83
                    val owner = (extra as yb).k as xb
                    label = 1
                    if (action.i(owner, item, payload, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 5) {
            val source = second as gr8
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val value = first as yb6
                    val flow = mz8.m(yk(1, source))
                    val collector = nb(value, source, extra as yi5, 1)
                    label = 1
                    if (flow.collect(collector, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 6) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val launcher = first as i97
                    val context = second as Context
                    val options = extra as bc3
                    label = 1
                    // The return value of launcher.x is ignored. The body always reports
                    // suspension and returns Unit only when it is resumed at label 1.
                    launcher.x(context, options, this)
                    obj = objRef
                }
                1 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    obj = Unit
                }
                else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
            return obj
        } else if (caseId == 7) {
            val uri = second as URI
            val downloader = first as ev
            val file = extra as File
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> ResultChecks.throwOnFailure(`$result`)
                1 -> {}
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            try {
                val response: Any?
                if (label == 0) {
                    label = 1
                    response = ev.b(downloader, uri, this)
                    if (response === objRef) return objRef
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    response = `$result`
                }
                // The download stream is closed even when the copy fails. The copy uses an
                // 8192-byte buffer and returns the number of bytes written.
                val bytesCopied = (response as Closeable).use { closeable ->
                    val input = closeable as InputStream
                    // FileOutputStream truncates an existing file, so a failed copy can leave a
                    // partial or empty file behind.
                    FileOutputStream(file).use { output -> p15.m(input, output, 8192) }
                }
                // An empty download is only logged. The file URI is still returned.
                if (bytesCopied == 0L) {
                    Log.w(
                        "ExpoAsset",
                        "Asset downloaded to $file is empty. It might be conflicting with another asset, or corrupted.",
                    )
                }
                return Uri.fromFile(file)
            } catch (ex: Exception) {
                // Every Exception from the download or the copy is rethrown wrapped with the URL.
                // This includes java.util.concurrent.CancellationException, which is an Exception.
                throw f46("Unable to download asset from url: $uri", ex)
            }
        } else if (caseId == 8) {
            val state = second as x96
            val flow = first as DataFlow?
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        val collector = mf(2, state)
                        // The field is cleared before suspending, because the flow is needed only
                        // for this collect call.
                        first = null
                        label = 1
                        if (flow!!.collect(collector, this) === objRef) return objRef
                    } catch (exception: CancellationException) {
                        // Every cancellation, whether during collect, on resume or during the
                        // final step, sets p30.a before it is rethrown.
                        state.a.setValue(p30.a)
                        throw exception
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (exception: CancellationException) {
                        state.a.setValue(p30.a)
                        throw exception
                    }
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            try {
                // n30.a is set only after collection has completed normally.
                state.a.setValue(n30.a)
                ((extra as yi5).getValue() as k73).invoke()
            } catch (exception: CancellationException) {
                state.a.setValue(p30.a)
                throw exception
            }
            return Unit
        } else if (caseId == 9) {
            val flag = second as s08
            val mutex = extra as ao8
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            var failure: Throwable? = null
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        // The flag is set before waiting for the lock, so it is already set while
                        // this call is queued.
                        flag.l(null, true)
                        label = 1
                        if (mutex.c(dj5.PreventUserInput, this) === objRef) return objRef
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                2 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    return Unit
                }
                3 -> {
                    val pending = first as Throwable
                    ResultChecks.throwOnFailure(`$result`)
                    throw pending
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // On failure the mutex is released first and the failure is rethrown afterwards. The
            // failure is parked in first with label 3 so the rethrow survives the suspension of
            // the release call.
            if (failure != null) {
                // The release runs only while the mutex is still held. If it isn't, the failure is
                // thrown directly.
                if (mutex.b()) {
                    val release = v80(mutex, null)
                    first = failure
                    label = 3
                    if (vd.v(flag, release, this) === objRef) return objRef
                }
                throw failure
            }
            // The normal path also releases through vd.v with label 2, so both exits give the
            // mutex back.
            if (mutex.b()) {
                val release = v80(mutex, null)
                label = 2
                if (vd.v(flag, release, this) === objRef) return objRef
            }
            return Unit
        } else if (caseId == 10) {
            val condition = first as o13
            val mutex = extra as ao8
            val locked = second as yi5
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    // When the condition is false nothing is locked, and the check below finds the
                    // flag unset.
                    if (condition.a()) {
                        locked.setValue(true)
                        label = 1
                        if (mutex.c(dj5.PreventUserInput, this) === objRef) return objRef
                    }
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The unlock happens only when this call set the flag, the mutex is still held and the
            // condition no longer holds. Otherwise the lock stays in place.
            if ((locked.getValue() as Boolean) && mutex.b() && !condition.a()) {
                locked.setValue(false)
                mutex.a()
            }
            return Unit
        } else if (caseId == 11) {
            val bitmap = second as Bitmap
            val owner = first as fb0
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val rect: Rect = fc0.a
                    val uri = fc0.r(owner.s, bitmap, owner.I, owner.J, owner.K)
                    val flags = (extra as g50).t
                    val item = db0(bitmap, uri, null, flags)
                    label = 1
                    if (fb0.a(owner, item, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 12) {
            val flow = first as DataFlow?
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            var cancelled = false
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        val collector = mf(3, extra as hj)
                        first = null
                        label = 1
                        if (flow!!.collect(collector, this) === objRef) return objRef
                    } catch (exception: CancellationException) {
                        cancelled = true
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (exception: CancellationException) {
                        cancelled = true
                    }
                }
                2 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The pending action runs only when collection ended normally. If it is cancelled, the
            // animation is reset instead.
            if (!cancelled) {
                try {
                    (second as k73).invoke()
                    return Unit
                } catch (exception: CancellationException) {
                    // Cancelled: fall through and reset the animation.
                }
            }
            val animation = extra as hj
            first = null
            label = 2
            // A cancellation of either the collect or the action ends here, with the animation
            // driven back to 0.0f. Other exceptions propagate without a reset.
            if (hj.b(animation, 0.0f, null, null, null, this, 14) === objRef) return objRef
            return Unit
        } else if (caseId == 13) {
            val owner = first as eg0
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val responder = owner.G
                    val request = cg0(owner, second as ho5, extra as f5)
                    label = 1
                    // If there are no bounds, or k91.h1 reports nothing to do, the call completes
                    // at once without queuing a request.
                    val bounds = request.invoke() as vu6?
                    var outcome: Any?
                    if (bounds != null && !k91.h1(responder, bounds, 0L, 0L, 3)) {
                        val continuation = CancellableTask(1, CoroutineHelpers.intercepted(this))
                        continuation.initCancellability()
                        val entry = h91(request, continuation)
                        val requests = responder.L
                        val queue = requests.s as aj5
                        val current = request.invoke() as vu6?
                        if (current == null) {
                            continuation.resumeWith(Unit)
                        } else {
                            continuation.invokeOnCancellation(t(requests, 12, entry))
                            val range = 0.until(queue.u)
                            val start = range.first
                            var index = range.last
                            var inserted = false
                            // Walk the queued requests from the newest to the oldest.
                            if (start <= index) {
                                while (true) {
                                    val existing = (queue.s[index] as h91).a.invoke() as vu6?
                                    if (existing != null) {
                                        val overlap = current.g(existing)
                                        if (overlap == current) {
                                            queue.a(index + 1, entry)
                                            inserted = true
                                            break
                                        }
                                        // An entry whose overlap with the new bounds is neither of
                                        // the two is cancelled with this cause. Entries that
                                        // contain the new bounds stop the walk and take the
                                        // request just after them.
                                        if (overlap != existing) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call",
                                            )
                                            var i = queue.u - 1
                                            if (index <= i) {
                                                while (true) {
                                                    (queue.s[index] as h91).b.cancel(cause)
                                                    if (i == index) {
                                                        break
                                                    }
                                                    i--
                                                }
                                            }
                                        }
                                    }
                                    if (index == start) {
                                        break
                                    }
                                    index--
                                }
                            }
                            // When no queued entry contains the new bounds, the request goes to
                            // the front of the queue.
                            if (!inserted) {
                                queue.a(0, entry)
                            }
                            // Processing is started only when responder.O is false, so an active
                            // responder is not started twice.
                            if (!responder.O) {
                                responder.i1(0L)
                            }
                        }
                        // Any value other than COROUTINE_SUSPENDED is folded to Unit, so the
                        // caller never sees the continuation's result.
                        outcome = continuation.result()
                        if (outcome !== objRef) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 14) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val awaiter = first as ne7
                    label = 1
                    awaiter.a(this)
                    obj = objRef
                }
                1 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    Unreachable.fail()
                }
                else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
            return obj
        } else if (caseId == 15) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val source = first as br0
                    val flow = mz8.m(vf(16, source))
                    val collector = SuspendBlock(second as u56?, extra as a66?, null, 14)
                    label = 1
                    if (vd.v(flow, collector, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The interceptor flow is expected to collect forever, so reaching this line is
            // treated as an error.
            Failures.illegalState("Interceptors flow should never terminate.")
            return obj
        } else if (caseId == 16) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val target = first as a66
                    // The reference starts empty for each run of the block.
                    val reference = AtomicReference<Any?>(null)
                    val scope = ar0(target, reference, extra as br0)
                    val block = second as Function2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(scope, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            Unreachable.fail()
            return obj
        } else if (caseId == 17) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    val collector = second as FlowCollector2
                    val context = (extra as nr0).i(scope)
                    label = 1
                    val emitted = uz8.v(collector, context, true, this)
                    if (emitted === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 18) {
            val pendingResult = second as BroadcastReceiver.PendingResult
            val scope = first as ja1
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            var failure: Throwable? = null
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        val block = nc1(extra as Function2<*, *, *>, null, 0)
                        label = 1
                        if (ScopeUtils.runScoped(block, this) === objRef) return objRef
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            try {
                try {
                    // A plain CancellationException with no cause is treated as normal
                    // cancellation and is not logged. Any other failure, or a cancellation that
                    // carries a cause, is logged.
                    if (failure != null && (failure !is CancellationException || failure.cause != null)) {
                        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", failure)
                    }
                } catch (th: Throwable) {
                    vc3.o(scope, null)
                    throw th
                }
                // The scope is cancelled on both paths, and finish() then runs even if logging or
                // cancelling throws. This way the broadcast is always released.
                vc3.o(scope, null)
            } catch (th: Throwable) {
                try {
                    // An IllegalStateException from finish() is only logged, so it cannot hide the
                    // original failure that is rethrown below.
                    pendingResult.finish()
                } catch (e: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                }
                throw th
            }
            try {
                pendingResult.finish()
            } catch (e: IllegalStateException) {
                Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
            }
            return Unit
        } else if (caseId == 19) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val holder: f54
            val info: Any?
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    holder = second as f54
                    val worker = extra as CoroutineWorker
                    // The holder is saved in first so it is still available after
                    // getForegroundInfo suspends.
                    first = holder
                    label = 1
                    info = worker.getForegroundInfo(this)
                    if (info === objRef) return objRef
                }
                1 -> {
                    holder = first as f54
                    ResultChecks.throwOnFailure(`$result`)
                    info = `$result`
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // holder.s receives the foreground info only after the call succeeds. A failure
            // propagates without touching it.
            holder.s.i(info)
            return Unit
        } else if (caseId == 20) {
            val store = extra as qj1
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val collector: FlowCollector2
            val current: m08

            when (label) {
                0, 1 -> {
                    val loaded: Any?
                    if (label == 0) {
                        ResultChecks.throwOnFailure(`$result`)
                        collector = second as FlowCollector2
                        // The collector is written back to second so it is available again when
                        // the body resumes at label 1.
                        second = collector
                        label = 1
                        loaded = Builders.withContext(store.c.getCoroutineContext(), bj1(store, null, 2), this)
                        if (loaded === objRef) return objRef
                    } else {
                        collector = second as FlowCollector2
                        ResultChecks.throwOnFailure(`$result`)
                        loaded = `$result`
                    }
                    current = loaded as m08
                    // A th1 result is emitted to the collector first. The pipeline below then runs
                    // with it as the current value.
                    if (current is th1) {
                        val value = current.b
                        second = collector
                        first = current
                        label = 2
                        if (collector.emit(value, this) === objRef) return objRef
                    } else {
                        // uw8 ends in an error and ws6 rethrows its stored throwable. tu2
                        // completes without emitting, and any other m08 falls through to the
                        // pipeline.
                        if (current is uw8) {
                            Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return obj
                        }
                        if (current is ws6) {
                            throw current.b
                        }
                        if (current is tu2) {
                            return Unit
                        }
                    }
                }
                2 -> {
                    current = first as th1
                    collector = second as FlowCollector2
                    ResultChecks.throwOnFailure(`$result`)
                }
                3 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }

            val source = store.h.s as s08
            val reader = bj1(store, null, 0)
            val started = zy2(reader, source)
            val filter = cj1(2, null, 0)
            val filtered = hz2(started, filter, 0)
            val mapper = px(3, null, current)
            val mapped = zy2(filtered, mapper)
            val flow = gj1(0, mapped)
            val completion = dj1(store, null)
            val pipeline = xy2(flow, completion)

            // Both fields are cleared before the last collect, because nothing stored in them is
            // read after label 3.
            second = null
            first = null
            label = 3
            // An nj8 collector makes the body throw its s instead of collecting.
            if (collector is nj8) {
                throw collector.s
            }
            val emitted = pipeline.collect(collector, this)
            if (emitted === objRef) return objRef
            return Unit
        } else if (caseId == 21) {
            val store = second as qj1
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    val deferred = ly3.c()
                    val current = store.h.F()
                    val message = ra5(extra as Function2<*, *, *>, deferred, current, scope.getCoroutineContext())
                    val queue = store.l
                    val sent = (queue.u as hh0).a(message)
                    // A wr0 result means the queue is closed. Its cause is rethrown, or ry0 is
                    // thrown when the close carried no cause. An xr0 result fails the check, and
                    // any other result counts as accepted.
                    if (sent is wr0) {
                        val cause = sent.a
                        throw cause ?: ry0("Channel was closed normally")
                    }
                    if (sent !is xr0) {
                        // Only the sender that moves the counter from 0 to 1 starts the consumer
                        // through Builders.launch. For example, with three quick sends the counter reads 0,
                        // 1 and 2, so one consumer is launched. Later senders only enqueue.
                        if (((queue.v as gd3).t as AtomicInteger).getAndIncrement() == 0) {
                            Builders.launch(queue.s as CoroutineScopeHandle, null, null, gs2(23, null, queue), 3)
                        }
                        // The caller resumes with the deferred's value, so this body returns the
                        // queued block's result rather than Unit.
                        label = 1
                        obj = deferred.u(this)
                    } else {
                        Failures.illegalState("Check failed.")
                    }
                }
                1 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    obj = `$result`
                }
                else -> Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            }
            return obj
        } else if (caseId == 22) {
            val state = (second as kt1).d
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as cd7
                    // The state is true exactly while the block runs. It is reset to false on
                    // success and on any throwable.
                    state.setValue(true)
                    try {
                        val block = extra as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === objRef) return objRef
                    } catch (th0: Throwable) {
                        state.setValue(false)
                        throw th0
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (th0: Throwable) {
                        state.setValue(false)
                        throw th0
                    }
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            state.setValue(false)
            return Unit
        } else if (caseId == 23) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val owner = first as kt1
                    val scheduler = owner.c
                    val handle = owner.b
                    val priority = second as dj5
                    // The block is wrapped in body 22, so the state flag covers the run that hj5
                    // schedules.
                    val block = SuspendBlock(owner, extra as Function2<*, *, *>?, null, 22)
                    label = 1
                    if (ScopeUtils.runScoped(hj5(priority, scheduler, block, handle, null), this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 24) {
            val scope = first as CoroutineScopeHandle?
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val list = ArrayList<Any?>()
                    val flow = (second as wz3).a()
                    val collector = nb(list, scope, extra as rx2, 3)
                    first = null
                    label = 1
                    if (flow.collect(collector, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 25) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val handler = first as zh5
                    val request = second as v03
                    label = 1
                    if (handler.b(request, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            val listener = extra as g42?
            listener?.a()
            return Unit
        } else if (caseId == 26) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val channel: lr0
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    channel = extra as hh0
                }
                1 -> channel = first as lr0
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            try {
                val iterator: eh0
                var hasNext: Any?
                if (label == 0) {
                    iterator = eh0(extra as hh0)
                    first = channel
                    second = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === objRef) return objRef
                } else {
                    iterator = second as eh0
                    ResultChecks.throwOnFailure(`$result`)
                    hasNext = `$result`
                }
                // The element is consumed before the pending check. The loop resumes at label 1
                // for every receive, with the channel and iterator stored in first and second.
                while (hasNext as Boolean) {
                    iterator.c()
                    nd3.b.set(false)
                    val pending = synchronized(su7.c) {
                        val current = su7.j.h
                        current != null && current.h()
                    }
                    if (pending) {
                        su7.a()
                    }
                    first = channel
                    second = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === objRef) return objRef
                }
            } catch (th: Throwable) {
                // On any throwable the channel is handed to ly3.l with the cause before
                // rethrowing.
                ly3.l(channel, th)
                throw th
            }
            // channel.e(null) runs only when iteration ends with no more elements.
            channel.e(null)
            return Unit
        } else if (caseId == 27) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val owner = first as bt1
                    val flow = mz8.m(ck3(owner, 2))
                    val action = bz2(second as HorizontalPagerProps, 4, extra as Function1<*, *>)
                    label = 1
                    val latest = cw6()
                    if (flow.collect(bz2(latest, 0, action), this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            return Unit
        } else if (caseId == 28) {
            val target = extra as qr3
            val source = second as qr?
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val secondOwner: qr3
            val secondResult: Any?

            when (label) {
                0, 1 -> {
                    val firstOwner: qr3
                    val firstResult: Any?
                    if (label == 0) {
                        ResultChecks.throwOnFailure(`$result`)
                        val selector = ln0(target, 0)
                        val handler = di3(target)
                        second = source
                        first = target
                        label = 1
                        // source is assumed non-null here, and the same assumption holds for the
                        // later calls.
                        firstResult = source!!.a(selector, handler, this)
                        if (firstResult === objRef) return objRef
                        firstOwner = target
                    } else {
                        firstOwner = first as qr3
                        ResultChecks.throwOnFailure(`$result`)
                        firstResult = `$result`
                    }
                    // The three results are stored in order into t, u and v. Labels 1, 2 and 3 are
                    // the resume points after each call.
                    firstOwner.t = firstResult as `as`
                    val nextSelector = cr2(target, 1)
                    val nextHandler = jr3(0, target)
                    second = source
                    first = target
                    label = 2
                    secondResult = source!!.a(nextSelector, nextHandler, this)
                    if (secondResult === objRef) return objRef
                    secondOwner = target
                }
                2 -> {
                    secondOwner = first as qr3
                    ResultChecks.throwOnFailure(`$result`)
                    secondResult = `$result`
                }
                3 -> {
                    val owner = first as qr3
                    ResultChecks.throwOnFailure(`$result`)
                    owner.v = `$result` as `as`
                    return Unit
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            secondOwner.u = secondResult as `as`

            val lastSelector = ln0(target, 1)
            val lastHandler = ih2(target)
            second = null
            first = target
            label = 3
            val lastResult = source!!.a(lastSelector, lastHandler, this)
            if (lastResult === objRef) return objRef
            target.v = lastResult as `as`
            return Unit
        } else {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val runner = (first as q34).c
                    // A null extra is passed on as a null Long.
                    val task = eb0(second as ca6, extra as Long?, null, 4)
                    label = 1
                    val outcome = runner.a(nc1(task, null, 2), this)
                    // Unlike most bodies, this one returns the runner's result rather than Unit.
                    return if (outcome !== objRef) outcome else objRef
                }
                1 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    return `$result`
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
    }
}
