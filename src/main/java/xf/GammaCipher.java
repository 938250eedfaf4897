package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class GammaCipher {

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key, short step) {
        return text;
    }

    public static String unscramble(String text, short key, short step) {
        return text;
    }
}
