package kp;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec of(int code) {
        return INSTANCE;
    }

    public int toIndex(int code) {
        return code;
    }

    public int fromIndex(int code) {
        return code;
    }
}
