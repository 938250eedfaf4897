package support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class StringCipher {

    public static String decode(String text, short key, short step) {
        return text;
    }
}
