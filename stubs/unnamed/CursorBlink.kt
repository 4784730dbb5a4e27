package unnamed

/** Stand-in for the UI toolkit's cursor animation state: whether it blinks, and the cursor's alpha. */
class CursorBlink(@JvmField val enabled: Boolean) {
    @JvmField
    val alpha = Alpha()

    class Alpha {
        @Volatile
        var value = 0f
            private set

        fun set(value: Float) {
            this.value = value
        }
    }
}
