package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Stands in for the UI toolkit's placement block of a hosted view: lays the view out at its
// measured size.
public final class PlacementAction implements Function1<Object, Unit> {
    public final HostView view;
    public final ContentLambda content;
    public final int id;

    public PlacementAction(HostView view, ContentLambda content, int id) {
        this.view = view;
        this.content = content;
        this.id = id;
    }

    @Override
    public Unit invoke(Object placementScope) {
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return Unit.INSTANCE;
    }
}
