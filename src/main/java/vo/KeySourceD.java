package vo;

/** Key provider for the hidden strings: returns a fixed key. */
public final class KeySourceD {

    private static final int KEY = 0xe326580b;

    public static int get() {
        return KEY;
    }

    public static int key() {
        return KEY;
    }

    public static int seed() {
        return KEY;
    }
}
