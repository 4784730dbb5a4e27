package unnamed;

// Stands in for the UI toolkit's semantics modifier.
public interface SemanticsModifierNode {
}
