package unnamed

/** Stands in for the Kotlin stdlib's empty map object (emptyMap()). */
object EmptyItemMap : Map<String, Any?> by emptyMap()
