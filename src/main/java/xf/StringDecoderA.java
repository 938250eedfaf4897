/*
 * Static string helpers under many names, with two or three arguments, and every one of them
 * returns its text argument unchanged. The key and step values are accepted but never read, so
 * callers get back exactly what they pass in.
 */
package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoderA {

    /**
     * Ignores key and step. A null text comes back as null, and no input makes it throw.
     */
    public static String decipher(String text, short key, short step) {
        return text;
    }

    /**
     * This two-argument overload gives the same result as the three-argument decode.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeA(String text, short key, short step) {
        return text;
    }

    public static String decodeAlt(String text, short key, short step) {
        return text;
    }

    public static String decodeB(String text, short key, short step) {
        return text;
    }

    public static String decodeSecondary(String text, short key, short step) {
        return text;
    }

    public static String decodeTag(String text, short key, short step) {
        return text;
    }

    public static String decodeText(String text, short key, short step) {
        return text;
    }

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    public static String reveal(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }

    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
