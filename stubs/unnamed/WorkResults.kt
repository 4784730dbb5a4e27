package unnamed

/** Stand-in for WorkManager's ListenableWorker.Result. */
enum class WorkResults {
    SUCCESS;

    companion object {
        @JvmStatic
        fun success() = SUCCESS
    }
}
