package unnamed

/** Stand-in for WorkManager's ConstraintsNotMet: unmet, with the stop reason. */
class ConstraintsUnmet(@JvmField val reason: Int) : ConstraintState()
