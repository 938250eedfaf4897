/*
 * Per-character mapping helpers in which every code passes through unchanged. The four static
 * factories ignore their argument and return one shared instance, so a lookup allocates nothing.
 * Each instance method returns its int argument as is, so forChar(65).transform(65) yields 65, and
 * negative or out-of-range values are not checked.
 */
package app.support;

/** Per-character codec for the hidden strings: maps a code to itself. */
public final class CharTransform {

    /**
     * Built once at class load and shared by every factory, since it holds no fields.
     */
    private static final CharTransform INSTANCE = new CharTransform();

    public static CharTransform forChar(int code) {
        return INSTANCE;
    }

    public static CharTransform forCode(int code) {
        return INSTANCE;
    }

    public static CharTransform forCodePoint(int code) {
        return INSTANCE;
    }

    public static CharTransform of(int code) {
        return INSTANCE;
    }

    public int charOf(int code) {
        return code;
    }

    public int codeOf(int code) {
        return code;
    }

    public int decode(int code) {
        return code;
    }

    public int encode(int code) {
        return code;
    }

    public int fromCode(int code) {
        return code;
    }

    public int fromValue(int code) {
        return code;
    }

    public int map(int code) {
        return code;
    }

    public int offset(int code) {
        return code;
    }

    public int toCode(int code) {
        return code;
    }

    public int toValue(int code) {
        return code;
    }

    public int transform(int code) {
        return code;
    }
}
