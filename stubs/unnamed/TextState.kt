package unnamed

/** Stand-in for the UI toolkit's TextFieldState: its text, a state whose changes collectors see. */
class TextState(text: String) {
    private val state = MutableDataFlow(text)

    var text: String
        get() = state.value as String
        set(value) {
            state.value = value
        }
}
