package unnamed;

import java.util.List;

// Stands in for the UI toolkit's measure policy: how a layout measures its children and itself.
public interface MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);

    int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height);

    int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);

    int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width);
}
