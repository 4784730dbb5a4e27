package unnamed

import android.os.Bundle

/** Stand-in for Glance's action parameters read back from a Bundle. */
object BundleConversions {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun fromBundle(bundle: Bundle): Map<String, Any?> = bundle.keySet().associateWith { bundle.get(it) }
}
