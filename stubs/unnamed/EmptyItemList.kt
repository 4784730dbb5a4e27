package unnamed

/** Stands in for the Kotlin stdlib's empty list object (emptyList()). */
object EmptyItemList : List<Any?> by emptyList()
