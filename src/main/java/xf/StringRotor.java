package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringRotor {

    public static String decode(String text, short key, short step) {
        return text;
    }

    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
