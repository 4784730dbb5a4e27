package unnamed;

import android.app.StatusBarManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.net.Uri;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** The SDK 33 calls of the share and tile functions, kept apart from the older ones. */
public final class ShareIntentCompat {
  private ShareIntentCompat() {
  }

  public static ArrayList<Uri> getStreamUris(Intent intent) {
    return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
  }

  public static Uri getStreamUri(Intent intent) {
    return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
  }

  /** Asks the system to offer the tile to the user; the user's answer needs no handling. */
  public static void requestAddTileService(StatusBarManager statusBarManager, ComponentName component, CharSequence label, Icon icon, Executor executor) {
    statusBarManager.requestAddTileService(component, label, icon, executor, result -> {
    });
  }
}
