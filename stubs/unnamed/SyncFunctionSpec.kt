package unnamed

/** Stands in for Expo modules core's SyncFunctionComponent: runs on the caller's thread. */
class SyncFunctionSpec(
  name: String,
  argumentTypes: Array<ArgumentType>,
  private val returnType: ReturnType,
  private val body: (Array<Any?>) -> Any?
) : FunctionSpec(name, argumentTypes) {
  fun call(args: Array<out Any?>): Any? = returnType.convert(body(convertArguments(args)))
}
