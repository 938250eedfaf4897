package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class Uo {

    public static String AY(String text, short key) {
        return text;
    }

    public static String oY(String text, short key) {
        return text;
    }
}
