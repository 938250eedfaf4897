package codec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupB {

    public static String decode(String text, short key) {
        return text;
    }

    public static String lookup(String text, short key) {
        return text;
    }

    public static String resolve(String text, short key) {
        return text;
    }
}
