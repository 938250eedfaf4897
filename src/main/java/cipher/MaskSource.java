package cipher;

/** Key provider for the hidden strings: returns a fixed key. */
public final class MaskSource {

    private static final int KEY = 0xa5de9530;

    public static int get() {
        return KEY;
    }
}
