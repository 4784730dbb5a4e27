package unnamed;

import java.util.Map;

import kotlin.jvm.functions.Function1;

// Stands in for the UI toolkit's measure scope: layout() makes the result a measure pass reports.
public interface MeasureScope extends IntrinsicMeasureScope {
    default MeasureResult layout(int width, int height, Map alignmentLines, Function1 placement) {
        return new MeasureResult(width, height, alignmentLines, placement);
    }
}
