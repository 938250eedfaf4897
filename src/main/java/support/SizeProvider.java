package support;

/** Key provider for the hidden strings: returns a fixed key. */
public final class SizeProvider {

    private static final int KEY = 0xa5de9530;

    public static int seed() {
        return KEY;
    }
}
