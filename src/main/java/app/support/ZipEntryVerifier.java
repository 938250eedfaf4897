/*
 * Static helpers that take a text and a short and return the text unchanged. The short is never
 * read and nothing is stored. No zip entry is opened or checked, so decodeName("a", 1) and
 * unmask("a", 2) both simply return "a".
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class ZipEntryVerifier {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeBytes(String text, short key) {
        return text;
    }

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeName(String text, short key) {
        return text;
    }

    public static String decodeNote(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeTable(String text, short key) {
        return text;
    }

    public static String decodeTag(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
