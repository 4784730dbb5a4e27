/*
 * Runs many small suspend bodies through one resumable class: each SuspendBlock carries a caseId
 * that picks one body, plus up to three captured values in first, second and extra. A caller
 * starts a body through invoke, which calls create to build a fresh instance with the same caseId
 * and captured values, and then runs invokeSuspend on that instance. Several bodies also take
 * invoke's first argument as a scope or as a value to work on. invokeSuspend is a state machine:
 * label records the suspension point reached, and first and second also store values that must
 * survive a suspension. When a step returns COROUTINE_SUSPENDED the body returns it at once, and a
 * later resume re-enters invokeSuspend with the step's result and the saved label. The bodies
 * cover request handling, snapshot-flow collection, an asset download, back-gesture and scroll
 * state, mutex-guarded work, bring-into-view requests, text-input interceptors, broadcast
 * completion, store reads and updates, and a snapshot apply loop.
 */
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
     * Set at construction and never changed. create copies it into the new instance, except that
     * any value outside 0 to 28 becomes 29. invokeSuspend branches on it and sends every value it
     * does not list to the final task-runner body.
     */
    @JvmField
    val caseId: Int
    /**
     * Third captured value, set by every constructor and read-only afterwards. Depending on caseId
     * it holds a listener, scope, state, mutex, store, lambda, channel, holder or a Long.
     */
    @JvmField
    val extra: Any?
    @JvmField
    var label: Int = 0
    /**
     * First captured value. create fills it from invoke's first argument for bodies 2, 3, 4, 5, 8,
     * 12, 14, 16, 17, 21, 22 and 24. Several bodies also keep a saved local here across a
     * suspension, as bodies 19 and 28 do. Bodies 8, 12 and 24 set it to null before a long collect
     * so the instance stops holding what it pointed to.
     */
    @JvmField
    var first: Any? = null
    /**
     * Second captured value. Bodies 20 and 28 receive invoke's first argument here instead of in
     * first. Bodies 20, 26 and 28 also store locals here across suspensions, and bodies 20 and 28
     * clear it before their last suspending call.
     */
    @JvmField
    var second: Any? = null

    /**
     * Sets all three captured values, for the bodies whose create call copies first, second and
     * extra.
     */
    constructor(first: Any?, second: Any?, extra: Any?, na: CoroutineContinuation?, caseId: Int) : super(2, na) {
        this.caseId = caseId
        this.first = first
        this.second = second
        this.extra = extra
    }

    /**
     * Leaves first null. create sets it from invoke's argument for most bodies built this way,
     * while bodies 9 and 19 start with it empty; body 19 later uses it to save its holder.
     */
    constructor(second: Any?, extra: Any?, na: CoroutineContinuation?, caseId: Int) : super(2, na) {
        this.caseId = caseId
        this.second = second
        this.extra = extra
    }

    /**
     * Takes caseId first and sets only extra. first and second stay null until create or the body
     * writes them; for bodies 20 and 28, create puts invoke's argument into second.
     */
    constructor(caseId: Int, na: CoroutineContinuation?, extra: Any?) : super(2, na) {
        this.caseId = caseId
        this.extra = extra
    }

    /**
     * Builds the instance that actually runs: a new SuspendBlock with this one's captured values
     * cast to the types its body expects and bound to continuation na, so label starts at 0 on
     * every start. A capture of the wrong type fails here with a ClassCastException, while null
     * passes the nullable casts. scopeOrContext goes into first for the scope-taking bodies and
     * into second for bodies 20 and 28; bodies built with all three values, and bodies 9, 19 and
     * 26, do not keep it.
     */
    override fun create(scopeOrContext: Any?, na: CoroutineContinuation?): CoroutineContinuation {
        val continuationImpl: SuspendBlock

        when (caseId) {
            0 -> continuationImpl = SuspendBlock(first as RequestHandler?, second as HandlerRequest?, extra as CompletionListener?, na, 0)
            1 -> continuationImpl = SuspendBlock(first as Function2<*, *, *>?, second, extra as CoroutineScopeHandle?, na, 1)
            2 -> {
                continuationImpl = SuspendBlock(second as ParameterlessLambda?, extra as Function2<*, *, *>?, na, 2)
                continuationImpl.first = scopeOrContext
            }
            3 -> {
                continuationImpl = SuspendBlock(second as OwnerItemAction?, extra as ActionOwnerHolder?, na, 3)
                continuationImpl.first = scopeOrContext
            }
            4 -> {
                continuationImpl = SuspendBlock(second as OwnerItemPayloadAction?, extra as ActionOwnerHolder?, na, 4)
                continuationImpl.first = scopeOrContext
            }
            5 -> {
                continuationImpl = SuspendBlock(second as ObservedSource?, extra as MutableState?, na, 5)
                continuationImpl.first = scopeOrContext
            }
            6 -> continuationImpl = SuspendBlock(first as WidgetContentLauncher?, second as Context?, extra as LaunchOptions?, na, 6)
            7 -> continuationImpl = SuspendBlock(first as AssetDownloader?, second as URI?, extra as File?, na, 7)
            8 -> {
                continuationImpl = SuspendBlock(second as BackState?, extra as MutableState?, na, 8)
                continuationImpl.first = scopeOrContext
            }
            9 -> continuationImpl = SuspendBlock(second as MutableStateFlow?, extra as Mutex?, na, 9)
            10 -> continuationImpl = SuspendBlock(first as DeferredCondition?, second as MutableState?, extra as Mutex?, na, 10)
            11 -> continuationImpl = SuspendBlock(first as CropJob?, second as Bitmap?, extra as SampledBitmap?, na, 11)
            12 -> {
                continuationImpl = SuspendBlock(second as ParameterlessLambda?, extra as Animatable?, na, 12)
                continuationImpl.first = scopeOrContext
            }
            13 -> continuationImpl = SuspendBlock(first as BringIntoViewRequester?, second as LayoutPosition?, extra as RectProvider?, na, 13)
            14 -> {
                continuationImpl = SuspendBlock(second as TextInputRequest?, extra as TextInputNode?, na, 14)
                continuationImpl.first = scopeOrContext
            }
            15 -> continuationImpl = SuspendBlock(first as InterceptorSource?, second as TextInputRequest?, extra as TextInputNode?, na, 15)
            16 -> {
                continuationImpl = SuspendBlock(second as Function2<*, *, *>?, extra as InterceptorSource?, na, 16)
                continuationImpl.first = scopeOrContext
            }
            17 -> {
                continuationImpl = SuspendBlock(second as FlowCollector2?, extra as ProducedValues?, na, 17)
                continuationImpl.first = scopeOrContext
            }
            18 -> continuationImpl = SuspendBlock(
                first as ContextScope?,
                second as BroadcastReceiver.PendingResult?,
                extra as Function2<*, *, *>?,
                na,
                18,
            )
            19 -> continuationImpl = SuspendBlock(second as f54?, extra as CoroutineWorker?, na, 19)
            20 -> {
                continuationImpl = SuspendBlock(20, na, extra as DataStore?)
                continuationImpl.second = scopeOrContext
            }
            21 -> {
                continuationImpl = SuspendBlock(second as DataStore?, extra as Function2<*, *, *>?, na, 21)
                continuationImpl.first = scopeOrContext
            }
            22 -> {
                continuationImpl = SuspendBlock(second as ScrollableState?, extra as Function2<*, *, *>?, na, 22)
                continuationImpl.first = scopeOrContext
            }
            23 -> continuationImpl = SuspendBlock(first as ScrollableState?, second as MutatePriority?, extra as Function2<*, *, *>?, na, 23)
            24 -> {
                continuationImpl = SuspendBlock(second as FlowHolder?, extra as ListSink?, na, 24)
                continuationImpl.first = scopeOrContext
            }
            25 -> continuationImpl = SuspendBlock(first as RequestHandler?, second as OtherHandlerRequest?, extra as CompletionListener?, na, 25)
            26 -> continuationImpl = SuspendBlock(26, na, extra as UnlimitedChannel?)
            27 -> continuationImpl = SuspendBlock(
                first as PagerState?,
                second as HorizontalPagerProps?,
                extra as Function1<*, *>?,
                na,
                27,
            )
            28 -> {
                continuationImpl = SuspendBlock(28, na, extra as qr3?)
                continuationImpl.second = scopeOrContext
            }
            else -> continuationImpl = SuspendBlock(first as TaskRunnerOwner?, second as TaskBlock?, extra as Long?, na, 29)
        }

        return continuationImpl
    }

    /**
     * Starts a body: create gives a fresh instance bound to continuation object1, and
     * invokeSuspend runs it from label 0 with Unit as the incoming result. For bodies 14, 15 and
     * 16 the caller always receives COROUTINE_SUSPENDED, whatever invokeSuspend returned. Other
     * bodies return invokeSuspend's result, which is either that marker or the body's value.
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
     * Re-entered on every start and resume. label says where to continue, and $result carries the
     * outcome of the last suspended call. Each body stores the next label before a suspending call
     * so that a resume lands right after that call. A label with no matching branch ends in the
     * illegal-state error.
     */
    public override fun invokeSuspend(`$result`: Any?): Any? {
        // obj is the value that bodies 6, 14 and 21 return; they set it to the suspension marker,
        // Unit or a resumed result.
        var obj: Any? = null
        // Each branch passes the incoming result through ResultChecks.throwOnFailure before it reads any stored state.
        if (caseId == 0) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val handler = first as RequestHandler
                    val request = second as HandlerRequest
                    label = 1
                    // When handler.b finishes without suspending, control falls straight through
                    // to the listener. That is the same path label 1 takes after a resume.
                    if (handler.b(request, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The listener is notified only after b completes without failure, since a failure
            // rethrown at label 1 leaves the body first. A null listener is allowed.
            val listener = extra as CompletionListener?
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
                    // The block is called with second as its argument and this body as its
                    // continuation; label 1 is the resume after it.
                    if (block.invoke(argument, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The scope in extra is cancelled only once the block has completed normally. If the
            // block fails, throwOnFailure rethrows before this line and no cancel call is made.
            ScopeCancel.cancel(extra as CoroutineScopeHandle, ScopeFinishedCancellation())
            return Unit
        } else if (caseId == 2) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    // A fresh IntCounter(0) is made on each start and handed only to the
                    // collector, so nothing from an earlier start carries over.
                    val holder = IntCounter(0)
                    val flow = SnapshotFlows.snapshotFlow(second as ParameterlessLambda)
                    val collector = CapturedValueCollector(holder, scope, extra as Function2<*, *, *>, 0)
                    label = 1
                    // snapshotFlow turns the reads made by the lambda in second into a flow.
                    // Collection keeps this body suspended until the flow completes, and then the
                    // body returns Unit.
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
                    val item = first as ActionItem
                    val action = second as OwnerItemAction
                    // The owner is read from the holder once, when the body starts. A later change
                    // to the holder does not affect this run.
                    val owner = (extra as ActionOwnerHolder).owner as ActionOwner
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
                    // invoke's argument arrives as a Pair. Its first part must be an ActionItem,
                    // and its second part is passed unchanged as the payload to action.i.
                    val pair = first as Pair<*, *>
                    val item = pair.first as ActionItem
                    val payload = pair.second
                    val action = second as OwnerItemPayloadAction
                    val owner = (extra as ActionOwnerHolder).owner as ActionOwner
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
            val source = second as ObservedSource
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val value = first as CollectorScope
                    val flow = SnapshotFlows.snapshotFlow(ObservedSourceReader(1, source))
                    // The collector gets the scope from first, the same source that feeds the
                    // snapshot flow, and the MutableState from extra. Bodies 2 and 24 build the
                    // same collector type with 0 and 3 as its last argument instead of 1.
                    val collector = CapturedValueCollector(value, source, extra as MutableState, 1)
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
                    val launcher = first as WidgetContentLauncher
                    val context = second as Context
                    val options = extra as LaunchOptions
                    label = 1
                    // The return value of x is not examined, so the first run always reports
                    // COROUTINE_SUSPENDED. The body finishes with Unit only when this continuation
                    // is resumed at label 1.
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
            val downloader = first as AssetDownloader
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
            // Everything inside this try is rethrown as AssetDownloadException carrying the url.
            // That includes the failure check on resume. The failure check on the first run, at
            // label 0, sits outside the try.
            try {
                val response: Any?
                if (label == 0) {
                    label = 1
                    // openStream may return the stream at once or suspend. After a suspension the
                    // stream arrives as $result on the label 1 path.
                    response = AssetDownloader.openStream(downloader, uri, this)
                    if (response === objRef) return objRef
                } else {
                    ResultChecks.throwOnFailure(`$result`)
                    response = `$result`
                }
                // use closes both the input stream and the output file even when copying throws.
                // copyTo returns the number of bytes written, so a zero-byte response gives 0L.
                val bytesCopied = (response as Closeable).use { closeable ->
                    val input = closeable as InputStream
                    FileOutputStream(file).use { output -> input.copyTo(output, DEFAULT_BUFFER_SIZE) }
                }
                // An empty file is not treated as an error: with 0 bytes copied, only a warning is
                // logged and the Uri of the file is still returned.
                if (bytesCopied == 0L) {
                    Log.w(
                        "ExpoAsset",
                        "Asset downloaded to $file is empty. It might be conflicting with another asset, or corrupted.",
                    )
                }
                // The body's value is a file Uri built from the target file, not the source URI.
                return Uri.fromFile(file)
            } catch (ex: Exception) {
                // Exception here includes I/O errors, a ClassCastException from the response cast
                // and java.util.concurrent.CancellationException, which is an Exception subtype.
                // All of them reach the caller wrapped in AssetDownloadException.
                throw AssetDownloadException("Unable to download asset from url: $uri", ex)
            }
        } else if (caseId == 8) {
            val state = second as BackState
            // The flow is read into a local before first is cleared, so the collect call still has
            // it.
            val flow = first as DataFlow?
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        val collector = BackProgressCollector(2, state)
                        // first is nulled before collecting so that the instance no longer holds
                        // the flow while collect runs.
                        first = null
                        label = 1
                        if (flow!!.collect(collector, this) === objRef) return objRef
                    } catch (exception: CancellationException) {
                        // Every cancellation, whether during collect, on resume or during the
                        // final step, sets BackCancelled before it is rethrown.
                        state.state.setValue(BackCancelled.INSTANCE)
                        throw exception
                    }
                }
                1 -> {
                    try {
                        ResultChecks.throwOnFailure(`$result`)
                    } catch (exception: CancellationException) {
                        state.state.setValue(BackCancelled.INSTANCE)
                        throw exception
                    }
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The callback is read from the MutableState at completion time, so whichever lambda
            // is stored there last is the one that runs.
            try {
                // BackDone is set only after collection has completed normally.
                state.state.setValue(BackDone.INSTANCE)
                ((extra as MutableState).getValue() as ParameterlessLambda).invoke()
            } catch (exception: CancellationException) {
                state.state.setValue(BackCancelled.INSTANCE)
                throw exception
            }
            return Unit
        } else if (caseId == 9) {
            val flag = second as MutableStateFlow
            val mutex = extra as Mutex
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            // failure holds any throwable from the first run or from the resumed lock call, so the
            // release below can run before it is rethrown.
            var failure: Throwable? = null
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        // flag.l(null, true) runs before the lock call. If it or mutex.c throws,
                        // the throwable is kept in failure instead of leaving the body.
                        flag.l(null, true)
                        label = 1
                        // mutex.c is called with PreventUserInput priority, and label 1 marks the
                        // resume after it.
                        if (mutex.c(MutatePriority.PreventUserInput, this) === objRef) return objRef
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
                    // Label 3 is the resume after the release that followed a failure. The saved
                    // throwable is read back from first and thrown, unless the release itself
                    // failed, in which case throwOnFailure throws that failure instead.
                    val pending = first as Throwable
                    ResultChecks.throwOnFailure(`$result`)
                    throw pending
                }
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // When mutex.b() returns false, no release runs and the failure is thrown at once.
            if (failure != null) {
                if (mutex.b()) {
                    val release = UnlockMutexAction(mutex, null)
                    // The failure is kept in first because the local would be lost across the
                    // suspension in FlowCollect.collect.
                    first = failure
                    label = 3
                    if (FlowCollect.collect(flag, release, this) === objRef) return objRef
                }
                throw failure
            }
            // The normal path also releases through FlowCollect.collect with label 2, so both exits give the
            // mutex back.
            if (mutex.b()) {
                val release = UnlockMutexAction(mutex, null)
                label = 2
                if (FlowCollect.collect(flag, release, this) === objRef) return objRef
            }
            return Unit
        } else if (caseId == 10) {
            val condition = first as DeferredCondition
            val mutex = extra as Mutex
            val locked = second as MutableState
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    // When condition.a() returns false at the start, no lock call is made, but the
                    // check below still runs.
                    if (condition.a()) {
                        locked.setValue(true)
                        label = 1
                        if (mutex.c(MutatePriority.PreventUserInput, this) === objRef) return objRef
                    }
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // The reset needs all three conditions: locked is true, mutex.b() returns true and
            // condition.a() now returns false. Only then does locked go back to false and
            // mutex.a() get called. For example, if condition.a() still returns true after the
            // lock call, locked stays true and nothing more happens.
            if ((locked.getValue() as Boolean) && mutex.b() && !condition.a()) {
                locked.setValue(false)
                mutex.a()
            }
            return Unit
        } else if (caseId == 11) {
            val bitmap = second as Bitmap
            val owner = first as CropJob
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val rect: Rect = BitmapHelpers.EMPTY_RECT
                    // writeToUri uses the job's context, save format, quality and optional custom
                    // output Uri. An exception from it leaves the body before deliver runs.
                    val uri = BitmapHelpers.writeToUri(owner.context, bitmap, owner.saveFormat, owner.quality, owner.customOutputUri)
                    val flags = (extra as SampledBitmap).sampleSize
                    // The result carries the bitmap, the written Uri, a null third value and the
                    // sample size taken from extra.
                    val item = CropJobResult(bitmap, uri, null, flags)
                    label = 1
                    // deliver hands the result to the job, and label 1 is the resume after it.
                    if (CropJob.deliver(owner, item, this) === objRef) return objRef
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
            // cancelled records a CancellationException from collect, from the resumed failure
            // check or from the lambda in second. Other throwables are not caught and leave the
            // body.
            var cancelled = false
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        val collector = BackProgressCollector(3, extra as Animatable)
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
            // The lambda in second runs only when collect finished normally. A normal return from
            // it ends the body without touching the animation.
            if (!cancelled) {
                try {
                    (second as ParameterlessLambda).invoke()
                    return Unit
                } catch (exception: CancellationException) {
                    // Cancelled: fall through and reset the animation.
                }
            }
            // On cancellation the Animatable in extra is animated back to 0f, and label 2 is the
            // resume after animateTo. A failure of that animation is rethrown there.
            val animation = extra as Animatable
            first = null
            label = 2
            if (Animatable.animateTo(animation, 0.0f, null, null, null, this, 14) === objRef) return objRef
            return Unit
        } else if (caseId == 13) {
            val owner = first as BringIntoViewRequester
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val responder = owner.G
                    // The reader is invoked here for the first bounds, again below for the current
                    // bounds, and later through queued entries. A null result means no bounds.
                    val request = ViewportRectReader(owner, second as LayoutPosition, extra as RectProvider)
                    label = 1
                    // If there are no bounds, or BringIntoViewNode.h1 reports nothing to do, the call completes
                    // at once without queuing a request.
                    val bounds = request.invoke() as FloatRect?
                    var outcome: Any?
                    if (bounds != null && !BringIntoViewNode.h1(responder, bounds, 0L, 0L, 3)) {
                        // A cancellable continuation bound to the intercepted form of this body is
                        // created, so the request can be resumed or cancelled from outside. Until
                        // that happens, the body returns COROUTINE_SUSPENDED.
                        val continuation = CancellableTask(1, CoroutineHelpers.intercepted(this))
                        continuation.initCancellability()
                        val entry = BringIntoViewRequest(request, continuation)
                        val requests = responder.L
                        val queue = requests.queue as MutableVector
                        // The bounds are read a second time after the entry is built. If they are
                        // now null, the continuation is resumed with Unit at once and nothing is
                        // queued.
                        val current = request.invoke() as FloatRect?
                        if (current == null) {
                            continuation.resumeWith(Unit)
                        } else {
                            // Cancelling the continuation runs RequestCancelHandler with the
                            // requests holder and this entry.
                            continuation.invokeOnCancellation(RequestCancelHandler(requests, 12, entry))
                            // Indices run from 0 up to but not including queue.u. When queue.u is
                            // 0 the range is empty, the walk is skipped and the entry goes in at
                            // index 0.
                            val range = 0.until(queue.u)
                            val start = range.first
                            var index = range.last
                            var inserted = false
                            // Walk the queued requests from the newest to the oldest.
                            if (start <= index) {
                                while (true) {
                                    val existing = (queue.content[index] as BringIntoViewRequest).bounds.invoke() as FloatRect?
                                    if (existing != null) {
                                        // The outcome of g decides the step. When g returns
                                        // current itself, the entry goes just after the existing
                                        // one and the walk stops. When it returns existing, the
                                        // walk just moves on. When it returns anything else,
                                        // cancel is called with the interrupt cause before moving
                                        // to the next older entry.
                                        val overlap = current.g(existing)
                                        if (overlap == current) {
                                            queue.a(index + 1, entry)
                                            inserted = true
                                            break
                                        }
                                        if (overlap != existing) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call",
                                            )
                                            var i = queue.u - 1
                                            if (index <= i) {
                                                while (true) {
                                                    (queue.content[index] as BringIntoViewRequest).continuation.cancel(cause)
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
                            // An entry that was not placed next to an existing one goes to the
                            // front of the queue.
                            if (!inserted) {
                                queue.a(0, entry)
                            }
                            if (!responder.O) {
                                responder.i1(0L)
                            }
                        }
                        // result() gives either the suspension marker, which is returned so that
                        // the body waits at label 1, or a finished value, which is replaced by
                        // Unit.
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
                    // first holds the value create received from invoke. When body 15 uses this
                    // body as its collector, that value comes from the interceptor flow.
                    val awaiter = first as InterceptorAwaiter
                    label = 1
                    // The return value of awaiter.a is ignored and the body always reports
                    // suspension. A successful resume at label 1 calls Unreachable.fail, so this
                    // body has no normal finish.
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
                    val source = first as InterceptorSource
                    val flow = SnapshotFlows.snapshotFlow(InterceptorReader(16, source))
                    // A new body 14 with no continuation serves as the collector. It captures the
                    // same request and node and receives values through invoke.
                    val collector = SuspendBlock(second as TextInputRequest?, extra as TextInputNode?, null, 14)
                    label = 1
                    if (FlowCollect.collect(flow, collector, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // Reaching this line means collect returned, which this body rejects as an illegal
            // state.
            Failures.illegalState("Interceptors flow should never terminate.")
            return obj
        } else if (caseId == 16) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val target = first as TextInputNode
                    // A fresh, empty AtomicReference is made for each start and shared only with
                    // this session scope.
                    val reference = AtomicReference<Any?>(null)
                    val scope = TextInputSessionScope(target, reference, extra as InterceptorSource)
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
            // A block that returns, whether immediately or after a resume, ends in
            // Unreachable.fail. So the block can only leave by staying suspended or by throwing.
            Unreachable.fail()
            return obj
        } else if (caseId == 17) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    val collector = second as FlowCollector2
                    // What produceIn returns for the scope in first is passed to emitAll together
                    // with the collector from second and true.
                    val context = (extra as ProducedValues).produceIn(scope)
                    label = 1
                    val emitted = ChannelFlows.emitAll(collector, context, true, this)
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
            val scope = first as ContextScope
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            // failure keeps a throwable from the scoped run instead of letting it leave the body.
            // It is logged below but never rethrown, so the body still returns Unit.
            var failure: Throwable? = null
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    try {
                        // The lambda in extra is wrapped in ScopeBlockLambda and run through
                        // ScopeUtils.runScoped, and label 1 is the resume after it.
                        val block = ScopeBlockLambda(extra as Function2<*, *, *>, null, 0)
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
                    // A CancellationException with no cause is not logged; one with a cause, or
                    // any other throwable, is. For example, a runtime error from the block gets
                    // logged, while a plain cancellation stays silent.
                    if (failure != null && (failure !is CancellationException || failure.cause != null)) {
                        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", failure)
                    }
                } catch (th: Throwable) {
                    // The scope in first is cancelled whether or not logging throws.
                    ScopeCancel.cancel(scope, null)
                    throw th
                }
                ScopeCancel.cancel(scope, null)
            } catch (th: Throwable) {
                // finish is called once on the throwing path and once on the normal path. An
                // IllegalStateException from finish is logged and swallowed, so it never replaces
                // the throwable being rethrown.
                try {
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
                    // The holder is saved in first so that after a resume at label 1 it can be
                    // read back, with the foreground info taken from $result.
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
            holder.s.i(info)
            return Unit
        } else if (caseId == 20) {
            val store = extra as DataStore
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val collector: FlowCollector2
            val current: CacheState

            when (label) {
                0, 1 -> {
                    val loaded: Any?
                    if (label == 0) {
                        ResultChecks.throwOnFailure(`$result`)
                        // second holds the collector given through invoke. It is written back
                        // before each suspension so that the resumes at labels 1 and 2 can read
                        // it.
                        collector = second as FlowCollector2
                        second = collector
                        label = 1
                        // The initial CacheState is read through StoreStateAction(store, null, 2)
                        // on the store scope's coroutine context. After a suspension it arrives as
                        // $result.
                        loaded = Builders.withContext(store.scope.getCoroutineContext(), StoreStateAction(store, null, 2), this)
                        if (loaded === objRef) return objRef
                    } else {
                        collector = second as FlowCollector2
                        ResultChecks.throwOnFailure(`$result`)
                        loaded = `$result`
                    }
                    current = loaded as CacheState
                    // A DataState result is emitted to the collector first. The pipeline below then runs
                    // with it as the current value.
                    if (current is DataState) {
                        val value = current.b
                        second = collector
                        // The DataState is kept in first so that after the emit resumes at label 2
                        // it is still available to the pipeline as current.
                        first = current
                        label = 2
                        if (collector.emit(value, this) === objRef) return objRef
                    } else {
                        // UnreadState ends in an error and ReadFailedState rethrows its stored throwable. FinalState
                        // completes without emitting, and any other CacheState falls through to the
                        // pipeline.
                        if (current is UnreadState) {
                            Failures.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return obj
                        }
                        if (current is ReadFailedState) {
                            throw current.b
                        }
                        if (current is FinalState) {
                            return Unit
                        }
                    }
                }
                2 -> {
                    current = first as DataState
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

            // From the inside out, the pipeline is built in this order. First a StartOrDropFlow
            // joins StoreStateAction(store, null, 0) with store.h.flow. Next come a TakeWhileFlow
            // with NotFinalPredicate and a StartOrDropFlow with StaleStatePredicate bound to
            // current. StateDataFlow and an OnCompletionFlow with CollectorCompletion for the
            // store come last.
            val source = store.h.flow as MutableStateFlow
            val reader = StoreStateAction(store, null, 0)
            val started = StartOrDropFlow(reader, source)
            val filter = NotFinalPredicate(2, null, 0)
            val filtered = TakeWhileFlow(started, filter, 0)
            val mapper = StaleStatePredicate(3, null, current)
            val mapped = StartOrDropFlow(filtered, mapper)
            val flow = StateDataFlow(0, mapped)
            val completion = CollectorCompletion(store, null)
            val pipeline = OnCompletionFlow(flow, completion)

            // Both fields are cleared before the long collect so that the instance keeps neither
            // the collector nor the state. Label 3 is the resume after collect and ends the body
            // with Unit.
            second = null
            first = null
            label = 3
            // A ThrowingCollector makes the body throw its s instead of collecting.
            if (collector is ThrowingCollector) {
                throw collector.s
            }
            val emitted = pipeline.collect(collector, this)
            if (emitted === objRef) return objRef
            return Unit
        } else if (caseId == 21) {
            val store = second as DataStore
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as CoroutineScopeHandle
                    // The deferred travels inside the message, and the body waits on it below. So
                    // the update's result is whatever deferred.u yields.
                    val deferred = CompletableDeferred.create()
                    val current = store.h.F()
                    // The message carries the transform from extra, the deferred, the value
                    // store.h.F() returns at this moment and the coroutine context of the scope in
                    // first.
                    val message = UpdateMessage(extra as Function2<*, *, *>, deferred, current, scope.getCoroutineContext())
                    val queue = store.l
                    val sent = (queue.channel as UnlimitedChannel).trySend(message)
                    // A ClosedSendResult means the queue is closed. Its cause is rethrown, or ClosedSendChannelException is
                    // thrown when the close carried no cause. A FailedSendResult fails the check, and
                    // any other result counts as accepted.
                    if (sent is ClosedSendResult) {
                        val cause = sent.a
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sent !is FailedSendResult) {
                        // Only the sender that moves the counter from 0 to 1 starts the consumer
                        // through Builders.launch. For example, with three quick sends the counter reads 0,
                        // 1 and 2, so one consumer is launched. Later senders only enqueue.
                        if (((queue.pendingCount as PendingCounter).count as AtomicInteger).getAndIncrement() == 0) {
                            Builders.launch(queue.scope as CoroutineScopeHandle, null, null, ActorConsumer(23, null, queue), 3)
                        }
                        label = 1
                        // deferred.u may return a value at once or the suspension marker, and
                        // either one is returned directly. A later resume at label 1 returns
                        // $result as the body's value.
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
            // isScrolling is true only while the block runs. It is set before the call and reset
            // to false on normal completion, on a throw during the call and on a failure seen at
            // resume.
            val state = (second as ScrollableState).isScrolling
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val scope = first as ScrollScope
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
                    val owner = first as ScrollableState
                    val scheduler = owner.c
                    val handle = owner.b
                    val priority = second as MutatePriority
                    // The block is wrapped in body 22, so the state flag covers the run that MutexLockedBlock
                    // schedules.
                    val block = SuspendBlock(owner, extra as Function2<*, *, *>?, null, 22)
                    label = 1
                    // runScoped receives a MutexLockedBlock carrying the requested priority, the
                    // owner's c and b, and the wrapped body. Label 1 is the resume after it.
                    if (ScopeUtils.runScoped(MutexLockedBlock(priority, scheduler, block, handle, null), this) === objRef) return objRef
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
                    // A fresh list is made on each start and given only to the collector, together
                    // with the scope and the sink from extra. first is then cleared before
                    // collect, while the collector keeps its own reference to the scope.
                    val list = ArrayList<Any?>()
                    val flow = (second as FlowHolder).asFlow()
                    val collector = CapturedValueCollector(list, scope, extra as ListSink, 3)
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
                    val handler = first as RequestHandler
                    val request = second as OtherHandlerRequest
                    label = 1
                    if (handler.b(request, this) === objRef) return objRef
                }
                1 -> ResultChecks.throwOnFailure(`$result`)
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            // This follows the same sequence as body 0 but with an OtherHandlerRequest. The
            // listener is notified only after b finishes without failure.
            val listener = extra as CompletionListener?
            listener?.a()
            return Unit
        } else if (caseId == 26) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val channel: ReceiveChannel
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    channel = extra as UnlimitedChannel
                }
                // On resume the channel comes back from first, and the iterator comes back from
                // second further down.
                1 -> channel = first as ReceiveChannel
                else -> {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return obj
                }
            }
            try {
                val iterator: ChannelIterator
                var hasNext: Any?
                if (label == 0) {
                    // The iterator reads from the channel in extra. Channel and iterator are saved
                    // in first and second before every suspension in b.
                    iterator = ChannelIterator(extra as UnlimitedChannel)
                    first = channel
                    second = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === objRef) return objRef
                } else {
                    iterator = second as ChannelIterator
                    ResultChecks.throwOnFailure(`$result`)
                    hasNext = `$result`
                }
                // The loop runs while b's Boolean result is true. For each true, c is called and
                // its return value discarded, and then the global snapshot is checked.
                while (hasNext as Boolean) {
                    iterator.c()
                    SnapshotManager.applyRequestSent.set(false)
                    // The global snapshot is read and h() is called under Snapshots.lock.
                    // applyChanges then runs outside the lock, and only when that check returned
                    // true.
                    val pending = synchronized(Snapshots.lock) {
                        val current = Snapshots.global.snapshot
                        current != null && current.h()
                    }
                    if (pending) {
                        Snapshots.applyChanges()
                    }
                    first = channel
                    second = iterator
                    label = 1
                    hasNext = iterator.b(this)
                    if (hasNext === objRef) return objRef
                }
            } catch (th: Throwable) {
                // On any throwable the channel is handed to CompletableDeferred.cancelConsumed with the cause before
                // rethrowing.
                CompletableDeferred.cancelConsumed(channel, th)
                throw th
            }
            // When b returns false the loop ends normally, channel.e(null) is called and the catch
            // below is not involved.
            channel.e(null)
            return Unit
        } else if (caseId == 27) {
            val objRef = CoroutineIntrinsics.COROUTINE_SUSPENDED
            when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(`$result`)
                    val owner = first as PagerState
                    // snapshotFlow over CurrentPageReader(owner, 2) yields the values read from
                    // the pager state.
                    val flow = SnapshotFlows.snapshotFlow(CurrentPageReader(owner, 2))
                    val action = PagerChangeCollector(second as HorizontalPagerProps, 4, extra as Function1<*, *>)
                    label = 1
                    val latest = LatestValue()
                    // Collection goes through two PagerChangeCollector layers. The outer one,
                    // built from a fresh LatestValue and 0, forwards to the inner one, built from
                    // the pager props, 4 and the callback in extra.
                    if (flow.collect(PagerChangeCollector(latest, 0, action), this) === objRef) return objRef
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
                        // Three calls to source.a run strictly in order, each with its own
                        // selector and handler built around target. Their results are stored in
                        // target.t, target.u and target.v, and each call starts only after the
                        // previous result is stored.
                        val selector = ln0(target, 0)
                        val handler = di3(target)
                        // target and source are saved in first and second so that the resumes at
                        // labels 1 and 2 can read them. Before the third call only target is kept.
                        second = source
                        first = target
                        label = 1
                        firstResult = source!!.a(selector, handler, this)
                        if (firstResult === objRef) return objRef
                        firstOwner = target
                    } else {
                        firstOwner = first as qr3
                        ResultChecks.throwOnFailure(`$result`)
                        firstResult = `$result`
                    }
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
                    // At label 3 the last result is stored in v, exactly as on the direct path
                    // below.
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
                    val runner = (first as TaskRunnerOwner).runner
                    // The task block and the Long from extra are wrapped in TaskBlockLambda and
                    // then in ScopeBlockLambda, and the runner taken from first runs them.
                    val task = TaskBlockLambda(second as TaskBlock, extra as Long?, null, 4)
                    label = 1
                    val outcome = runner.run(ScopeBlockLambda(task, null, 2), this)
                    // Unlike most bodies, this one returns the runner's result as its own value.
                    // It comes either at once or, after a resume at label 1, as $result.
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
