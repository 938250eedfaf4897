package app.support;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forChar(int code) {
        return INSTANCE;
    }

    public int fromCode(int code) {
        return code;
    }

    public int toCode(int code) {
        return code;
    }
}
