/*
 * Static decode, decrypt, lookup, unmask and unscramble helpers that hand back their text argument
 * untouched. Neither the key nor the step is read.
 */
package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupC {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    /**
     * Two keys are taken but neither is used, so any pair of values yields a string identical to
     * the input.
     */
    public static String decodeTwoKeys(String text, short key, short step) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    public static String lookup(String text, short key) {
        return text;
    }

    public static String lookup(String text, short key, short step) {
        return text;
    }

    /**
     * Gives the same identity result as the three-argument lookup.
     */
    public static String lookupPair(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
