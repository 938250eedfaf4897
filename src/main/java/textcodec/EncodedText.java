package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class EncodedText {

    public static String decode(String text, short key) {
        return text;
    }

    public static String decodePair(String text, short key, short step) {
        return text;
    }

    public static String decodeRotated(String text, short key) {
        return text;
    }
}
