package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class AlphaCipher {

    public static String decrypt(String text, short key, short step) {
        return text;
    }

    public static String unmask(String text, short key) {
        return text;
    }
}
