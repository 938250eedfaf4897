package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class ArgumentDecoder {

    public static String decodeOffset(String text, short key) {
        return text;
    }
}
