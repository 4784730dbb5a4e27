package unnamed

/**
 * Stand-in for the outside host whose controller PressScaleCoroutine drives. The controller keeps
 * the flag and state it is given and counts refreshes; each call completes at once with Unit.
 */
class ControllerHost {
    @JvmField
    val controller = Controller()

    class Controller {
        var flag: Boolean? = null
            private set
        var state: Boolean? = null
            private set
        var refreshes = 0
            private set

        fun updateFlag(flag: Boolean, continuation: CoroutineContinuation): Any? {
            this.flag = flag
            return Unit
        }

        fun updateState(state: Boolean, continuation: CoroutineContinuation): Any? {
            this.state = state
            return Unit
        }

        fun refresh(continuation: CoroutineContinuation): Any? {
            refreshes++
            return Unit
        }
    }
}
