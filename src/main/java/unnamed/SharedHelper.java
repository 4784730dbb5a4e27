package unnamed;

/** The helper instance ConverterKind shares; it holds no state. */
public final class SharedHelper {
}
