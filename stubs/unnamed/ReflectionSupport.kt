/*
 * Passes each call unchanged to kotlin.jvm.internal.Reflection, so results match it.
 */
package unnamed

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** Stands in for the Kotlin reflection intrinsics (kotlin.jvm.internal.Reflection) compiled code calls. */
object ReflectionSupport {
  val factory = Factory

  object Factory {
    fun classFor(type: Class<*>): KClass<*> = Reflection.getOrCreateKotlinClass(type)
  }

  fun typeOf(type: Class<*>): KType = Reflection.typeOf(type)

  fun nullableTypeOf(type: Class<*>): KType = Reflection.nullableTypeOf(type)

  fun typeOfWithArguments(type: Class<*>, argument: KTypeProjection): KType = Reflection.typeOf(type, argument)
}
