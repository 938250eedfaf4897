/*
 * Static string helpers, each taking a text and two short values and returning the text argument
 * exactly as passed. Neither the key nor the step is read, so any pair of shorts gives the same
 * result, and no state is kept between calls. A null text comes back as null rather than failing.
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class AppBootstrap {

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeFormat(String text, short key, short step) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeLabel(String text, short key, short step) {
        return text;
    }

    public static String decodeMirrored(String text, short key, short step) {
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

    public static String decodeString(String text, short key, short step) {
        return text;
    }

    public static String decodeTag(String text, short key, short step) {
        return text;
    }

    public static String decodeText(String text, short key, short step) {
        return text;
    }

    public static String decodeWithKey(String text, short key, short step) {
        return text;
    }

    public static String decodeWithSeed(String text, short key, short step) {
        return text;
    }

    /**
     * resolve behaves like the decode methods, so resolve("abc", 3, 7) returns "abc".
     */
    public static String resolve(String text, short key, short step) {
        return text;
    }
}
