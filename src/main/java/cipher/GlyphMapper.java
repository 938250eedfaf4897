package cipher;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class GlyphMapper {

    private static final GlyphMapper INSTANCE = new GlyphMapper();

    public static GlyphMapper forCodePoint(int code) {
        return INSTANCE;
    }

    public int fromValue(int code) {
        return code;
    }

    public int toValue(int code) {
        return code;
    }
}
