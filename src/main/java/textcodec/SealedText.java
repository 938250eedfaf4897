package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class SealedText {

    public static String unseal(String text, short key) {
        return text;
    }

    public static String unsealPair(String text, short key, short step) {
        return text;
    }
}
