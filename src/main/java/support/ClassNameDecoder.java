package support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class ClassNameDecoder {

    public static String decodeMasked(String text, short key) {
        return text;
    }

    public static String decodeOffset(String text, short key) {
        return text;
    }
}
