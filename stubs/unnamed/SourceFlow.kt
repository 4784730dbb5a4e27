package unnamed

/** Stand-in for kotlinx.coroutines.flow.StateFlow: a flow of a current value that never ends. */
interface SourceFlow : DataFlow
