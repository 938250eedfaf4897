package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class KeyedDecoder {

    public static String decodeShifted(String text, short key, short step) {
        return text;
    }

    public static String decodeTagged(String text, short key, short step) {
        return text;
    }
}
