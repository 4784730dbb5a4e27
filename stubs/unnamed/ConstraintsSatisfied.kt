package unnamed

/** Stand-in for WorkManager's ConstraintsMet. */
class ConstraintsSatisfied private constructor() : ConstraintState() {
    companion object {
        @JvmField
        val INSTANCE = ConstraintsSatisfied()
    }
}
