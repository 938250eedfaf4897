/*
 * Static lookup and decode helpers that take a key, and in one overload also a step. Each returns
 * its text argument unchanged and never reads the key.
 */
package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupB {

    public static String decipher(String text, short key) {
        return text;
    }

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodeSecondary(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decrypt(String text, short key) {
        return text;
    }

    /**
     * Despite the name, lookup consults no table: the result is the text passed in, so equal
     * inputs always give equal outputs.
     */
    public static String lookup(String text, short key) {
        return text;
    }

    /**
     * In this three-argument overload the step, like the key, has no effect.
     */
    public static String lookup(String text, short key, short step) {
        return text;
    }

    public static String lookupIndexed(String text, short key) {
        return text;
    }

    public static String lookupName(String text, short key) {
        return text;
    }

    public static String resolve(String text, short key) {
        return text;
    }

    public static String reveal(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
