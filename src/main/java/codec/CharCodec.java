package codec;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharCodec {

    private static final CharCodec INSTANCE = new CharCodec();

    public static CharCodec forCodePoint(int code) {
        return INSTANCE;
    }

    public int fromValue(int code) {
        return code;
    }

    public int toValue(int code) {
        return code;
    }
}
