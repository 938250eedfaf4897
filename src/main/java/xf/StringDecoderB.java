/*
 * Static string helpers under many names, each taking a key and sometimes a step. All of them
 * return the text argument as given, without reading either number.
 */
package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoderB {

    public static String decipher(String text, short key, short step) {
        return text;
    }

    /**
     * The key-only and key-and-step overloads of decode, decrypt and unscramble give identical
     * results, so moving a caller from one to the other changes nothing.
     */
    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short step) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeMixed(String text, short key) {
        return text;
    }

    public static String decodeStepped(String text, short key, short step) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeTag(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeValue(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    /**
     * Like every method here, unmask returns the same String reference it receives. Null in gives
     * null out, and an empty string comes back empty.
     */
    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
