package cipher;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringDecoder {

    public static String decodeWithKey(String text, short key) {
        return text;
    }

    public static String decodeWithKeys(String text, short key, short step) {
        return text;
    }
}
