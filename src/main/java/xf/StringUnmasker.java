package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringUnmasker {

    public static String unmask(String text, short key) {
        return text;
    }

    public static String unmaskAlternate(String text, short key) {
        return text;
    }
}
