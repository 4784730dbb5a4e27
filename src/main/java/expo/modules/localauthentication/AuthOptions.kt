package expo.modules.localauthentication

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * Options of authenticateAsync, filled from the JavaScript object: the prompt's title, the label of
 * its cancel button, whether the device credential may stand in for a biometric, and whether a
 * passive biometric (face) still needs the user's confirmation.
 */
class AuthOptions : Record {
  @field:Field
  val promptMessage: String = ""

  @field:Field
  val cancelLabel: String? = null

  @field:Field
  val disableDeviceFallback: Boolean = false

  @field:Field
  val requireConfirmation: Boolean = true
}
