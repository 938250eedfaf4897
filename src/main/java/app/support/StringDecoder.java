/*
 * Static string helpers, mostly taking a text and one short, that all return the text unchanged.
 * The key argument, and step in the three-argument decode, are never read. Callers therefore get
 * identical output from any of them: decodeChars("ab", 5) returns "ab", and a null input comes
 * back as null.
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeChars(String text, short key) {
        return text;
    }

    public static String decodeCodes(String text, short key) {
        return text;
    }

    public static String decodeLabel(String text, short key) {
        return text;
    }

    public static String decodeOne(String text, short key) {
        return text;
    }

    public static String decodePlain(String text, short key) {
        return text;
    }

    public static String decodePrefix(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeUnits(String text, short key) {
        return text;
    }

    public static String decodeWith(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
