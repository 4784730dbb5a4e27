package unnamed

import android.content.Context
import android.net.Uri

/** Stand-in for the image cropper's BitmapLoadingWorkerJob: the image to load, at what size, and who gets it. */
class ImageLoadTask(
    @JvmField val context: Context,
    @JvmField val uri: Uri,
    @JvmField val reqWidth: Int,
    @JvmField val reqHeight: Int,
    @JvmField val onLoaded: (LoadResult) -> Unit,
)
