package unnamed

import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

/** Stands in for the compiler's KTypeProjection intrinsics. */
object Projections {
  fun invariantOf(type: KType) = KTypeProjection.invariant(type)
}
