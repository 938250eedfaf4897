package xf;

/** Key provider for the hidden strings: returns a fixed key. */
public final class MaskSeed {

    private static final int KEY = 0x164eb690;

    public static int get() {
        return KEY;
    }

    public static int value() {
        return KEY;
    }
}
