/*
 * Defines the binder contract for reading and setting the Ethernet state and its UI state. Stub
 * decodes its descriptor at runtime, checks the caller's token, maps transaction codes 1 to 4 onto
 * the abstract methods and writes a no-exception header plus, where there is a result, a boolean
 * encoded as 1 or 0. Default returns fixed false or null values without binder traffic. Both
 * classes route calls through one private dispatcher that takes the selector modulo a runtime
 * value, so the branch that runs depends on that remainder.
 */
package com.symbol.ethernetsettings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.SeedGenerator;
import app.support.ShortTable;
import app.support.TwisterRandom;

public interface IEthernetSettings extends IInterface {

    public boolean getEthernetState() throws RemoteException;

    public boolean getEthernetUIStatus() throws RemoteException;

    public void setEthernetState(boolean z) throws RemoteException;

    public boolean setEthernetUIState(boolean z) throws RemoteException;

    /**
     * Gives outside code the same selector-plus-arguments entry point each implementation uses
     * internally.
     */
    public Object invoke(int i, Object... objArr);

    abstract class Stub extends Binder implements IEthernetSettings {

        public Stub() {
            // Decodes the interface descriptor at runtime.
            short key = (short) (TwisterRandom.next() ^ 0xffff995b);
            // Key and step come from two successive TwisterRandom draws, so their order matters.
            // Each code point is mapped into its CharTransform value space, offset by index*step
            // XOR key and mapped back, so one character decodes differently at each position.
            short step = (short) (TwisterRandom.next() ^ 0xffffed28);
            // One output value per input code point, so the input length is enough.
            int[] chars = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                chars[index] = transform.fromValue((index * step ^ key) + transform.toValue(codePoint));
                index++;
            }
            // Only the first index entries become code points of the descriptor.
            attachInterface(Stub.this, new String(chars, 0, index));
        }

