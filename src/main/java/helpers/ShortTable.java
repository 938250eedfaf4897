package helpers;

/** Key table for the hidden strings: a non-empty table of shorts. */
public final class ShortTable {

    public static final short[] VALUES = {1};
}
