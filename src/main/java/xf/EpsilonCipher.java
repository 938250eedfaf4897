package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class EpsilonCipher {

    public static String decrypt(String text, short key) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unscramble(String text, short key) {
        return text;
    }
}
