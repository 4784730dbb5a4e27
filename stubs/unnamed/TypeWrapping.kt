package unnamed

import kotlin.reflect.KType

/** Stands in for Expo modules core's AnyType(kType) fallback: a ready KType as a ProvidedType. */
object TypeWrapping {
  fun wrap(type: KType) = ProvidedType(TypeResolution.resolve(type)) { type }
}
