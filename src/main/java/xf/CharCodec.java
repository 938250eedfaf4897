/*
 * Gives back one shared codec whatever code is passed in, and every conversion method returns its
 * argument unchanged, so any call leaves the value as it was.
 */
package xf;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharCodec {

    /**
     * The class holds no state, so all callers can share this single instance.
     */
    private static final CharCodec INSTANCE = new CharCodec();

    /**
     * forChar, forCodePoint, get and of all ignore their argument and return INSTANCE.
     */
    public static CharCodec forChar(int code) {
        return INSTANCE;
    }

    public static CharCodec forCodePoint(int code) {
        return INSTANCE;
    }

    public static CharCodec get(int code) {
        return INSTANCE;
    }

    public static CharCodec of(int code) {
        return INSTANCE;
    }

    /**
     * This and every later method return code as is; for example, decode(65) and encode(65) both
     * give 65.
     */
    public int decode(int code) {
        return code;
    }

    public int encode(int code) {
        return code;
    }

    public int fromCode(int code) {
        return code;
    }

    public int fromCodePoint(int code) {
        return code;
    }

    public int fromIndex(int code) {
        return code;
    }

    public int fromValue(int code) {
        return code;
    }

    public int getValue(int code) {
        return code;
    }

    public int toChar(int code) {
        return code;
    }

    public int toCode(int code) {
        return code;
    }

    public int toCodePoint(int code) {
        return code;
    }

    public int toIndex(int code) {
        return code;
    }

    public int toInt(int code) {
        return code;
    }

    public int toValue(int code) {
        return code;
    }
}
