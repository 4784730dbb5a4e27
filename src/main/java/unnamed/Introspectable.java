package unnamed;

/**
 * A class whose properties are described ahead of time, so they are read and written without reflection.
 */
public interface Introspectable {
  IntrospectionData getIntrospectionData();
}
