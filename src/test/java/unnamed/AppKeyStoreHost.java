package unnamed;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** The host's part at each app start under Robolectric: the device's "AndroidKeyStore" provider. */
public final class AppKeyStoreHost implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        AndroidKeyStoreProvider.install();
    }
}
