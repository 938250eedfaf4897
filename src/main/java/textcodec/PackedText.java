package textcodec;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class PackedText {

    public static String unpack(String text, short key, short step) {
        return text;
    }

    public static String unpackMixed(String text, short key, short step) {
        return text;
    }
}
