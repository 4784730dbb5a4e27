package unnamed

/** Stands in for Expo modules core's return-type cache, keyed by the result's class. */
object ReturnTypeCache {
  val types = HashMap<Class<*>, ReturnType>()
}
