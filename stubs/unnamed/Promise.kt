package unnamed

/**
 * Stands in for Expo modules core's Promise: what an async function settles. The first settlement
 * stays; a resolved value is held as JavaScript gets it.
 */
class Promise {
  var settled = false
    private set
  var value: Any? = null
    private set
  var code: String? = null
    private set
  var message: String? = null
    private set

  fun resolve(value: Any?) {
    if (settled) return
    settled = true
    this.value = ConverterLookup.toJs(value)
  }

  fun reject(code: String, message: String?, cause: Throwable?) {
    if (settled) return
    settled = true
    this.code = code
    this.message = message ?: cause?.toString()
  }
}
