/*
 * Abstract base that passes a context and name to BaseDefinition unchanged.
 */
package unnamed;

public abstract class AbstractNamedDefinition extends BaseDefinition {

  public AbstractNamedDefinition(DefinitionContext context, String name) {
    super(context, name);
  }
}
