package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class Eo {

    public static String HY(String text, short key) {
        return text;
    }

    public static String LY(String text, short key) {
        return text;
    }
}
