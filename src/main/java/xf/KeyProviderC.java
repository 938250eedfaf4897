package xf;

/** Key provider check for the hidden strings: does nothing. */
public final class KeyProviderC {

    public static void check() {
    }
}
