/*
 * Contract for a two-way byte-block operation: forward and inverse calls read from in at offset,
 * write into out at outOffset, and each returns an int.
 */
package app.support;

/** A reversible block transform over byte arrays. */
public interface Transform {

    void reset();

    int transformForward(byte[] in, int offset, byte[] out, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int transformInverse(byte[] in, int offset, byte[] out, int outOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int size();
}
