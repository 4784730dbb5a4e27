package unnamed;

import android.app.Activity;

/**
 * An action on the activity, run on its UI thread. Kind 15, the one used, is leave(): the app goes
 * to the background as the system back gesture takes it there from its root activity.
 */
public final class ActivityRunnable implements Runnable {
  private final int kind;
  private final Activity activity;

  public ActivityRunnable(int kind, Activity activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.moveTaskToBack(true);
  }
}
