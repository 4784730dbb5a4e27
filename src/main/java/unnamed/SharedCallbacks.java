package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A lifecycle callback bound to the module. Selector 14, the one used, is module destroy: the back
 * tracker leaves its activity and the pending share intent is dropped.
 */
public final class SharedCallbacks implements Function0 {
  public final int id;
  public final AndroidShellModule module;

  public SharedCallbacks(int id, AndroidShellModule module) {
    this.id = id;
    this.module = module;
  }

  @Override
  public Object invoke() {
    ProgressTracker.release(module);
    module.shareIntent = null;
    return Unit.INSTANCE;
  }
}
