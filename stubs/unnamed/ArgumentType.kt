package unnamed

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Stands in for Expo modules core's AnyType: converts a JavaScript value (Boolean, String, Double,
 * List, Map, null) into the Kotlin type of an argument. A module's own converter for the class goes
 * first; lists convert their elements; a Record gets its @Field fields from the map's keys.
 */
class ArgumentType(val type: ProvidedType, private val converters: Map<KClass<*>, (Any?) -> Any?>) {
  fun convert(value: Any?): Any? = convert(value, type.kType)

  private fun convert(value: Any?, kType: KType): Any? {
    val kClass = kType.classifier as KClass<*>
    converters[kClass]?.let { return it(value) }
    if (value == null) {
      require(kType.isMarkedNullable) { "Cannot pass null as $kType" }
      return null
    }
    val javaClass = kClass.javaObjectType
    return when {
      List::class.java.isAssignableFrom(javaClass) -> (value as List<*>).map { convert(it, kType.arguments[0].type!!) }
      Record::class.java.isAssignableFrom(javaClass) -> {
        val map = value as Map<*, *>
        val record = javaClass.getDeclaredConstructor().newInstance()
        for (field in javaClass.declaredFields) {
          if (field.isAnnotationPresent(Field::class.java) && map.containsKey(field.name)) {
            field.isAccessible = true
            field.set(record, convert(map[field.name], ReflectionSupport.nullableTypeOf(field.type)))
          }
        }
        record
      }
      else -> javaClass.cast(value)
    }
  }
}
