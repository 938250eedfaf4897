/*
 * Static helpers, each taking text, key and step, that all return the text argument as received.
 * The key and step never influence the result.
 */
package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupD {

    public static String decipher(String text, short key, short step) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeA(String text, short key, short step) {
        return text;
    }

    public static String decodeAlternate(String text, short key, short step) {
        return text;
    }

    public static String decodeB(String text, short key, short step) {
        return text;
    }

    public static String decodeD(String text, short key, short step) {
        return text;
    }

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    /**
     * extraData, extraType and tag also return their input text, so nothing is looked up or built
     * here.
     */
    public static String extraData(String text, short key, short step) {
        return text;
    }

    public static String extraType(String text, short key, short step) {
        return text;
    }

    /**
     * lookup reads no table, so an unknown string is not an error; it is simply returned.
     */
    public static String lookup(String text, short key, short step) {
        return text;
    }

    public static String lookupText(String text, short key, short step) {
        return text;
    }

    public static String resolve(String text, short key, short step) {
        return text;
    }

    public static String reveal(String text, short key, short step) {
        return text;
    }

    public static String tag(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }

    /**
     * A null text is returned as null rather than raising an exception, because the method never
     * dereferences it.
     */
    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