        /**
         * Reduces the selector modulo a runtime value: case 2 serves one transaction from the
         * code, data parcel, reply parcel and flags boxed in that order, case 238 returns this
         * stub and other remainders return null.
         */
        private Object handleEthernetTransaction(int i, Object... objArr) {
            try {
                Object result = Stub.this;
                switch (i % (0xa5de9c61 ^ RandomGenerator.next())) {
                    case 2: {
                        int i2 = (Integer) objArr[0];
                        Parcel data = (Parcel) objArr[1];
                        Parcel reply = (Parcel) objArr[2];
                        int flags = (Integer) objArr[3];
                        boolean handled = true;
                        // The transaction descriptor uses a separate decoder whose per-position
                        // mask mixes the key, step and ShortTable.VALUES.
                        short key = (short) (SeedGenerator.next() ^ 0x3cc0);
                        short step = (short) (SeedGenerator.next() ^ 0x4ada);
                        int[] chars = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int i3 = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            CharTransform transform = CharTransform.of(codePoint);
                            int value = transform.toValue(codePoint);
                            short[] table = ShortTable.VALUES;
                            // Indexing modulo the table length repeats the table for descriptors
                            // longer than it.
                            short tableValue = table[i3 % table.length];
                            // Because (a & b) + (a | b) equals a + b, the mask is tableValue XOR
                            // (2*key + i3*step); for a = 6, b = 3 it gives 2 + 7 = 9.
                            int doubledKey = key + key;
                            int offset = i3 * step;
                            int mask = tableValue ^ (doubledKey & offset) + (doubledKey | offset);
                            // By the same identity the decoded value is mask + value, mapped back
                            // through the transform.
                            chars[i3] = transform.fromValue((mask & value) + (mask | value));
                            // Same identity with 1, so this increments i3: for i3 = 5, (5 & 1) +
                            // (5 | 1) = 1 + 5 = 6.
                            i3 = (i3 & 1) + (i3 | 1);
                        }
                        String str = new String(chars, 0, i3);
                        // Only user codes 1 to 0xffffff carry an interface token; a mismatch makes
                        // enforceInterface throw, and rethrow passes that on.
                        if (i2 >= 1 && i2 <= 16777215) {
                            data.enforceInterface(str);
                        }
                        // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the
                        // descriptor string alone.
                        if (i2 != 1598968902) {
                            boolean z2 = false;
                            if (i2 != 1) {
                                if (i2 != 2) {
                                    if (i2 != 3) {
                                        if (i2 != 4) {
                                            // Codes outside 1 to 4 fall back to Binder.onTransact,
                                            // whose boolean becomes the handled flag.
                                            handled = Stub.super.onTransact(i2, data, reply, flags);
                                        } else {
                                            // Code 4 takes no arguments and returns the UI status
                                            // as 1 or 0.
                                            int ethernetUIStatus = Stub.this.getEthernetUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(ethernetUIStatus);
                                        }
                                    } else {
                                        // Code 3 treats any nonzero int as true and sends the
                                        // boolean result back as 1 or 0.
                                        if (data.readInt() != 0) {
                                            z2 = true;
                                        }
                                        int i4 = Stub.this.setEthernetUIState(z2) ? 1 : 0;
                                        reply.writeNoException();
                                        reply.writeInt(i4);
                                    }
                                } else {
                                    // Code 2 takes no arguments and returns the Ethernet state as
                                    // 1 or 0.
                                    int ethernetState = Stub.this.getEthernetState() ? 1 : 0;
                                    reply.writeNoException();
                                    reply.writeInt(ethernetState);
                                }
                            } else {
                                // Code 1 calls the void setter, so its reply carries only the
                                // no-exception header.
                                if (data.readInt() != 0) {
                                    z2 = true;
                                }
                                Stub.this.setEthernetState(z2);
                                reply.writeNoException();
                            }
                        } else {
                            reply.writeString(str);
                        }
                        result = handled;
                        break;
                    }
                    // Leaves result as this stub.
                    case 238:
                        break;
                    default:
                        return null;
                }
                return result;
            } catch (Throwable th) {
                // Any throwable, checked or not, propagates unwrapped.
                throw Stub.rethrow(th);
            }
        }

        @Override
        public IBinder asBinder() {
            // The IBinder cast succeeds only when the selector reaches case 238, which returns
            // this stub, or an unmatched remainder, which gives null.
            return (IBinder) handleEthernetTransaction(86098, new Object[0]);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            // Unboxing needs the selector to reach case 2, since the other branches return this
            // stub or null.
            return ((Boolean) handleEthernetTransaction(19082, new Object[]{Integer.valueOf(i), parcel, parcel2, Integer.valueOf(i2)})).booleanValue();
        }

        @Override
        public Object invoke(int i, Object... objArr) {
            return handleEthernetTransaction(i, objArr);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes this cast a no-op, so the caught throwable is rethrown as is.
            throw (T) thrown;
        }
    }

    /**
     * Local implementation that sends nothing across a binder: each method forwards a fixed
     * selector and its arguments to dispatch.
     */
    class Default implements IEthernetSettings {

        @Override
        public IBinder asBinder() {
            return (IBinder) dispatch(114718);
        }

        @Override
        public boolean getEthernetUIStatus() throws RemoteException {
            return (Boolean) dispatch(72292);
        }

        @Override
        public boolean getEthernetState() throws RemoteException {
            return (Boolean) dispatch(60366);
        }

        @Override
        public boolean setEthernetUIState(boolean z) throws RemoteException {
            return (Boolean) dispatch(145034, z);
        }

        @Override
        public void setEthernetState(boolean z) throws RemoteException {
            // The result is ignored, so any return, including null, is accepted.
            dispatch(207042, z);
        }

        private Object dispatch(int i, Object... objArr) {
            Boolean result = null;
            // Cases 741 and 742 yield false with no arguments; case 1934 casts its flag and yields
            // false; case 1932 casts its flag but leaves result null, which a caller can discard
            // but not unbox. The argument casts throw ClassCastException on wrong types.
            switch (i % (0xa5de9c61 ^ RandomGenerator.next())) {
                case 741:
                    result = false;
                    break;
                case 742:
                    result = false;
                    break;
                case 1932:
                    ((Boolean) objArr[0]).booleanValue();
                    break;
                case 1934:
                    ((Boolean) objArr[0]).booleanValue();
                    result = false;
                    break;
                // Case 238 yields null, which asBinder returns as no binder.
                case 238:
                    result = null;
                    break;
                default:
                    return null;
            }
            return result;
        }

        @Override
        public Object invoke(int dispatchMethod, Object ... args){
            return dispatch(dispatchMethod, args);
        }
    }
}
