package unnamed;

/** Where definitions are made and looked up. */
public interface DefinitionContext {
}
