package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Stands in for the Kotlin type descriptors the compiler's typeOf() builds (kotlin.jvm.internal
 * Reflection): argument types as KType.
 */
object TypeDescriptors {
  val booleanType = typeOf<Boolean>()
  val stringType = typeOf<String>()
  val nullableStringType = typeOf<String?>()

  fun describe(type: Class<*>, nullable: Boolean, arguments: List<*>?): KType = describeGeneric(type, nullable, arguments ?: emptyList<KType>())

  fun describeGeneric(type: Class<*>, nullable: Boolean, arguments: List<*>): KType {
    val projections = Array(arguments.size) { Projections.invariantOf(arguments[it] as KType) }
    return if (nullable) Reflection.nullableTypeOf(type, *projections) else Reflection.typeOf(type, *projections)
  }
}
