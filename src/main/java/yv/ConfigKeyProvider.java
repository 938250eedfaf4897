package yv;

/** Key provider for the hidden strings: returns a fixed key. */
public final class ConfigKeyProvider {

    private static final int KEY = 0xa5de9530;

    public static int getKey() {
        return KEY;
    }
}
