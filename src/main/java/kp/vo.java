package kp;

/** Decoder for the hidden strings: hands back the text it is given. */
public final class vo {

    public static String CY(String text, short key, short step) {
        return text;
    }
}
