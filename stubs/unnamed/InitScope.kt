package unnamed

/** Stand-in for a startup library's scope that initializers run in. */
class InitScope
