package unnamed

import kotlin.reflect.KType

/** The type arguments of a type that takes none. */
object EmptyTypeList {
  val instance: List<KType> = emptyList()
}
