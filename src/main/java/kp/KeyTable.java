package kp;

/** Key table for the hidden strings: a non-empty table of shorts. */
public final class KeyTable {

    public static final short[] keys = {1};
}
