package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoder {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decode(String text, short key, short step) {
        return text;
    }
}
