package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class WrappedText {

    public static String unwrap(String text, short key) {
        return text;
    }

    public static String unwrapRotated(String text, short key) {
        return text;
    }

    public static String unwrapShifted(String text, short key) {
        return text;
    }
}
