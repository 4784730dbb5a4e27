package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for a callable declaration of a compiler's declaration model: its name, the declaration
 * it sits in, its source and its value parameter types.
 */
public class CallableDecl implements Declaration {
   private final String name;
   private final Declaration container;
   private final SourceRef source;
   public final List<Object> parameterTypes = new ArrayList<>();

   public CallableDecl(String name, Declaration container, SourceRef source) {
      this.name = name;
      this.container = container;
      this.source = source;
   }

   public String getName() {
      return this.name;
   }

   public Declaration getContainer() {
      return this.container;
   }

   public SourceRef getSource() {
      return this.source;
   }
}
