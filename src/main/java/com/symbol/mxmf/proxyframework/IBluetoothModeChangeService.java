/*
 * Binder IPC contract for reading the Bluetooth status and turning Bluetooth on or off. Default
 * and Stub send their methods through a private method whose switch divisor comes from
 * RandomGenerator.next(), so the case that runs is fixed at runtime. Default's cases answer false
 * or null without touching Bluetooth. Stub attaches itself under a descriptor decoded in its
 * constructor. Its onTransact rebuilds a descriptor, checks it for codes 1 and 2, calls the
 * abstract method and writes a no-exception marker plus a 1 or 0 result.
 */
package com.symbol.mxmf.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.StringDecoder;
import app.support.TwisterRandom;

/**
 * Interface to used with Bluetooth mode change proxy service
 */
public interface IBluetoothModeChangeService extends IInterface {
    /**
     * Get Bluetooth status
     * @return the reported status
     */
    boolean getBluetoothStatus() throws RemoteException;

    /**
     * Enable or disable Bluetooth
     * @param enable  true to enable Bluetooth else false to disable Bluetooth
     * @return if request is successfully executed or not
     */
    boolean setBluetoothMode(boolean enable) throws RemoteException;

    /**
     * Selector-based dispatch to the implementation.
     */
    Object dispatch(int selector, Object... args);

    /**
     * Fallback implementation that reports false or null and never changes Bluetooth state.
     */
    class Default implements IBluetoothModeChangeService {

        // Selector-based dispatch; the live case depends on the runtime key.
        private Object defaultCall(int selector, Object... args) {
            Boolean value;
            // The case taken depends on the selector modulo a runtime value. A selector matching
            // no case returns null.
            switch (selector % (0xa5de9c61 ^ RandomGenerator.next())) {
                case 238:
                    value = null;
                    break;
                // The case with no arguments answers false, and so does the case that reads one
                // Boolean argument.
                case 640:
                    value = false;
                    break;
                case 1882:
                    {
                        ((Boolean) args[0]).booleanValue();
                        value = false;
                        break;
                    }
                default:
                    return null;
            }
            return value;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean getBluetoothStatus() throws RemoteException {
            // Sends no arguments and unboxes the Boolean from defaultCall.
            return (Boolean) defaultCall(57880);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean setBluetoothMode(boolean enable) throws RemoteException {
            // Boxes enable as the single argument, so it is the one read as args[0].
            return (Boolean) defaultCall(9037, enable);
        }

        @Override
        public IBinder asBinder() {
            // Asks defaultCall for the binder with no arguments.
            return (IBinder) defaultCall(76558);
        }

        @Override
        public Object dispatch(int selector, Object... args) {
            // Exposes defaultCall with a caller-chosen selector and arguments.
            return defaultCall(selector, args);
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IBluetoothModeChangeService {

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // The descriptor comes from StringDecoder.decode with a key derived from
            // TwisterRandom.next(). attachInterface ties this object to it for local lookups.
            this.attachInterface(this, StringDecoder.decode("", (short) (TwisterRandom.next() ^ 0xfffff163)));
        }

        // Selector-based dispatch: one case handles transactions, another returns this binder.
        private Object handleCall(int selector, Object... args) {
            try {
                // result starts as this, so a case that only breaks hands back the binder.
                Object result = this;
                switch (selector % (0xa5de9c61 ^ RandomGenerator.next())) {
                    case 2:
                        {
                            int code = (Integer) args[0];
                            Parcel data = (Parcel) args[1];
                            Parcel reply = (Parcel) args[2];
                            int flags = (Integer) args[3];
                            boolean handled = true;
                            // Each descriptor character becomes the transform of key + index +
                            // offset, with the key taken from TwisterRandom.next().
                            short key = (short) (TwisterRandom.next() ^ 0xffffcd16);
                            int[] codePoints = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharTransform transform = CharTransform.of(codePoint);
                                int offset = transform.offset(codePoint);
                                int sum = key;
                                int carry = index;
                                // Adds index to key with XOR and shifted carries. For example, key
                                // 6 and index 1 give (7, carry 0), so the sum is 7.
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = partial;
                                }
                                // (sum & offset) + (sum | offset) equals sum + offset.
                                codePoints[index] = transform.transform((sum & offset) + (sum | offset));
                                // (index & 1) + (index | 1) equals index + 1. For example, index 2
                                // gives 0 + 3 = 3.
                                index = (index & 1) + (index | 1);
                            }
                            String descriptor = new String(codePoints, 0, index);
                            // Code 1 sets the mode, code 2 reads the status, and
                            // IBinder.INTERFACE_TRANSACTION writes the descriptor. Other codes go
                            // to Binder.onTransact.
                            if (code != 1) {
                                if (code != 2) {
                                    if (code != 1598968902) {
                                        handled = super.onTransact(code, data, reply, flags);
                                    } else {
                                        reply.writeString(descriptor);
                                    }
                                } else {
                                    data.enforceInterface(descriptor);
                                    // Takes no arguments from the parcel. The status goes back as
                                    // int 1 or 0 after the no-exception marker.
                                    int bluetoothStatus = getBluetoothStatus() ? 1 : 0;
                                    reply.writeNoException();
                                    reply.writeInt(bluetoothStatus);
                                }
                            } else {
                                data.enforceInterface(descriptor);
                                // Any nonzero int from the parcel means enable.
                                int modeSet = setBluetoothMode(data.readInt() != 0) ? 1 : 0;
                                reply.writeNoException();
                                reply.writeInt(modeSet);
                            }
                            // handled is true for codes answered here, and carries the superclass
                            // result otherwise.
                            result = handled;
                            break;
                        }
                    case 238:
                        break;
                    default:
                        return null;
                }
                return result;
            } catch (Throwable thrown) {
                // Checked exceptions, including RemoteException, leave unchanged through rethrow.
                throw rethrow(thrown);
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) handleCall(47938);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Boxes the transaction values for handleCall and unboxes its Boolean result.
            return (Boolean) handleCall(233732, code, data, reply, flags);
        }

        @Override
        public Object dispatch(int selector, Object... args) {
            // Passes a caller's selector and arguments straight to handleCall.
            return handleCall(selector, args);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets any throwable escape without a throws clause.
            throw (T) thrown;
        }
    }
}
