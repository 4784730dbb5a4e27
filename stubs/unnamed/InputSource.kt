package unnamed

/** Stand-in for the UI toolkit's MutatePriority: who an input action runs for. */
enum class InputSource { Default, UserInput }
