package kp;

/** Code-point cursor for the hidden strings: walks the code points of the given text. */
public final class lj {

    private final String text;
    private int index;

    public lj(String text) {
        this.text = text;
    }

    public boolean CoY() {
        return index < text.length();
    }

    public int loY() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
