package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class zo {

    public static String YY(String text, short key) {
        return text;
    }

    public static String lY(String text, short key, short step) {
        return text;
    }
}
