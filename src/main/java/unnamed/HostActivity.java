package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

/**
 * The launcher activity. It starts the Expo host with the app's modules and is the activity they
 * act on: its new intents and activity results go to their listeners, and its end destroys them.
 */
public class HostActivity extends Activity {
  /** The app's Expo modules, one line each, as autolinking lists them. */
  static final List<Class<? extends ModuleBase>> MODULES = Arrays.asList(
      AndroidShellModule.class,
      LocalAuthenticationModule.class
  );

  public ModuleRegistry registry;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    registry = new ModuleRegistry(this, MODULES);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    registry.dispatch(LifecycleEvent.ON_NEW_INTENT, this, intent);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    registry.dispatch(LifecycleEvent.ON_ACTIVITY_RESULT, this, new ActivityResultPayload(requestCode, resultCode, data));
  }

  @Override
  protected void onDestroy() {
    registry.destroy();
    super.onDestroy();
  }
}
