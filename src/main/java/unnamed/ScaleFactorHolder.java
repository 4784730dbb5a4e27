package unnamed;

/** A scale factor that ConverterKind.divideFloatBits reads. */
public final class ScaleFactorHolder {
   public static int value;
}
