package vo;

/** Key provider for the hidden strings: returns a fixed key. */
public final class SeedProviderA {

    private static final int KEY = 0xe326580b;

    public static int key() {
        return KEY;
    }

    public static int seed() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
