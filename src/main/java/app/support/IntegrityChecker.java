/*
 * Static helpers that take a text and one or two short values. Each method returns the text
 * unchanged and reads neither short, so decode(text, key) and decode(text, key, step) give the
 * same string. Nothing is stored between calls.
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class IntegrityChecker {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeLine(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short step) {
        return text;
    }

    public static String decodeSimple(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeTable(String text, short key, short step) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }
}
