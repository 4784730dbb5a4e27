package unnamed

import expo.modules.localauthentication.AuthOptions
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/** The full Kotlin types of LocalAuthenticationModule's arguments, made when first needed. */
object LocalAuthenticationTypeProviders {
  /** authenticateAsync(options): a non-null AuthOptions. */
  val authenticateAsyncProvider: () -> KType = { typeOf<AuthOptions>() }
}
