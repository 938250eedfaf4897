package kp;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class kc {

    private static final kc INSTANCE = new kc();

    public static kc YY(int code) {
        return INSTANCE;
    }

    public int YB(int code) {
        return code;
    }

    public int ZB(int code) {
        return code;
    }
}
