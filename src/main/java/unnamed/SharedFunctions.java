package unnamed;

import android.os.Build;

import kotlin.jvm.functions.Function1;

/**
 * A function body that needs no module. Selector 4, the one used, is canAddTile: the quick-settings
 * tile can be offered from SDK 33 on.
 */
public final class SharedFunctions implements Function1 {
  public final int id;

  public SharedFunctions(int id) {
    this.id = id;
  }

  @Override
  public Object invoke(Object args) {
    return Build.VERSION.SDK_INT >= 33;
  }
}
