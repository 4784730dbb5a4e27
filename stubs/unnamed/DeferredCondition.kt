package unnamed

// Stand-in for a UI-toolkit condition read on demand.
class DeferredCondition(private val test: () -> Boolean) {
    fun a(): Boolean = test()
}
