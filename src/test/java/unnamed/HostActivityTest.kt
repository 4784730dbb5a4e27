/*
 * Starts HostActivity under Robolectric and checks its module registry: FenneniaAndroid exposes
 * exactly these sync functions and one async function, ExpoLocalAuthentication has six async
 * functions, and a sync call through registry.call returns its value directly.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostActivityTest {
  @Test
  fun appStartsWithItsModulesLoadedByName() {
    val registry = Robolectric.buildActivity(HostActivity::class.java).setup().get().registry
    val shell = registry.modules.getValue("FenneniaAndroid")
    assertEquals(
      setOf("setPredictiveBack", "clearShare", "leave", "setShortcuts", "reportShortcutUsed", "materialColors", "canAddTile", "requestAddTile"),
      shell.syncFunctions.keys
    )
    assertEquals(setOf("takeShare"), shell.asyncFunctions.keys)
    assertEquals(6, registry.modules.getValue("ExpoLocalAuthentication").asyncFunctions.size)
    assertEquals(true, registry.call("FenneniaAndroid", "canAddTile"))
  }
}
