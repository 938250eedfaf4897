package support;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class MethodNameDecoder {

    public static String decodeShifted(String text, short key, short step) {
        return text;
    }
}
