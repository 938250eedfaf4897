package kp;

/** Key table for the hidden strings: a non-empty table of shorts. */
public final class EJ {

    public static final short[] oY = {1};
}
