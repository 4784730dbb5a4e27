package unnamed

/** Stand-in for the UI toolkit's press interaction (PressInteraction.Press). */
class InteractionEvent
