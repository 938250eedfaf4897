package xf;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class PrefKeyDecoder {

    public static String decode(String text, short key) {
        return text;
    }
}
