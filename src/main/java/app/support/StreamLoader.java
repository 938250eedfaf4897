/*
 * Static helpers with a text, key and step signature, each of which returns its text argument as
 * given and ignores both shorts. For example, unmask("x", 1, 2) and decodeSigned("x", 9, 0) both
 * return "x". No input stream is opened or read, and the class holds no state.
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StreamLoader {

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeMasked(String text, short key, short step) {
        return text;
    }

    public static String decodeMixed(String text, short key, short step) {
        return text;
    }

    public static String decodeRotated(String text, short key, short step) {
        return text;
    }

    public static String decodeShifted(String text, short key, short step) {
        return text;
    }

    public static String decodeSigned(String text, short key, short step) {
        return text;
    }

    public static String decodeString(String text, short key, short step) {
        return text;
    }

    public static String decodeTable(String text, short key, short step) {
        return text;
    }

    public static String decodeText(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }
}
