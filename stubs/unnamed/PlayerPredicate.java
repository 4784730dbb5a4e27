package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for the UI toolkit's merged lambda class; here only its empty placement block is used.
public final class PlayerPredicate implements Function1<Object, Unit> {
    public final int id;

    public PlayerPredicate(int id) {
        this.id = id;
    }

    @Override
    public Unit invoke(Object placementScope) {
        return Unit.INSTANCE;
    }
}
