package unnamed;

import java.util.Collection;

/**
 * Stands in for a member declaration of a compiler's declaration model: a callable with its kind
 * number and the declarations it overrides.
 */
public class MemberDecl extends CallableDecl {
   private final int kind;
   private final Collection<MemberDecl> overridden;

   public MemberDecl(String name, Declaration container, SourceRef source, int kind, Collection<MemberDecl> overridden) {
      super(name, container, source);
      this.kind = kind;
      this.overridden = overridden;
   }

   public int getKind() {
      return this.kind;
   }

   public Collection<MemberDecl> getOverridden() {
      return this.overridden;
   }

   // The stand-in is never a substituted copy, so it is its own original.
   public MemberDecl getOriginal() {
      return this;
   }
}
