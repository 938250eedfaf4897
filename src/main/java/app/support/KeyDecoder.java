package app.support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class KeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }
}
