/*
 * Declares the binder contract for switching wake-up sources one by one, all together or for hard
 * keys, and for reading one source's status. Stub unpacks incoming parcels, checks the caller's
 * interface token, calls the abstract methods and writes a no-exception header plus an int result
 * to the reply. Default answers each call locally with fixed zero, false or null values. Both
 * classes send every method through one private dispatcher that takes the selector modulo a value
 * computed at runtime, so each caller's cast depends on which case that remainder reaches.
 */
package com.symbol.WakeupSources;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.AppBootstrap;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.StringDecoder;
import app.support.XorShiftRandom;

public interface IWakeUpSourceManager extends IInterface {

    public boolean enableDisableWakeupSources(boolean z) throws RemoteException;

    public boolean enableHardKeyWakeupSources(boolean z) throws RemoteException;

    public int getStatusForEachWakeUpSource(String str) throws RemoteException;

    public int setEachWakeUpSources(String str, boolean z) throws RemoteException;

    /**
     * Exposes the same selector-plus-arguments entry point that each implementation uses
     * internally, so outside code can reach any dispatcher branch directly.
     */
    public Object invoke(int i, Object... objArr);

    abstract class Stub extends Binder implements IWakeUpSourceManager {

        public Stub() {
            // Registers this stub as the local implementation under a descriptor decoded at
            // runtime, which is the string queryLocalInterface lookups are matched against.
            attachInterface(Stub.this, StringDecoder.decodeString("",
                    (short) (XorShiftRandom.next() ^ 0xffff8576)));
        }

        /**
         * Reduces the selector modulo a runtime value: case 2 handles one binder transaction, case
         * 238 returns this stub and any other remainder returns null. For case 2 the arguments are
         * the code, data parcel, reply parcel and flags, boxed in that order, exactly as
         * onTransact packs them.
         */
        private Object handleWakeUpTransaction(int i, Object... objArr) {
            try {
                Object result = Stub.this;
                switch (i % (0xa5de9c61 ^ RandomGenerator.next())) {
                    case 2: {
                        int i2 = (Integer) objArr[0];
                        Parcel data = (Parcel) objArr[1];
                        Parcel reply = (Parcel) objArr[2];
                        int flags = (Integer) objArr[3];
                        boolean handled = true;
                        // The descriptor is decoded again on each transaction and serves both the
                        // token check and the reply to a descriptor query.
                        String descriptor = AppBootstrap.decodeShifted("", (short) (RandomSource.next() ^ 0xffffc800), (short) (RandomSource.next() ^ 0xffffef71));
                        // Only user codes from FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION (1
                        // to 0xffffff) carry an interface token, so system codes skip the check; a
                        // mismatched token makes enforceInterface throw, and that exception leaves
                        // through rethrow.
                        if (i2 >= 1 && i2 <= 16777215) {
                            data.enforceInterface(descriptor);
                        }
                        // 1598968902 is IBinder.INTERFACE_TRANSACTION, answered with the
                        // descriptor string alone.
                        if (i2 != 1598968902) {
                            boolean z2 = false;
                            if (i2 != 1) {
                                if (i2 != 2) {
                                    if (i2 != 3) {
                                        if (i2 != 4) {
                                            // Codes other than 1 to 4 fall back to
                                            // Binder.onTransact, whose boolean becomes the handled
                                            // flag.
                                            handled = Stub.super.onTransact(i2, data, reply, flags);
                                        } else {
                                            // Code 4 reads a source name and replies with its int
                                            // status.
                                            int statusForEachWakeUpSource = Stub.this.getStatusForEachWakeUpSource(data.readString());
                                            reply.writeNoException();
                                            reply.writeInt(statusForEachWakeUpSource);
                                        }
                                    } else {
                                        // Code 3 treats any nonzero int as true and sends the
                                        // boolean result back as 1 or 0.
                                        if (data.readInt() != 0) {
                                            z2 = true;
                                        }
                                        int i3 = Stub.this.enableHardKeyWakeupSources(z2) ? 1 : 0;
                                        reply.writeNoException();
                                        reply.writeInt(i3);
                                    }
                                } else {
                                    // Code 2 uses the same int-to-boolean encoding as code 3 but
                                    // calls enableDisableWakeupSources.
                                    if (data.readInt() != 0) {
                                        z2 = true;
                                    }
                                    int i4 = Stub.this.enableDisableWakeupSources(z2) ? 1 : 0;
                                    reply.writeNoException();
                                    reply.writeInt(i4);
                                }
                            } else {
                                // Code 1 must read the name before the flag, in the order the
                                // sender wrote them; its int result goes back unchanged.
                                String readString = data.readString();
                                if (data.readInt() != 0) {
                                    z2 = true;
                                }
                                int i5 = Stub.this.setEachWakeUpSources(readString, z2);
                                reply.writeNoException();
                                reply.writeInt(i5);
                            }
                        } else {
                            reply.writeString(descriptor);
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
            return (IBinder) handleWakeUpTransaction(121873, new Object[0]);
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2)
                throws RemoteException {
            // Unboxing needs the selector to reach case 2, since the other branches return this
            // stub or null.
            return ((Boolean) handleWakeUpTransaction(178877, new Object[]{Integer.valueOf(i),
                    parcel, parcel2, Integer.valueOf(i2)})).booleanValue();
        }

        @Override
        public Object invoke(int i, Object... objArr) {
            return handleWakeUpTransaction(i, objArr);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Erasure makes the cast a no-op, so the original throwable propagates; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }

    /**
     * Local implementation that sends nothing across a binder: each method forwards a fixed
     * selector and its arguments to dispatch.
     */
    public class Default implements IWakeUpSourceManager {
        @Override
        public IBinder asBinder() {
            return (IBinder) dispatch(14548);
        }

        @Override
        public int getStatusForEachWakeUpSource(String str) throws RemoteException {
            return (Integer) dispatch(22432, str);
        }

        @Override
        public boolean enableHardKeyWakeupSources(boolean z) throws RemoteException {
            return (Boolean) dispatch(198441, z);
        }

        @Override
        public boolean enableDisableWakeupSources(boolean z) throws RemoteException {
            return (Boolean) dispatch(155508, z);
        }

        @Override
        public int setEachWakeUpSources(String str, boolean z) throws RemoteException {
            return (Integer) dispatch(78242, str, z);
        }

        private Object dispatch(int i, Object... objArr) {
            Object result;
            // Int cases yield 0 and boolean cases false after casting their arguments, which
            // throws ClassCastException on wrong types. Callers returning int or boolean unbox the
            // result, so their selectors need to reach a case that sets one.
            switch (i % (0xa5de9c61 ^ RandomGenerator.next())) {
                case 967: {
                    String str = (String) objArr[0];
                    result = 0;
                    break;
                }
                case 1922: {
                    String str2 = (String) objArr[0];
                    ((Boolean) objArr[1]).booleanValue();
                    result = 0;
                    break;
                }
                case 486:
                    ((Boolean) objArr[0]).booleanValue();
                    result = false;
                    break;
                case 483:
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
