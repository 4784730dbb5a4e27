// Stand-in for Expo modules core's record conversion (RecordTypeConverter and the enum and URL
// converters it calls): fills a Record from a JavaScript object and turns it back into one, reaching
// the properties through the record's introspection data instead of reflection.
package expo.modules.kotlin.records

import expo.modules.kotlin.types.Enumerable
import java.net.URL
import unnamed.ClassDescriptor
import unnamed.ExpoModuleException
import unnamed.Introspectable
import unnamed.TypeDescriptor

object RecordTypeConverter {
  /** A new T with each described property that the map holds set from it; the others keep their defaults. */
  fun <T : Record> convert(type: Class<T>, map: Map<String, Any?>): T {
    val record = type.getDeclaredConstructor().newInstance()
    fill((record as Introspectable).introspectionData.descriptor, record, map)
    return record
  }

  fun fill(descriptor: ClassDescriptor, target: Any, map: Map<*, *>) {
    for (property in descriptor.properties) {
      if (map.containsKey(property.name)) property.set(target, convertValue(property.type, map[property.name]))
    }
  }

  fun toMap(record: Introspectable): Map<String, Any?> =
    record.introspectionData.descriptor.properties.associate { it.name to toJs(it.get(record)) }

  private fun convertValue(type: TypeDescriptor, value: Any?): Any? {
    if (value == null) return if (type.nullable) null else throw ExpoModuleException(28)
    val boxed = type.type.kotlin.javaObjectType
    return when {
      value is Number && boxed == Int::class.javaObjectType -> value.toInt()
      value is Number && boxed == Long::class.javaObjectType -> value.toLong()
      value is Number && boxed == Double::class.javaObjectType -> value.toDouble()
      value is String && boxed == URL::class.java -> URL(value)
      value is String && boxed.isEnum && Enumerable::class.java.isAssignableFrom(boxed) ->
        boxed.enumConstants.firstOrNull { toJs(it) == value }
          ?: throw ExpoModuleException("'$value' is not present in ${boxed.simpleName} enum", null)
      value is Map<*, *> && type.descriptor != null ->
        type.descriptor.type.getDeclaredConstructor().newInstance().also { fill(type.descriptor, it, value) }
      boxed.isInstance(value) -> value
      else -> throw ExpoModuleException(value.javaClass, boxed)
    }
  }

  private fun toJs(value: Any?): Any? = when (value) {
    // An Enumerable crosses as its one constructor property, which is the enum's one instance field.
    is Enumerable -> value.javaClass.declaredFields.single { !java.lang.reflect.Modifier.isStatic(it.modifiers) }
      .apply { isAccessible = true }.get(value)
    is URL -> value.toString()
    is Introspectable -> toMap(value)
    else -> value
  }
}
