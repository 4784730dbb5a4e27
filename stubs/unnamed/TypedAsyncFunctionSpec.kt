package unnamed

/**
 * Stands in for Expo modules core's async components typed by a primitive or String result
 * (kind 0 boolean, 1 double, 2 float, 3 int, 4 String). Results reach JavaScript through
 * ConverterLookup.toJs alike, so it runs as a kind-1 AsyncFunctionSpec.
 */
class TypedAsyncFunctionSpec(
  name: String,
  argumentTypes: Array<ArgumentType>,
  body: Function<*>,
  @Suppress("UNUSED_PARAMETER") nullable: Boolean,
  @Suppress("UNUSED_PARAMETER") returnKind: Int
) : AsyncFunctionSpec(name, argumentTypes, body, 1)
