package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class MethodNameDecoder {

    public static String decodeFlipped(String text, short key, short step) {
        return text;
    }

    public static String decodeMasked(String text, short key, short step) {
        return text;
    }

    public static String decodeSalted(String text, short key, short step) {
        return text;
    }
}
