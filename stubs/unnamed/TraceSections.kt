package unnamed

import android.os.Trace

/** Stands in for Expo modules core's trace helper; the caller ends the section. */
object TraceSections {
  fun begin(name: String, prefix: String, type: Class<*>) {
    Trace.beginSection(prefix + type.simpleName + name)
  }
}
