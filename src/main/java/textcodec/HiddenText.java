package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class HiddenText {

    public static String reveal(String text, short key) {
        return text;
    }

    public static String revealRotated(String text, short key) {
        return text;
    }

    public static String revealShifted(String text, short key) {
        return text;
    }
}
