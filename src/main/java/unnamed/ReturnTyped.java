package unnamed;

/** Names the type of value returned to JavaScript. */
public interface ReturnTyped {
   ReturnKind getReturnType();
}
