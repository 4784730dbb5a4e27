package unnamed

import android.os.Bundle

/**
 * Stands in for Expo modules core's JS type converter provider: converters from Kotlin results to
 * JavaScript values, by class.
 */
object ConverterLookup {
  private val converters = HashMap<Class<*>, (Any?) -> Any?>()

  fun find(type: Class<*>): ((Any?) -> Any?)? = converters[type]

  /** Registers [custom], or the general [toJs] when null, for [type]. */
  fun create(type: Class<*>, custom: ((Any?) -> Any?)?): (Any?) -> Any? = (custom ?: ::toJs).also { converters[type] = it }

  /** Unit is undefined (null), numbers are doubles, bundles and maps are objects, collections arrays. */
  @Suppress("DEPRECATION")
  fun toJs(value: Any?): Any? = when (value) {
    null, Unit -> null
    is Number -> value.toDouble()
    is Bundle -> value.keySet().associateWith { toJs(value.get(it)) }
    is Map<*, *> -> value.entries.associate { it.key.toString() to toJs(it.value) }
    is Iterable<*> -> value.map(::toJs)
    is Array<*> -> value.map(::toJs)
    else -> value
  }
}
