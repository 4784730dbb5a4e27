package unnamed

/** Stands in for Expo modules core's AnyFunction: a named function, its argument types and queue. */
abstract class FunctionSpec(val name: String, private val argumentTypes: Array<ArgumentType>) {
  var queue = DispatchQueue.DEFAULT

  /** JavaScript-style arguments as the body takes them; missing trailing ones count as null. */
  fun convertArguments(args: Array<out Any?>): Array<Any?> {
    require(args.size <= argumentTypes.size) { "$name takes ${argumentTypes.size} arguments, got ${args.size}" }
    return Array(argumentTypes.size) { argumentTypes[it].convert(args.getOrNull(it)) }
  }
}
