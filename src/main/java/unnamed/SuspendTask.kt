/*
 * Runs one of thirty coroutine bodies from a single suspend-lambda class, with kind choosing the
 * body. The bodies cover emitting interaction events, scroll and popup tracking, widget action
 * work, crypto-backed authentication prompts, image cropping and loading, constraint tracking,
 * text selection and cursor blinking, among others. A caller holds a template instance. invoke
 * passes its receiver and continuation to create, which builds a fresh SuspendTask of the same
 * kind, and then starts that task's invokeSuspend with Unit. invokeSuspend is entered again with
 * the resumed result after each suspension, and label tells it where to continue. first and second
 * carry the captured values, and for some kinds create replaces first with the receiver.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import androidx.glance.appwidget.AsyncRequestWorker
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.audio.BaseAudioPlayer
import java.util.concurrent.Executor
import javax.crypto.Cipher
import kotlinx.coroutines.Job

/**
 * Shared suspend block for several unrelated tasks; [kind] selects which one runs,
 * [first] and [second] hold the captured values and [label] the resume point.
 */
class SuspendTask : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
   /**
    * Resume point of the running branch. It is 0 before the first step, and each branch writes a
    * new number just before a suspending call so that the next invokeSuspend continues after that
    * call. A value the branch does not expect ends in the Failures.illegalState call.
    */
   @JvmField
   var label = 0

   /**
    * Selects the branch in create, invoke and invokeSuspend, and create copies it into the new
    * instance. Any value outside 0 to 28 is rebuilt by create as kind 29, which runs the final
    * else branch of invokeSuspend.
    */
   @JvmField
   val kind: Int

   /**
    * The second captured value, cast by each branch to the type it expects. It is never
    * reassigned, so an instance made by create holds the same object reference as its template.
    */
   @JvmField
   val second: Any?

   @JvmField
   var first: Any? = null

   /**
    * Used for kinds that capture both values up front. The receiver later handed to create is not
    * stored for these kinds.
    */
   constructor(first: Any?, second: Any?, completion: CoroutineContinuation, kind: Int) : super(2, completion) {
      this.kind = kind
      this.first = first
      this.second = second
   }

   /**
    * Used for kinds whose first value is the receiver. first stays null here until create writes
    * the receiver into it right after construction, and a null first would fail the non-null casts
    * in invokeSuspend.
    */
   constructor(kind: Int, completion: CoroutineContinuation, second: Any?) : super(2, completion) {
      this.kind = kind
      this.second = second
   }

   /**
    * Body of kind 28. On first entry it reads the handler and input state from the InputController
    * in first. It then hands an InputActionBlock tagged InputSource.UserInput, together with the
    * InputAction, to ScopeUtils.runScoped, with this task as the continuation. On a resume at
    * label 1 it only checks the result and returns Unit.
    */
   private fun runInputAction(result: Any?): Any? {
      val state = label
      // A label other than 0 or 1 means this instance was resumed without having started through
      // invoke.
      if (state != 0) {
         if (state != 1) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
         }
         ResultChecks.throwOnFailure(result)
      } else {
         ResultChecks.throwOnFailure(result)
         val controller = first as InputController
         val handler = controller.handler
         val inputState = controller.inputState
         val action = second as InputAction
         // Label is set before the call, so a resume that arrives even before runScoped returns
         // continues on the label-1 path.
         label = 1
         val outcome = ScopeUtils.runScoped(
            InputActionBlock(InputSource.UserInput, handler, action, inputState, null), this
         )
         val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
         // A suspended outcome is passed up unchanged. Any other outcome means the block finished
         // in place, and the task returns Unit.
         if (outcome == suspended) {
            return suspended
         }
      }
      return Unit
   }

   /**
    * Makes the instance that actually runs. For kinds 4, 5, 9, 11, 12, 13, 16, 17, 20, 25 and 27,
    * the receiver value becomes first. For every other kind, both captured values are copied and
    * value is dropped. The casts check that the captures have the types the branch will read, so a
    * wrong capture fails here rather than in the middle of a body.
    */
   override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
      return when (kind) {
         0 -> SuspendTask(first as FlowCollector2, second as InteractionEvent, completion, 0)
         1 -> SuspendTask(first as FlowCollector2, second as InteractionCancel, completion, 1)
         2 -> SuspendTask(first as ScrollableNode, second as VelocityValue, completion, 2)
         3 -> SuspendTask(first as StateHolderOwner, second as UpdateTarget, completion, 3)
         4 -> {
            val task = SuspendTask(4, completion, second as SessionHost)
            task.first = value
            task
         }
         5 -> {
            val task = SuspendTask(5, completion, second as PopupView)
            task.first = value
            task
         }
         6 -> SuspendTask(first as DataFlow, second as ResultCallback, completion, 6)
         7 -> SuspendTask(first as SourceFlow, second as ResultCallback, completion, 7)
         8 -> SuspendTask(first as AsyncRunner, second as RunRequest, completion, 8)
         9 -> {
            val task = SuspendTask(9, completion, second as AsyncRequestWorker)
            task.first = value
            task
         }
         10 -> SuspendTask(first as AuthRequest, second as Cipher, completion, 10)
         11 -> {
            val task = SuspendTask(11, completion, second as BaseAudioPlayer)
            task.first = value
            task
         }
         12 -> {
            val task = SuspendTask(12, completion, second as CropTask)
            task.first = value
            task
         }
         13 -> {
            val task = SuspendTask(13, completion, second as ImageLoadTask)
            task.first = value
            task
         }
         14 -> SuspendTask(first as ChannelSource, second as ShapePath, completion, 14)
         15 -> SuspendTask(first as ItemSource, second as ItemCollector, completion, 15)
         16 -> {
            val task = SuspendTask(16, completion, second as ChannelProducer)
            task.first = value
            task
         }
         17 -> {
            val task = SuspendTask(17, completion, second as ChannelCollector)
            task.first = value
            task
         }
         18 -> SuspendTask(first as Coordinator, second as Command, completion, 18)
         19 -> SuspendTask(first as DismissState, second as Runnable, completion, 19)
         20 -> {
            val task = SuspendTask(20, completion, second as ConstraintWatcher)
            task.first = value
            task
         }
         21 -> SuspendTask(first as TextSelection, second as ViewRequester, completion, 21)
         22 -> SuspendTask(first as PointerScope, second as TextSelection, completion, 22)
         23 -> SuspendTask(first as FileCopyRequest, second as ReactApplicationContext, completion, 23)
         24 -> SuspendTask(first as Job?, second as CursorBlink, completion, 24)
         25 -> {
            val task = SuspendTask(25, completion, second as List<*>)
            task.first = value
            task
         }
         26 -> SuspendTask(first as Function2<*, *, *>, second as ValueHolder, completion, 26)
         27 -> {
            val task = SuspendTask(27, completion, second as ScrollSync)
            task.first = value
            task
         }
         28 -> SuspendTask(first as InputController, second as InputAction, completion, 28)
         else -> SuspendTask(first as TextState, second as Function1<*, *>, completion, 29)
      }
   }

   /**
    * Entry point when the task is used as a two-argument function: p1 is the receiver and p2 the
    * continuation, each cast for the kind. A fresh task from create is then started with Unit. For
    * kinds 4, 6, 7, 11 and 24, the return of invokeSuspend is discarded and the suspension marker
    * is always returned. The other kinds return whatever invokeSuspend returned.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
      return when (kind) {
         // The casts in this when fix the receiver type of each kind. Kind 4 takes a SendScope,
         // kinds 11 and 17 a FlowCollector2, kinds 16 and 20 a ProducerChannel, kind 25 an
         // InitScope and kind 27 a StateScope. Every other kind takes a CoroutineScopeHandle.
         0 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         1 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         2 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         3 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         4 -> {
            (create(p1 as SendScope, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            suspended
         }
         5 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         6 -> {
            (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            suspended
         }
         7 -> {
            (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            suspended
         }
         8 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         9 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         10 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         11 -> {
            (create(p1 as FlowCollector2, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            suspended
         }
         12 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         13 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         14 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         15 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         16 -> (create(p1 as ProducerChannel, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         17 -> (create(p1 as FlowCollector2, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         18 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         19 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         20 -> (create(p1 as ProducerChannel, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         21 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         22 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         23 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         24 -> {
            (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
            suspended
         }
         25 -> (create(p1 as InitScope, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         26 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         27 -> (create(p1 as StateScope, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         28 -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
         else -> (create(p1 as CoroutineScopeHandle, p2 as CoroutineContinuation) as SuspendTask).invokeSuspend(Unit)
      }
   }

   /**
    * Runs the body for kind from the point stored in label. Each branch follows the same protocol.
    * The resumed result first goes through ResultChecks.throwOnFailure, and work runs up to a
    * suspending call. Label is set before that call, and a returned suspension marker is passed
    * straight up. On the later resume, the branch continues after that call. An unexpected label
    * calls Failures.illegalState, and the branch returns null.
    */
   override fun invokeSuspend(result: Any?): Any? {
      when (kind) {
         // Kind 0 emits the captured InteractionEvent into the FlowCollector2 once. It returns
         // Unit when the emit completes, whether that happens at once or after a resume at label
         // 1.
         0 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val sink = first as FlowCollector2
               val event = second as InteractionEvent
               label = 1
               if (sink.emit(event, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 1 is the same single emit, made for an InteractionCancel.
         1 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val sink = first as FlowCollector2
               val event = second as InteractionCancel
               label = 1
               if (sink.emit(event, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 2 turns a packed velocity into one scroll call on the node. A reversed node
         // negates the velocity. A vertical axis scrolls by the y component and any other axis by
         // the x component. Example: a reversed vertical node scrolls by minus the velocity's y
         // value.
         2 -> {
            val node = first as ScrollableNode
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1 && state != 2) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               // The velocity stays packed in a Long, and VectorMath does both the scaling and the
               // component extraction.
               val velocity = (second as VelocityValue).packed
               val scaled: Long
               if (node.isReversed()) {
                  scaled = VectorMath.times(velocity, -1.0f)
               } else {
                  scaled = VectorMath.times(velocity, 1.0f)
               }
               val amount = if (node.orientation == ScrollAxis.Vertical) VectorMath.y(scaled) else VectorMath.x(scaled)
               label = 1
               // If scrollBy suspends, this task resumes at label 1, which only checks the result
               // and returns Unit.
               if (ScrollableNode.scrollBy(node, amount, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 3 waits for one frame from the context's frame clock. It then collects the owner's
         // source into an IndexedCollector bound to the UpdateTarget. If the owner has no source,
         // the branch ends with Unit once the frame has passed.
         3 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  if (state != 2) {
                     Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  } else {
                     ResultChecks.throwOnFailure(result)
                     Unreachable.fail()
                  }
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val frameAction = IndexedLambda(13)
               label = 1
               // The frame action is wrapped in a FrameCallbackWrapper before the clock runs it.
               // The task resumes at label 1 once that frame has been handled.
               if (CoroutineHelpers.frameClock(getContext()).withFrame(FrameCallbackWrapper(2, frameAction), this) == suspended) {
                  return suspended
               }
            }
            // Reached both when the frame wait completes in place and on a resume at label 1, so
            // the source is read only after the frame.
            val source = (first as StateHolderOwner).source() ?: return Unit
            val target = second as UpdateTarget
            val collector = IndexedCollector(0, target)
            label = 2
            // The return of collectInto is not checked, and the branch always reports suspension.
            // A later resume at label 2 goes to Unreachable.fail, so this collection is expected
            // not to complete normally.
            MutableDataFlow.collectInto(source as MutableDataFlow, collector, this)
            return suspended
         }
         // Kind 4 parks the task in a CancellableTask. It takes the controller's lock and
         // publishes a SessionToken for that controller and lock in controller.current. It also
         // registers a CancelHandler built from the scope and the host. Every path that gets past
         // the suspension, whether direct or at label 1, ends in Unreachable.fail, so this body is
         // meant to end only through cancellation.
         4 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               // The cast only checks that first still holds the SendScope stored before
               // suspending.
               first as SendScope
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as SendScope
               val host = second as SessionHost
               // first is rewritten with the receiver, so the SendScope is still held by the task
               // across the suspension.
               first = scope
               label = 1
               // The CancellableTask wraps the intercepted form of this continuation. Its result
               // below decides whether the branch suspends.
               val task = CancellableTask(1, CoroutineHelpers.intercepted(this))
               task.initCancellability()
               val controller = host.controller
               val lock = controller.lock
               // The lock is acquired here, and this method has no matching release. The token
               // placed in controller.current carries both the controller and the lock.
               lock.acquire()
               val token = SessionToken(controller, lock)
               controller.current.set(token)
               task.invokeOnCancellation(CancelHandler(scope, 4, host))
               if (task.result() == suspended) {
                  return suspended
               }
            }
            Unreachable.fail()
            return null
         }
         // Kind 5 keeps a popup aligned with its anchor. On each frame, while the popup is
         // attached to a window, it reads the anchor's screen position into popup.location. It
         // calls updatePosition only when x or y changed. Example: a stored location of (40, 300)
         // that becomes (40, 310) triggers one update, while an unchanged (40, 300) triggers none.
         5 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            val scope: CoroutineScopeHandle
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               // On a resume at label 1 a frame has just passed. So the position check runs first,
               // and the loop then waits for the next frame.
               scope = first as CoroutineScopeHandle
               ResultChecks.throwOnFailure(result)
               val popup = second as PopupView
               val location = popup.location
               if (popup.isAttachedToWindow) {
                  // The old coordinates are saved before getLocationOnScreen, because that call
                  // overwrites the same array they are compared with.
                  val oldX = location[0]
                  val oldY = location[1]
                  popup.anchor.getLocationOnScreen(location)
                  if (oldX != location[0] || oldY != location[1]) {
                     popup.updatePosition()
                  }
               }
            } else {
               ResultChecks.throwOnFailure(result)
               scope = first as CoroutineScopeHandle
            }
            // Re-check the anchor's screen position on every frame while the scope is active.
            while (true) {
               // The loop ends with Unit once the scope is no longer active. This is checked
               // before every frame wait.
               if (!ScopeUtils.isActive(scope)) {
                  return Unit
               }
               val frameAction = IndexedLambda(15)
               // first is rewritten with the scope, so the resume path can read it back.
               first = scope
               label = 1
               // If the context holds an element under ContextMarker.KEY, ContextErrors.reject is
               // called and the loop is left. The branch then returns null.
               if (getContext().get(ContextMarker.KEY) != null) {
                  ContextErrors.reject()
                  break
               }
               // When the frame wait completes in place, the position check runs at once and the
               // loop continues without any resume.
               if (CoroutineHelpers.frameClock(getContext()).withFrame(frameAction, this) == suspended) {
                  return suspended
               }
               val popup = second as PopupView
               val location = popup.location
               if (popup.isAttachedToWindow) {
                  val oldX = location[0]
                  val oldY = location[1]
                  popup.anchor.getLocationOnScreen(location)
                  if (oldX != location[0] || oldY != location[1]) {
                     popup.updatePosition()
                  }
               }
            }
            return null
         }
         // Kind 6 collects the DataFlow into a CallbackCollector that wraps the ResultCallback.
         // The return of collect is not checked, and the first entry always returns the suspension
         // marker. A resume at label 1 reaches Unreachable.fail, so the collection is expected not
         // to finish normally.
         6 -> {
            var suspended: Any? = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultChecks.throwOnFailure(result)
                  Unreachable.fail()
               }
               // Both non-zero label cases end by returning null once the failure call has
               // returned.
               suspended = null
            } else {
               ResultChecks.throwOnFailure(result)
               val collectable = first as DataFlow
               val callback = second as ResultCallback
               val collector = CallbackCollector(callback)
               label = 1
               collectable.collect(collector, this)
            }
            return suspended
         }
         // Kind 7 waits one frame, as kind 3 does, and then collects the SourceFlow into an
         // IndexedCollector for the callback. Finishing that collection, whether in place or at
         // label 2, goes to Unreachable.fail.
         7 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  if (state != 2) {
                     Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                     return null
                  }
                  ResultChecks.throwOnFailure(result)
                  Unreachable.fail()
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val frameAction = IndexedLambda(17)
               label = 1
               if (CoroutineHelpers.frameClock(getContext()).withFrame(FrameCallbackWrapper(2, frameAction), this) == suspended) {
                  return suspended
               }
            }
            // The SourceFlow is collected through its DataFlow type.
            val source: DataFlow = first as SourceFlow
            val callback = second as ResultCallback
            val collector = IndexedCollector(1, callback)
            label = 2
            if (source.collect(collector, this) == suspended) {
               return suspended
            }
            Unreachable.fail()
            return null
         }
         // Kind 8 runs the RunRequest on the AsyncRunner once and returns Unit when that run
         // completes.
         8 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val runner = first as AsyncRunner
               val request = second as RunRequest
               label = 1
               if (runner.run(request, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 9 carries out one widget action request taken from the worker, checking the action
         // types in a fixed order. Activity, service, broadcast and receiver actions only
         // instantiate the named class through its no-argument constructor. A callback action
         // rebuilds its parameters and runs the callback, and an update action refreshes all
         // widgets through WidgetUpdater. Every path that completes, and any resume at label 1, 4
         // or 5, returns WorkResults.success(). Because of the fixed order, a request that carries
         // several actions runs only the first one found.
         9 -> {
            val worker = second as AsyncRequestWorker
            val request = worker.t
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1 && state != 4 && state != 5) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               first as CoroutineScopeHandle
               // The created instance is not kept. A class name that cannot be loaded, or a class
               // without a usable no-argument constructor, makes the reflection call throw out of
               // invokeSuspend.
               if (request.hasActivityAction()) {
                  Class.forName(request.activityAction().className()).getDeclaredConstructor().newInstance()
               } else if (request.hasServiceAction()) {
                  Class.forName(request.serviceAction().className()).getDeclaredConstructor().newInstance()
               } else if (request.hasBroadcastAction()) {
                  Class.forName(request.broadcastAction().className()).getDeclaredConstructor().newInstance()
               } else {
                  if (request.hasCallbackAction()) {
                     val callback = request.callbackAction()
                     worker.getApplicationContext()
                     val className = callback.callbackClassName()
                     val parameters = callback.parameters()
                     // The parameters are copied into a byte array of their exact size. An empty
                     // parameter set uses EmptyArrays.BYTES instead of allocating a new array.
                     val size = parameters.size()
                     val bytes: ByteArray
                     if (size == 0) {
                        bytes = EmptyArrays.BYTES
                     } else {
                        bytes = ByteArray(size)
                        parameters.copyTo(size, bytes)
                     }
                     ActionCallbackBroadcastReceiver.a
                     // Rebuild the stored parameters bundle from its parcel bytes.
                     val parcel = Parcel.obtain()
                     // setDataPosition(0) is needed after unmarshall so that createFromParcel
                     // reads from the start of the data. The parcel is recycled as soon as the
                     // Bundle exists.
                     parcel.unmarshall(bytes, 0, bytes.size)
                     parcel.setDataPosition(0)
                     val bundle = Bundle.CREATOR.createFromParcel(parcel)
                     parcel.recycle()
                     // BundleConversions.fromBundle turns the rebuilt Bundle into the parameters
                     // that onAction receives.
                     val params = BundleConversions.fromBundle(bundle)
                     // Label 4 is set before the class is even loaded. So a suspension inside
                     // onAction resumes at the shared success return.
                     label = 4
                     val callbackType = CallbackAction::class.java
                     val callbackClass = Class.forName(className)
                     // The loaded class must be assignable to CallbackAction. Otherwise the branch
                     // fails with illegalState and returns null without creating an instance.
                     if (callbackType.isAssignableFrom(callbackClass)) {
                        val instance = callbackClass.getDeclaredConstructor().newInstance()
                        // onAction receives the application context, the rebuilt parameters and
                        // this task. A suspended result is passed up, and any other result returns
                        // success at once.
                        if ((instance as CallbackAction).onAction(worker.getApplicationContext(), params, this) == suspended) {
                           return suspended
                        }
                        return WorkResults.success()
                     }
                     Failures.illegalState("Provided class must implement ActionCallback.")
                     return null
                  }
                  if (request.hasUpdateAction()) {
                     val updater = WidgetUpdater(worker.getApplicationContext())
                     // Label 5 makes a resume after updateAll suspends land on the shared success
                     // return.
                     label = 5
                     if (updater.updateAll(this) == suspended) {
                        return suspended
                     }
                  } else if (request.hasReceiverAction()) {
                     Class.forName(request.receiverAction().className()).getDeclaredConstructor().newInstance()
                  }
               }
            }
            return WorkResults.success()
         }
         // Kind 10 shows a crypto-backed authentication prompt and suspends until a result
         // arrives. A SafeTask over the intercepted continuation receives the outcome through a
         // ResultBridge tied to the request. PromptLauncher runs on the request's host and
         // executor. The final result must be a non-null AuthResult, and a null result becomes an
         // AuthException.
         10 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            // Default authenticator value, kept whenever the prompt config reports 0.
            var authenticators = 15
            val outcome: Any?
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
               outcome = result
            } else {
               ResultChecks.throwOnFailure(result)
               val request = first as AuthRequest
               val cipher = second as Cipher
               label = 1
               val safeTask = SafeTask(CoroutineHelpers.intercepted(this), CoroutineIntrinsics.UNDECIDED)
               val launcher = PromptLauncher(
                  request.host as HostActivity, request.executor as Executor, ResultBridge(request, safeTask)
               )
               // The config is read as nullable. A null config ends the branch with
               // illegalArgument after the launcher has been built but before any prompt is shown.
               val config = request.promptConfig as PromptConfig?
               val crypto = CryptoWrapper(cipher)
               if (config == null) {
                  ArgumentErrors.illegalArgument("PromptInfo cannot be null.")
                  return null
               }
               val configured = config.authenticators
               // Example: a configured value of 0 keeps 15, whose low byte 15 passes the next
               // check. A configured value of 255 replaces it and is rejected by that check.
               if (configured != 0) {
                  authenticators = configured
               }
               // Only the low eight bits are compared, so any value whose low byte is 255 is
               // refused with this message.
               if ((authenticators and 0xff) == 255) {
                  ArgumentErrors.illegalArgument("Crypto-based authentication is not supported for Class 2 (Weak) biometrics.")
                  return null
               }
               // Below API level 30, an authenticator value that SharedUtils.isCredentialAllowed
               // accepts is refused. From API 30 onward this check does not apply.
               if (Build.VERSION.SDK_INT < 30 && SharedUtils.isCredentialAllowed(authenticators)) {
                  ArgumentErrors.illegalArgument("Crypto-based authentication is not supported for device credential prior to API 30.")
                  return null
               }
               // The prompt starts before the SafeTask result is read. So a result delivered
               // synchronously is returned directly instead of suspending.
               launcher.authenticate(config, crypto)
               outcome = safeTask.result()
               if (outcome == suspended) {
                  return suspended
               }
            }
            // Reached both in place and on a resume at label 1, where the resumed result is the
            // outcome.
            val authResult = outcome as AuthResult?
            if (authResult == null) {
               throw AuthException("Couldn't get the authentication result", 0)
            }
            return authResult
         }
         // Kind 11 is a ticker for the BaseAudioPlayer. It emits Unit once at the start, then
         // repeatedly waits and emits again. It never returns Unit, so it runs until its collector
         // or coroutine stops it. Label 1 means an emit was pending, so a resume goes on to the
         // delay. Label 2 means a delay was pending, so a resume emits.
         11 -> {
            val emitter = first as FlowCollector2
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state == 1) {
               ResultChecks.throwOnFailure(result)
            } else {
               // Labels 0 and 2 share the emit step, which is how a finished delay leads to the
               // next tick.
               if (state != 0 && state != 2) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
               first = emitter
               label = 1
               if (emitter.emit(Unit, this) == suspended) {
                  return suspended
               }
            }
            // Emit a tick after every update interval of the player.
            do {
               // The delay length is read fresh from the player's w on every pass, so a changed
               // value takes effect from the next wait.
               val interval = (second as BaseAudioPlayer).w.toLong()
               first = emitter
               label = 2
               if (Delays.delay(interval, this) == suspended) {
                  // Breaking here returns the suspension marker. A marker returned by the emit
                  // ends the loop's condition and reaches the same return.
                  break
               }
               first = emitter
               label = 1
            } while (emitter.emit(Unit, this) != suspended)
            return suspended
         }
         // Kind 12 crops an image from either a content Uri or the Bitmap held by the CropTask. It
         // resizes the result to the requested size and launches a ResultBlock in the scope on
         // MainContexts.immediate to deliver it. Any Exception during the crop becomes a
         // CropResult that carries the error, delivered through CropTask.deliver at label 2.
         12 -> {
            val task = second as CropTask
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            // Label 2 means the error delivery was pending, so a resume there ends the branch. An
            // exception carried by that resume is not caught.
            if (state != 0 && state != 1) {
               if (state == 2) {
                  ResultChecks.throwOnFailure(result)
                  return Unit
               }
               Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            val error: Exception
            // Label 1 resumes after the empty result was delivered. If that resume carries an
            // Exception, it is delivered as a failure like any other crop error.
            if (state == 1) {
               error = try {
                  ResultChecks.throwOnFailure(result)
                  return Unit
               } catch (e: Exception) {
                  e
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as CoroutineScopeHandle
               error = try {
                  // An inactive scope ends the work before any decoding, with nothing delivered.
                  if (!ScopeUtils.isActive(scope)) {
                     return Unit
                  }
                  val uri = task.uri
                  val decoded: DecodeResult
                  if (uri != null) {
                     BitmapUtils.rect
                     decoded = BitmapUtils.cropFromUri(
                        task.context, uri, task.cropPoints, task.degreesRotated, task.originalWidth,
                        task.originalHeight, task.fixAspectRatio, task.aspectRatioX, task.aspectRatioY,
                        task.reqWidth, task.reqHeight, task.flipHorizontally, task.flipVertically
                     )
                  } else {
                     val source = task.bitmap
                     // With neither a Uri nor a Bitmap, a CropResult with no bitmap and no error
                     // is delivered, and the branch ends.
                     if (source == null) {
                        val empty = CropResult(null, null, null, 1)
                        label = 1
                        if (CropTask.deliver(task, empty, this) == suspended) {
                           return suspended
                        }
                        return Unit
                     }
                     BitmapUtils.rect
                     decoded = BitmapUtils.cropFromBitmap(
                        source, task.cropPoints, task.degreesRotated, task.fixAspectRatio,
                        task.aspectRatioX, task.aspectRatioY, task.flipHorizontally, task.flipVertically
                     )
                  }
                  // The resize uses the task's reqWidth, reqHeight and sampleOptions on the bitmap
                  // from whichever crop path ran.
                  val bitmap = BitmapUtils.resize(decoded.bitmap as Bitmap, task.reqWidth, task.reqHeight, task.sampleOptions)
                  DispatcherDefaults.default
                  val immediate = MainContexts.immediate
                  // launch does not wait for the delivery. The branch returns Unit as soon as the
                  // job is started in the scope.
                  Builders.launch(scope, immediate, null, ResultBlock(task, bitmap, decoded, null, 11), 2)
                  return Unit
               } catch (e: Exception) {
                  e
               }
            }
            val failed = CropResult(null, null, error, 1)
            label = 2
            if (CropTask.deliver(task, failed, this) == suspended) {
               return suspended
            }
            return Unit
         }
         // Kind 13 loads a sampled bitmap from the task's Uri and applies the EXIF orientation. It
         // then delivers a LoadResult on the main dispatcher through ResultDelivery inside
         // withContext. An Exception at any step is delivered instead as a LoadResult with no
         // bitmap, sample size 0, no rotation, no flips and the error.
         13 -> {
            val task = second as ImageLoadTask
            val context = task.context
            val uri = task.uri
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0 && state != 1) {
               if (state == 2) {
                  ResultChecks.throwOnFailure(result)
                  return Unit
               }
               Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            val error: Exception
            if (state == 1) {
               error = try {
                  ResultChecks.throwOnFailure(result)
                  return Unit
               } catch (e: Exception) {
                  e
               }
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as CoroutineScopeHandle
               error = try {
                  // The scope is checked before the decode and again after it, so a cancelled load
                  // stops without delivering anything.
                  if (!ScopeUtils.isActive(scope)) {
                     return Unit
                  }
                  BitmapUtils.rect
                  val decoded = BitmapUtils.decodeSampled(context, uri, task.reqWidth, task.reqHeight)
                  if (!ScopeUtils.isActive(scope)) {
                     return Unit
                  }
                  val bitmap = decoded.bitmap as Bitmap
                  // Orientation is read from the EXIF data; any failure leaves it unknown.
                  val exif: ExifReader? = try {
                     // The stream is closed once ExifReader has read it. If the reader throws,
                     // closeFinally closes the stream with that error. The outer catch turns any
                     // such failure into no EXIF data, and a null stream also gives no EXIF data.
                     val stream = context.contentResolver.openInputStream(uri)
                     if (stream == null) {
                        null
                     } else {
                        val reader = try {
                           ExifReader(stream)
                        } catch (e: Throwable) {
                           StreamUtils.closeFinally(stream, e)
                           throw e
                        }
                        stream.close()
                        reader
                     }
                  } catch (e: Throwable) {
                     null
                  }
                  val oriented: OrientedBitmap
                  if (exif != null) {
                     // Example: orientation 6 gives 90 degrees with no flip. 5 gives 90 with a
                     // horizontal flip, 7 gives 90 with a vertical flip, 3 gives 180 and 8 gives
                     // 270. 2 gives 0 with a horizontal flip and 4 gives 0 with a vertical flip.
                     // Any other value gives 0 and no flip.
                     val orientation = exif.readInt(1, "Orientation")
                     val degrees = if (orientation != 3) {
                        if (orientation != 5 && orientation != 6 && orientation != 7) {
                           if (orientation != 8) 0 else 270
                        } else {
                           90
                        }
                     } else {
                        180
                     }
                     val flipHorizontally = orientation == 2 || orientation == 5
                     val flipVertically = orientation == 4 || orientation == 7
                     oriented = OrientedBitmap(bitmap, degrees, flipHorizontally, flipVertically)
                  } else {
                     // Without EXIF data the bitmap is passed through unrotated and unflipped.
                     oriented = OrientedBitmap(bitmap, 0, false, false)
                  }
                  val orientedBitmap = oriented.bitmap as Bitmap
                  val sampleSize = decoded.sampleSize
                  val degrees = oriented.degrees
                  val flipHorizontally = oriented.flipHorizontally
                  val flipVertically = oriented.flipVertically
                  val loaded = LoadResult(uri, orientedBitmap, sampleSize, degrees, flipHorizontally, flipVertically, null)
                  // Label 1 is set before withContext, so a resume after delivery returns Unit
                  // through the state-1 path.
                  label = 1
                  DispatcherDefaults.default
                  val delivered = Builders.withContext(MainDispatchers.main, ResultDelivery(task, loaded, null, 1), this)
                  // The nested if reduces to checking whether withContext itself returned the
                  // suspension marker.
                  if ((if (delivered != suspended) Unit else delivered) == suspended) {
                     return suspended
                  }
                  return Unit
               } catch (e: Exception) {
                  e
               }
            }
            // Built both for an exception caught during loading and for a failure carried by a
            // resume at label 1.
            val failed = LoadResult(uri, null, 0, 0, false, false, error)
            label = 2
            DispatcherDefaults.default
            var delivered = Builders.withContext(MainDispatchers.main, ResultDelivery(task, failed, null, 1), this)
            if (delivered != suspended) {
               delivered = Unit
            }
            if (delivered == suspended) {
               return suspended
            }
            return Unit
         }
         // Kind 14 collects the ChannelSource through SharedUtils.collectFlow into an
         // IndexedCallback bound to the ShapePath. It returns Unit when collection ends.
         14 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val source = first as ChannelSource
               val path = second as ShapePath
               val callback = IndexedCallback(14, path)
               label = 1
               if (SharedUtils.collectFlow(source, callback, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 15 collects the ItemSource into the captured ItemCollector in the same way.
         15 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val source = first as ItemSource
               val collector = second as ItemCollector
               label = 1
               if (SharedUtils.collectFlow(source, collector, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 16 lets the ChannelProducer produce into the ProducerChannel given as receiver. It
         // ends when produce ends.
         16 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val channel = first as ProducerChannel
               val producer = second as ChannelProducer
               label = 1
               if (producer.produce(channel, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 17 forwards everything from the ChannelCollector into the FlowCollector2 receiver
         // through emitAll.
         17 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val emitter = first as FlowCollector2
               val collector = second as ChannelCollector
               label = 1
               if (collector.emitAll(emitter, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 18 passes the Command to the Coordinator once and returns Unit when handling
         // completes.
         18 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val coordinator = first as Coordinator
               val command = second as Command
               label = 1
               if (coordinator.handle(command, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 19 animates the dismiss offset to the negation of its current value. It then sets
         // the visibility holder to false and runs the Runnable, in that order. This happens
         // whether the animation finished at once or after a resume. Example: an offset of 120
         // animates to -120.
         19 -> {
            val dismiss = first as DismissState
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val offset = dismiss.offset
               label = 1
               val animated = offset.animateTo(0.0f - offset.value, this)
               if ((if (animated != suspended) Unit else animated) == suspended) {
                  return suspended
               }
            }
            (dismiss.visibility.holder as MutableValue).setValue(false)
            (second as Runnable).run()
            return Unit
         }
         // Kind 20 feeds constraint status into a channel. It registers a TrackerListener on the
         // watcher's tracker and sends the current status at once. It then waits until the channel
         // closes, handing UnregisterAction to ChannelAwait.awaitClose for that moment.
         20 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val channel = first as ProducerChannel
               val watcher = second as ConstraintWatcher
               val listener = TrackerListener(watcher, channel)
               val tracker = watcher.tracker
               // Adding the listener and starting the tracker happen under tracker.lock, so
               // concurrent registrations see a consistent listener set and size.
               synchronized(tracker.lock) {
                  // add returns false for a listener already in the set, and in that case no
                  // status is sent.
                  if ((tracker.listeners as LinkedHashSet<Any?>).add(listener)) {
                     // The first listener starts tracking and reads the initial state.
                     if ((tracker.listeners as LinkedHashSet<Any?>).size == 1) {
                        tracker.state = tracker.readState()
                        Logging.get().debug(
                           ConstraintTags.TAG, tracker.javaClass.simpleName + ": initial state = " + tracker.state
                        )
                        tracker.startTracking()
                     }
                     val status: ConstraintState
                     // isConstrained, applied to the tracker's current state, picks the status:
                     // ConstraintsUnmet with the watcher's reason, or otherwise the shared
                     // ConstraintsSatisfied.INSTANCE.
                     if (watcher.isConstrained(tracker.state)) {
                        val reason = watcher.reason()
                        status = ConstraintsUnmet(reason)
                     } else {
                        status = ConstraintsSatisfied.INSTANCE
                     }
                     // offer is used because a suspending send cannot be called inside a
                     // synchronized block.
                     channel.offer(status)
                  }
               }
               val unregister = UnregisterAction(second as ConstraintWatcher, 0, listener)
               label = 1
               if (ChannelAwait.awaitClose(channel, unregister, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 21 asks the ViewRequester to bring the selection start into view. The start is the
         // upper 32 bits of the packed selection, mapped through offsetMap.toTransformed. It is
         // passed to RangeUtils.clamp with 0 and the text length before the layout is asked for
         // its path. Example: a packed value of (5 shl 32) or 9 gives a start of 5 before mapping.
         21 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val selection = first as TextSelection
               val offsetMap = selection.offsetMap
               val packed = selection.value().selection
               TextRanges.zero
               val start = offsetMap.toTransformed((packed shr 32).toInt())
               // A missing layout state or layout result throws NullPointerException here, so this
               // branch needs a finished text layout.
               val layoutResult = selection.layoutState?.layoutResult()!!
               val layout = layoutResult.layout
               val path = layout.pathForRange(RangeUtils.clamp(start, 0, layout.input.body.text.value.length))
               val requester = second as ViewRequester
               label = 1
               if (requester.request(path, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 22 runs GestureDetectors.detect in the PointerScope with a DragObserver for the
         // selection. It ends when detection returns.
         22 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as PointerScope
               val selection = second as TextSelection
               val observer = DragObserver(selection, 1)
               label = 1
               if (GestureDetectors.detect(scope, null, observer, this, 7) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 23 copies between the request's file and the content Uri parsed from request.uri,
         // using the React context's ContentResolver. The copy runs as a CopyOperation under
         // IoHelpers.runInterruptible.
         23 -> {
            val request = first as FileCopyRequest
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val uri = Uri.parse(request.uri)
               val file = request.file
               val contentResolver = (second as ReactApplicationContext).contentResolver
               label = 1
               if (IoHelpers.runInterruptible(CopyOperation(file, uri, contentResolver, 1), this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 24 blinks a text cursor by writing alpha. It first joins the previous Job in
         // first, if there is one, and shows the cursor. If blinking is disabled, the cursor stays
         // visible until cancellation. Otherwise it alternates 500 ms visible and 500 ms hidden
         // without end. Example: visible at 0 ms, hidden at 500, visible at 1000, hidden at 1500.
         // Every exception path sets alpha to 0 before rethrowing, so a cancelled blink leaves the
         // cursor hidden.
         24 -> {
            val blink = second as CursorBlink
            val alpha = blink.alpha
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            // 0: show and check, 1: wait then blink, 2: blink
            val step: Int
            when (state) {
               0 -> {
                  ResultChecks.throwOnFailure(result)
                  val job = first as Job?
                  if (job != null) {
                     // Label 1 is set before the join, so a resume after the join also goes on to
                     // show the cursor. A null Job skips the join entirely.
                     label = 1
                     job.e(null)
                     val joined = job.join(this)
                     if ((if (joined != suspended) Unit else joined) == suspended) {
                        return suspended
                     }
                  }
                  step = 0
               }
               1 -> {
                  ResultChecks.throwOnFailure(result)
                  step = 0
               }
               // Label 2 resumes from awaitCancellation. Every way out of this case hides the
               // cursor and throws: StopException if the resume itself carried no failure,
               // otherwise that failure.
               2 -> {
                  try {
                     ResultChecks.throwOnFailure(result)
                     throw StopException(0)
                  } catch (e: Throwable) {
                     alpha.set(0.0f)
                     throw e
                  }
               }
               // Label 3 resumes from the wait while the cursor is visible, so the next step hides
               // it.
               3 -> {
                  try {
                     ResultChecks.throwOnFailure(result)
                  } catch (e: Throwable) {
                     alpha.set(0.0f)
                     throw e
                  }
                  step = 2
               }
               // Label 4 resumes from the wait while the cursor is hidden. It shows the cursor and
               // goes back to a visible wait.
               4 -> {
                  try {
                     ResultChecks.throwOnFailure(result)
                     alpha.set(1.0f)
                  } catch (e: Throwable) {
                     alpha.set(0.0f)
                     throw e
                  }
                  step = 1
               }
               else -> {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            }
            try {
               if (step == 0) {
                  alpha.set(1.0f)
                  // With blinking disabled, the cursor stays at alpha 1 and the task parks until
                  // cancellation.
                  if (!blink.enabled) {
                     label = 2
                     Delays.awaitCancellation(this)
                     return suspended
                  }
               }
               if (step != 2) {
                  label = 3
                  if (Delays.delay(500L, this) == suspended) {
                     return suspended
                  }
               }
               // Each pass hides the cursor, waits at label 4, shows it and waits at label 3. Only
               // a suspension leaves the loop, so this branch never returns normally.
               do {
                  alpha.set(0.0f)
                  label = 4
                  if (Delays.delay(500L, this) == suspended) {
                     break
                  }
                  alpha.set(1.0f)
                  label = 3
               } while (Delays.delay(500L, this) != suspended)
               return suspended
            } catch (e: Throwable) {
               alpha.set(0.0f)
               throw e
            }
         }
         // Kind 25 runs the captured list of initializers in the InitScope receiver through
         // StartupRunner.runAll.
         25 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as InitScope
               val initializers = second as List<*>
               label = 1
               if (StartupRunner.runAll(initializers, scope, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 26 calls the captured two-argument block with the holder's value and this task as
         // the continuation. It returns whatever the block returned. A suspension marker from the
         // block is passed up, and the value the block later resumes with becomes the result at
         // label 1.
         26 -> {
            var outcome: Any? = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state == 1) {
                  ResultChecks.throwOnFailure(result)
                  outcome = result
               } else {
                  // On an unexpected label, the branch returns null after the failure call.
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  outcome = null
               }
            } else {
               ResultChecks.throwOnFailure(result)
               @Suppress("UNCHECKED_CAST")
               val block = first as Function2<Any?, Any?, Any?>
               val value = (second as ValueHolder).value
               label = 1
               val returned = block.invoke(value, this)
               // The comparison keeps the marker when the block suspended. In every case, outcome
               // ends up equal to what the block returned.
               if (returned != outcome) {
                  outcome = returned
               }
            }
            return outcome
         }
         // Kind 27 runs ScrollSync.run for the captured sync in the StateScope receiver.
         27 -> {
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val scope = first as StateScope
               val sync = second as ScrollSync
               label = 1
               if (ScrollSync.run(sync, scope, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Delegates to runInputAction, which follows the same label protocol.
         28 -> return runInputAction(result)
         else -> {
            // Kind 29, and any other kind value, collects a flow built by FlowBuilders.fromState
            // over a StateReader for the TextState. It passes each value to the callback through a
            // ValueForwarder.
            val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val textState = first as TextState
               val values = FlowBuilders.fromState(StateReader(textState, 0))
               val callback = second as Function1<*, *>
               val forwarder = ValueForwarder(0, callback)
               label = 1
               if (values.collect(forwarder, this) == suspended) {
                  return suspended
               }
            }
            return Unit
         }
      }
   }
}
