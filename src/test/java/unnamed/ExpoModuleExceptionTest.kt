/*
 * Checks that ExpoModuleException takes its message from a numeric code or wraps a string in the
 * keystore message, and that ErrorCodeException keeps its code.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class ExpoModuleExceptionTest {
  @Test
  fun messagesByCodeAndKeystore() {
    assertEquals("Method does not exist.", ExpoModuleException(16).message)
    assertEquals("Can't read Storage Access Framework directory, use StorageAccessFramework.readDirectoryAsync() instead",
      ExpoModuleException(2).message)
    assertEquals("An error occurred when accessing the keystore: locked", ExpoModuleException("locked").message)
    assertEquals(7, ErrorCodeException("closed", 7).code)
  }
}
