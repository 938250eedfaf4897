package codec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupE {

    public static String decode(String text, short key) {
        return text;
    }

    public static String lookupSecond(String text, short key) {
        return text;
    }
}
