package unnamed;

/** Stands in for Expo modules core's ExpectedType: the JavaScript type a converter accepts. */
public final class ExpectedKind {
}
