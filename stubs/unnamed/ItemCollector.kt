package unnamed

/** Stand-in for a UI toolkit collector of a list's item flow. */
fun interface ItemCollector : FlowCollector2
