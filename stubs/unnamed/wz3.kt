package unnamed

// Stand-in for a holder of a flow (wz3): a gives a flow of the values it holds.
class wz3(private vararg val values: Any?) {
    fun a(): DataFlow = DataFlow { collector, continuation -> uz8.v(collector, nr0(*values).i(ja1(continuation.context)), true, continuation) }
}
