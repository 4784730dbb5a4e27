package unnamed;

import android.os.Build;
import android.window.OnBackInvokedDispatcher;

import java.lang.ref.WeakReference;

/**
 * setPredictiveBack on the UI thread: true registers a ProgressTracker for the activity's back
 * gestures (SDK 34 and up), false removes it.
 */
public final class BooleanUiRunnable implements Runnable {
  private final AndroidShellModule module;
  private final HostActivity activity;
  private final boolean enabled;

  public BooleanUiRunnable(AndroidShellModule module, HostActivity activity, boolean enabled) {
    this.module = module;
    this.activity = activity;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    ProgressTracker.release(module);
    if (enabled && Build.VERSION.SDK_INT >= 34) {
      ProgressTracker tracker = new ProgressTracker(module);
      activity.getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, tracker);
      module.setProgressTracker(tracker);
      module.setActivityRef(new WeakReference<>(activity));
    }
  }
}
