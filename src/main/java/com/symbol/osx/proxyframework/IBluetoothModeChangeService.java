/*
 * Defines a binder interface for setting and reading a Bluetooth mode, with a do-nothing Default
 * and an abstract Stub that unpacks incoming transactions. Each method written in Default and
 * Stub, other than the constructor, routes through one private dispatcher that picks a case by the
 * remainder of an operation number modulo a divisor built from DispatchSeed at run time; invoke
 * exposes that dispatcher. Stub attaches a descriptor in its constructor, and onTransact checks a
 * separately built descriptor before calling setBluetoothMode or getBluetoothStatus, which
 * subclasses supply.
 */
package com.symbol.osx.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.DispatchSeed;
import app.support.StringSeed;
import app.support.TextDecoder;

/**
 * Interface for services that change the Bluetooth mode.
 */
public interface IBluetoothModeChangeService extends IInterface {
    /**
     * Set Bluetooth mode to on or off.
     *
     * @param turnOff - the requested mode
     * @return true if successful, false otherwise
     */
    boolean setBluetoothMode(boolean turnOff) throws RemoteException;

    /**
     * Get Bluetooth mode.
     *
     * @return current Bluetooth mode.
     */
    boolean getBluetoothStatus() throws RemoteException;

    /**
     * Dynamic invocation entrypoint.
     */
    Object invoke(int op, Object... args);

    /**
     * Default implementation for IBluetoothModeChangeService.
     */
    class Default implements IBluetoothModeChangeService {
        @Override public boolean setBluetoothMode(boolean turnOff) throws RemoteException {
            // Only the remainder of this number modulo the divisor in defaultCall selects a case,
            // so the number and the case labels must keep matching if the seed changes.
            return (Boolean) defaultCall(82972, turnOff);
        }
        @Override public boolean getBluetoothStatus() throws RemoteException {
            return (Boolean) defaultCall(79345);
        }
        @Override public IBinder asBinder() {
            return (IBinder) defaultCall(43168);
        }
        @Override public Object invoke(int op, Object... args) {
            return defaultCall(op, args);
        }
        /**
         * A remainder with no case yields null, so callers that unbox the result need their number
         * to land on a case that returns a Boolean.
         */
        private Object defaultCall(int op, Object... args) {
            switch (op % (0xa5de9c61 ^ DispatchSeed.value())) {
                case 1882: {
                    ((Boolean) args[0]).booleanValue();
                    return false;
                }
                case 640: return false;
                case 238: return null;
                default: return null;
            }
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IBluetoothModeChangeService {
        public Stub() {
            // The salt is the seed XORed with a mask, then cut to 16 bits.
            short salt = (short) (StringSeed.value() ^ 0xfffff93e);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            // Each character is shifted back by twice the salt plus its position
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharTransform transform = CharTransform.forChar(ch);
                // With a salt of 5, the character at position 2 is shifted back by 12 in the
                // transform's decoded space.
                codePoints[length] = transform.encode(transform.decode(ch) - (2 * salt + length));
                length++;
            }
            // Attaching the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            attachInterface(this, new String(codePoints, 0, length));
        }
        @Override public IBinder asBinder() {
            return (IBinder) stubCall(238);
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (Boolean) stubCall(2387, code, data, reply, flags);
        }
        @Override public Object invoke(int op, Object... args) {
            return stubCall(op, args);
        }
        private Object stubCall(int op, Object... args) {
            try {
                switch (op % (0xa5de9c61 ^ DispatchSeed.value())) {
                    case 238: return this;
                    case 2: {
                        int code = (Integer) args[0];
                        Parcel data = (Parcel) args[1];
                        Parcel reply = (Parcel) args[2];
                        int flags = (Integer) args[3];
                        // The descriptor is rebuilt on every transaction, from the same seed but a
                        // different mask than the constructor uses.
                        String desc = TextDecoder.decode("", (short) (StringSeed.value() ^ 0xffffeda3));
                        // Codes 1 through 0xffffff are the user call range, so
                        // INTERFACE_TRANSACTION is answered without this check.
                        if (code >= 1 && code <= 0xffffff) {
                            data.enforceInterface(desc);
                        }
                        switch (code) {
                            case INTERFACE_TRANSACTION:
                                reply.writeString(desc);
                                return true;
                            case 1:
                                // Any nonzero int is read as true and passed as turnOff.
                                boolean modeChanged = setBluetoothMode(data.readInt() != 0);
                                reply.writeNoException();
                                reply.writeInt(modeChanged ? 1 : 0);
                                return true;
                            case 2:
                                boolean status = getBluetoothStatus();
                                reply.writeNoException();
                                reply.writeInt(status ? 1 : 0);
                                return true;
                            default:
                                // Binder's own onTransact handles the standard codes and returns
                                // false for the rest.
                                return super.onTransact(code, data, reply, flags);
                        }
                    }
                    default: return null;
                }
            } catch (Throwable thrown) {
                // RemoteException and other checked exceptions pass out unwrapped even though
                // stubCall declares none.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as is; the
            // RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }
}
