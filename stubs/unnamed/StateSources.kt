package unnamed

// Stand-ins for UI-toolkit state owners whose current value a snapshot reader reads:
// ObservedSource (body 5's source), InterceptorSource (the current text-input interceptor),
// PagerState (the pager's current page).

class ObservedSource(@JvmField var value: Any?)

class InterceptorSource(@JvmField var value: Any?)

class PagerState(@JvmField var value: Any?)
