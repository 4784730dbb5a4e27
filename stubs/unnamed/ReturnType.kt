package unnamed

/** Stands in for Expo modules core's ReturnType: turns a sync function's result into a JavaScript value. */
class ReturnType(private val converter: (Any?) -> Any?) {
  fun convert(value: Any?): Any? = converter(value)
}
