package codec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringLookupC {

    public static String decodeAlt(String text, short key) {
        return text;
    }

    public static String lookup(String text, short key) {
        return text;
    }
}
