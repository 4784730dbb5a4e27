package unnamed

/** Stand-in for WorkManager's ConstraintsState: whether a constraint is met. */
abstract class ConstraintState
