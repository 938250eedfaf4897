package xf;

/** Key provider for the hidden strings: returns a fixed key. */
public final class TagSeed {

    private static final int KEY = 0x164eb690;

    public static int value() {
        return KEY;
    }
}
