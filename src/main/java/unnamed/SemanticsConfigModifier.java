/*
 * Wraps a SemanticsConfiguration as a semantics modifier node, with equality tied to that
 * configuration.
 */
package unnamed;

public final class SemanticsConfigModifier implements SemanticsModifierNode {

    public final SemanticsConfiguration configuration;

    public SemanticsConfigModifier(SemanticsConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SemanticsConfigModifier)) {
            return false;
        }
        SemanticsConfigModifier other = (SemanticsConfigModifier) o;
        return configuration == other.configuration;
    }

    @Override
    public final int hashCode() {
        return configuration.hashCode();
    }

    @Override
    public final String toString() {
        return "SemanticsModifier(configuration=" + configuration + ")";
    }
}
