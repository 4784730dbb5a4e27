package unnamed

/** Stand-in for a UI toolkit holder of the value a block runs with. */
class ValueHolder(@JvmField val value: Any?)
