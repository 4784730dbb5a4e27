package unnamed

// Stand-in for a UI-toolkit mutable state: holds one value.
class MutableState(private var value: Any?) {
    fun getValue(): Any? = value

    fun setValue(value: Any?) {
        this.value = value
    }
}
