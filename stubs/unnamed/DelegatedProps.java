package unnamed;

/** Stands in for a compiler-generated table of delegated property references. */
public final class DelegatedProps {
   public static final PropertyRef[] PROPERTIES = new PropertyRef[0];
}
