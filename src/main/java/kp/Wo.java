package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class Wo {

    public static String uY(String text, short key, short step) {
        return text;
    }
}
