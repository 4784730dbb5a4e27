package unnamed;

/** A definition known by name within the context that holds it. */
public abstract class BaseDefinition {
    public final DefinitionContext context;
    public final String name;

    public BaseDefinition(DefinitionContext context, String name) {
        this.context = context;
        this.name = name;
    }
}
