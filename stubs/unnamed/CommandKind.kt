package unnamed

/** Stand-in for the outside enum of command kinds that PressScaleCoroutine switches on; only its ordinal is read. */
class CommandKind(val ordinal: Int)
