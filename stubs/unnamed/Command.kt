package unnamed

/** Stand-in for a UI toolkit command handed to a Coordinator. */
open class Command
