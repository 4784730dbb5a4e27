/*
 * A hand-written suspend lambda that works as a resumable state machine. create copies the
 * captured fields into a new instance bound to a fresh continuation, and invoke runs that copy's
 * invokeSuspend from the start. label records which suspending call is pending, so a resume only
 * checks the result and returns Unit. Variant 0 makes one animation call, and variant 1 dispatches
 * on the ordinal of a CommandKind.
 */
package unnamed

// Suspend lambda with two bodies, chosen by variant: 0 animates a value, 1 forwards a command to a controller.
class PressScaleCoroutine : SuspendLambdaBase, Function2<CoroutineScopeHandle, CoroutineContinuation, Any?> {
    /**
     * 0 means not started; any other value means a suspending call was made and the next
     * invokeSuspend is a resume.
     */
    var label: Int = 0
    val variant: Int
    val target: Any?
    val enabled: Boolean
    val argument: Any?

    constructor(target: AnimatedValue, enabled: Boolean, argument: MotionSpec, completion: CoroutineContinuation?) : super(2, completion) {
        this.variant = 0
        this.target = target
        this.enabled = enabled
        this.argument = argument
    }

    /**
     * Here argument precedes enabled in the parameter list, unlike the first constructor.
     */
    constructor(target: CommandKind, argument: ControllerHost, enabled: Boolean, completion: CoroutineContinuation?) : super(2, completion) {
        this.variant = 1
        this.target = target
        this.argument = argument
        this.enabled = enabled
    }

    /**
     * The value passed in is ignored, and the copy keeps this instance's variant, so create never
     * changes which body runs.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val variant = this.variant
        val enabled = this.enabled
        val argument = this.argument
        val target = this.target
        return when (variant) {
            0 -> PressScaleCoroutine(target as AnimatedValue, enabled, argument as MotionSpec, completion)
            else -> PressScaleCoroutine(target as CommandKind, argument as ControllerHost, enabled, completion)
        }
    }

    /**
     * Both branches behave the same: a fresh copy starts at label 0 with Unit, so each invoke
     * starts over rather than resuming this instance.
     */
    override fun invoke(scope: CoroutineScopeHandle, continuation: CoroutineContinuation): Any? {
        return when (variant) {
            0 -> (create(scope, continuation) as PressScaleCoroutine).invokeSuspend(Unit)
            else -> (create(scope, continuation) as PressScaleCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val enabled = this.enabled
        val target = this.target
        var outcome: Any? = null
        val suspended = CoroutineIntrinsics.COROUTINE_SUSPENDED
        val argument = this.argument

        when (variant) {
            0 -> {
                val currentLabel = this.label
                // Variant 0 has only one suspension point, so any label other than 0 or 1 is
                // invalid.
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Full size when enabled, otherwise scaled down
                    val scale = if (enabled) 1.0f else 0.8f
                    // label is set before the call, so a resume after suspension takes the label 1
                    // path and returns Unit.
                    this.label = 1
                    // If the animation completes without suspending, control falls through and
                    // returns Unit at once.
                    if (AnimatedValue.animateToWithDefaults(target as AnimatedValue, scale, argument as MotionSpec, null, null, this, 12) === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
            else -> {
                val host = argument as ControllerHost
                val currentLabel = this.label
                if (currentLabel == 0) {
                    ResultChecks.throwOnFailure(result)
                    // Ordinal 17 calls updateFlag(false), 18 calls updateState(enabled) and 19
                    // calls refresh. Any other ordinal makes no call and returns Unit immediately.
                    when ((target as CommandKind).ordinal) {
                        17 -> {
                            val controller = host.controller
                            this.label = 1
                            if (controller.updateFlag(false, this) === suspended) {
                                return suspended
                            }
                        }
                        18 -> {
                            val controller = host.controller
                            // Labels 1, 3 and 2 do not follow the ordinal order; on resume all
                            // three take the same branch.
                            this.label = 3
                            if (controller.updateState(enabled, this) === suspended) {
                                return suspended
                            }
                        }
                        19 -> {
                            val controller = host.controller
                            this.label = 2
                            if (controller.refresh(this) === suspended) {
                                return suspended
                            }
                        }
                        else -> {
                        }
                    }
                } else {
                    // Only labels 1, 2 and 3 are valid here; a resume at any of them just rethrows
                    // a failed result or returns Unit.
                    if (currentLabel != 1 && currentLabel != 2 && currentLabel != 3) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    ResultChecks.throwOnFailure(result)
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
