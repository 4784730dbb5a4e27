package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * Type descriptors in their two uses: record introspection ([TypeDescriptor]s of a class and its
 * arguments) and the Kotlin argument types of module functions (KType, as the compiler's typeOf()
 * builds them through kotlin.jvm.internal.Reflection).
 */
object TypeDescriptors {
  @JvmField
  val BOOLEAN: TypeDescriptor = classType(Boolean::class.javaPrimitiveType!!, false, null)
  @JvmField
  val STRING: TypeDescriptor = classType(String::class.java, false, null)

  val booleanType = typeOf<Boolean>()
  val stringType = typeOf<String>()
  val nullableStringType = typeOf<String?>()

  @JvmStatic
  fun classType(type: Class<*>, nullable: Boolean, descriptor: ClassDescriptor?): TypeDescriptor =
    TypeDescriptor(type, nullable, descriptor, emptyList())

  @JvmStatic
  fun genericType(type: Class<*>, nullable: Boolean, arguments: List<TypeDescriptor>): TypeDescriptor =
    TypeDescriptor(type, nullable, null, arguments)

  fun describe(type: Class<*>, nullable: Boolean, arguments: List<*>?): KType = describeGeneric(type, nullable, arguments ?: emptyList<KType>())

  fun describeGeneric(type: Class<*>, nullable: Boolean, arguments: List<*>): KType {
    val projections = Array(arguments.size) { Projections.invariantOf(arguments[it] as KType) }
    return if (nullable) Reflection.nullableTypeOf(type, *projections) else Reflection.typeOf(type, *projections)
  }
}
