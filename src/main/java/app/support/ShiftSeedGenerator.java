package app.support;

/** Key provider for the hidden strings: returns a fixed key. */
public final class ShiftSeedGenerator {

    private static final int KEY = 0xa5de9530;

    public static int next() {
        return KEY;
    }

    public static int nextSeed() {
        return KEY;
    }

    public static int nextValue() {
        return KEY;
    }

    public static int seed() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
