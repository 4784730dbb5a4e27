package unnamed

/**
 * Stands in for Expo modules core's async function components. Body kind 0 takes (arguments,
 * Promise) and settles the promise itself; kind 1 takes the arguments and its result resolves the
 * promise. A throw rejects it.
 */
open class AsyncFunctionSpec(
  name: String,
  argumentTypes: Array<ArgumentType>,
  private val body: Function<*>,
  private val bodyKind: Int
) : FunctionSpec(name, argumentTypes) {
  @Suppress("UNCHECKED_CAST")
  fun call(args: Array<out Any?>, promise: Promise) = queue.dispatch {
    try {
      val values = convertArguments(args)
      if (bodyKind == 0) {
        (body as (Array<Any?>, Promise) -> Any?)(values, promise)
      } else {
        promise.resolve((body as (Array<Any?>) -> Any?)(values))
      }
    } catch (e: Throwable) {
      promise.reject("ERR_UNEXPECTED", e.message, e)
    }
  }
}
