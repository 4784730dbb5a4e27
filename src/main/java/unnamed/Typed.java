package unnamed;

/** Names the type expected from JavaScript. */
public interface Typed {
   ExpectedKind getType();
}
