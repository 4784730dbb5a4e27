package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Stands in for Expo modules core's type resolution: the class a KType stands for (throws for a type parameter). */
object TypeResolution {
  fun resolve(type: KType): KClass<*> = type.classifier as KClass<*>
}
