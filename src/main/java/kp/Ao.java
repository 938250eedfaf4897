package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class Ao {

    public static String QY(String text, short key, short step) {
        return text;
    }

    public static String aY(String text, short key, short step) {
        return text;
    }
}
