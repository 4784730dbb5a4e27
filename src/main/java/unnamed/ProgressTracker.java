package unnamed;

import android.app.Activity;
import android.os.Build;
import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import java.lang.ref.WeakReference;

/**
 * Follows a predictive back gesture (SDK 34 and up) and sends it to JavaScript as onBackProgress
 * events: "start" (which takes the gesture's edge), "progress", then "commit" or "cancel".
 */
public final class ProgressTracker implements OnBackAnimationCallback {
  private final AndroidShellModule module;

  public ProgressTracker(AndroidShellModule module) {
    this.module = module;
  }

  @Override
  public void onBackStarted(BackEvent event) {
    module.setEdge(event.getSwipeEdge() == BackEvent.EDGE_RIGHT ? "right" : "left");
    AndroidShellModule.sendBackProgress(module, "start", event.getProgress());
  }

  @Override
  public void onBackProgressed(BackEvent event) {
    AndroidShellModule.sendBackProgress(module, "progress", event.getProgress());
  }

  @Override
  public void onBackCancelled() {
    AndroidShellModule.sendBackProgress(module, "cancel", 0f);
  }

  @Override
  public void onBackInvoked() {
    AndroidShellModule.sendBackProgress(module, "commit", 1f);
  }

  /** Removes the module's tracker from the activity it was registered on. */
  static void release(AndroidShellModule module) {
    ProgressTracker tracker = module.getProgressTracker();
    WeakReference<?> activityRef = module.getActivityRef();
    Object activity = activityRef != null ? activityRef.get() : null;
    if (tracker != null && activity != null && Build.VERSION.SDK_INT >= 33) {
      ((Activity) activity).getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(tracker);
    }
    module.setProgressTracker(null);
    module.setActivityRef(null);
  }
}
