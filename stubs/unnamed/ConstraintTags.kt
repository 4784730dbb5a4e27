package unnamed

/** Stand-in for WorkManager's constraint tracker log tag. */
object ConstraintTags {
    const val TAG = "WM-ConstraintTracker"
}
