package app.support;

/** Key table for the hidden strings: a non-empty table of shorts. */
public final class ShortTable {

    public static final short[] KEYS = {1};
    public static final short[] VALUES = {1};
    public static final short[] table = {1};
    public static final short[] values = {1};
}
