/*
 * Static string helpers overloaded on one or two short arguments, all returning the text they
 * receive without reading the shorts. Because no method changes its input, swapping one for
 * another, for example decodeXored for decodeSpaced, leaves callers' results the same. A null text
 * is returned as null.
 */
package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class ReflectionUtil {

    public static String decode(String text, short key) {
        return text;
    }

    /**
     * The three-argument overload ignores step as well as key.
     */
    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String decodeKeyed(String text, short key, short step) {
        return text;
    }

    public static String decodeLabel(String text, short key) {
        return text;
    }

    public static String decodeRange(String text, short key, short step) {
        return text;
    }

    public static String decodeSpaced(String text, short key) {
        return text;
    }

    public static String decodeString(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key) {
        return text;
    }

    public static String decodeText(String text, short key, short step) {
        return text;
    }

    public static String decodeUsingPolicy(String text, short key, short step) {
        return text;
    }

    public static String decodeXored(String text, short key) {
        return text;
    }
}
