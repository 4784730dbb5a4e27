package unnamed

import kotlin.reflect.KClass

/**
 * Stands in for Expo modules core's table of ready-made argument types, keyed by (class,
 * nullable). Here it starts empty, so modules build their own.
 */
object ArgumentTypeCache {
  val types = HashMap<Pair<KClass<*>, Boolean>, ArgumentType>()
}
