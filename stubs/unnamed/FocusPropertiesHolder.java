package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for the UI toolkit's focus properties scope: the block that sets the properties.
public final class FocusPropertiesHolder {
    public final Function1<Object, Unit> block;

    public FocusPropertiesHolder(Function1<Object, Unit> block) {
        this.block = block;
    }
}
