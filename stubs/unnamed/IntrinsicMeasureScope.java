package unnamed;

// Stands in for the UI toolkit's intrinsic measure scope (the receiver of intrinsic size queries).
public interface IntrinsicMeasureScope {
}
