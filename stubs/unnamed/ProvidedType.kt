package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Stands in for Expo modules core's LazyKType: a class whose full KType its provider gives when first needed. */
class ProvidedType(val kClass: KClass<*>, provider: () -> KType) {
  val kType: KType by lazy(provider)
}
