package unnamed;

import kotlin.KotlinNothingValueException;

/** Stand-in for the Kotlin runtime's throw after a call that never returns (a Nothing call). */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new KotlinNothingValueException();
    }
}
