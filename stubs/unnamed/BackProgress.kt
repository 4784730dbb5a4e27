package unnamed

// Stand-in for the predictive-back progress collectors: id 2 puts each progress value into a
// BackState's state, id 3 snaps an Animatable to it. BackDone marks the back state done and
// BackCancelled cancelled.
class BackProgressCollector(private val id: Int, private val target: Any?) : FlowCollector2 {
    override fun emit(value: Any?, continuation: CoroutineContinuation): Any? {
        if (id == 2) {
            (target as BackState).state.setValue(value)
        } else {
            (target as Animatable).value = value as Float
        }
        return Unit
    }
}

class BackState(@JvmField val state: MutableState)

class BackDone private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BackDone()
    }
}

class BackCancelled private constructor() {
    companion object {
        @JvmField
        val INSTANCE = BackCancelled()
    }
}
