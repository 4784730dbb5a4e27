package unnamed

/** Stand-in for the UI toolkit's cancelled press interaction (PressInteraction.Cancel). */
class InteractionCancel
