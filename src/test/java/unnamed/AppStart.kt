package unnamed

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** README's start command: launches HostActivity as the launcher does and prints what the Expo host holds. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
  @Test
  fun start() {
    val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    val activity = Robolectric.buildActivity(HostActivity::class.java, launch).setup().get()
    for (spec in activity.registry.modules.values) {
      println("${spec.name}: sync ${spec.syncFunctions.keys}, async ${spec.asyncFunctions.keys}, events ${spec.events}")
    }
  }
}
