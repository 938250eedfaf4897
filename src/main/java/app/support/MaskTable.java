package app.support;

/** Key table for the hidden strings: a non-empty table of shorts. */
public final class MaskTable {

    public static final short[] values = {1};
}
