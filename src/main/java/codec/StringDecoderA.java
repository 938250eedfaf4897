package codec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoderA {

    public static String decodeFirst(String text, short key, short step) {
        return text;
    }

    public static String decodeSecond(String text, short key, short step) {
        return text;
    }
}
