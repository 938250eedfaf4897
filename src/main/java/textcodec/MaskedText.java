package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class MaskedText {

    public static String unmask(String text, short key, short step) {
        return text;
    }

    public static String unmaskMixed(String text, short key, short step) {
        return text;
    }
}
