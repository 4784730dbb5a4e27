package unnamed

/** A value its provider makes on the first read of [value] and keeps (Kotlin's synchronized lazy). */
class LazyHolder(provider: () -> Any?) : Lazy<Any?> by lazy(provider)
