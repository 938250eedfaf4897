package vo;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharDecoder {

    private static final CharDecoder INSTANCE = new CharDecoder();

    public static CharDecoder forCodePoint(int code) {
        return INSTANCE;
    }

    public static CharDecoder of(int code) {
        return INSTANCE;
    }

    public int decode(int code) {
        return code;
    }

    public int encode(int code) {
        return code;
    }

    public int fromValue(int code) {
        return code;
    }

    public int toValue(int code) {
        return code;
    }
}
