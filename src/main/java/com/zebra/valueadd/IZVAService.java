/*
 * Defines a Binder IPC interface with one string-in, string-out call, plus a server-side Stub and
 * a Default implementation. Their methods route through private dispatch methods. Each dispatch
 * picks a case from the remainder of an operation id against a divisor built from
 * RandomGenerator.key(). The Stub constructor decodes its interface descriptor and attaches
 * itself. onTransact then unpacks request Parcels, calls processZVARequest and writes the reply.
 */
package com.zebra.valueadd;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.StateRegistry;
import support.StringDecoder;
import app.support.XorShiftRandom;

public interface IZVAService extends IInterface {
    String processZVARequest(String input) throws RemoteException;

    Object invoke(int opId, Object... args);

    /**
     * Stub IPC binding service.
     */
    public static abstract class Stub extends Binder implements IZVAService {

        public Stub() {
            // Decodes the interface descriptor one code point at a time.
            short key = (short) (XorShiftRandom.key() ^ 0xffffe474);
            short offset = (short) (XorShiftRandom.key() ^ 0xffffb3c1);
            // The array is sized to the source length, and index counts the slots actually filled,
            // so only those become the descriptor string.
            int[] codePoints = new int[""
                    .length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int current = cursor.next();
                CharTransform transform = CharTransform.of(current);
                int value = transform.decode(current);
                // (key & index) + (key | index) equals key + index; for example, key 5 and index 3
                // give 1 + 7 = 8.
                int sum = (key & index) + (key | index);
                // Adds value into sum by carry propagation: XOR gives the carry-free sum, and AND
                // shifted left gives the carry, repeating until no carry remains; for example, sum
                // 6 and value 3 step through 5/4, then 1/8, then 9.
                while (value != 0) {
                    int partial = sum ^ value;
                    value = (sum & value) << 1;
                    sum = partial;
                }
                codePoints[index] = transform.encode(sum - offset);
                // Adds one to index; for example, index 2 gives (2 & 1) + (2 | 1) = 0 + 3 = 3.
                index = (index & 1) + (index | 1);
            }
            attachInterface(this, new String(codePoints, 0, index));
        }

        private Object dispatch(int opId, Object... args) {
            try {
                // The case taken depends on this remainder, not on opId directly; the same divisor
                // expression appears in Default and CollectionsKt.
                switch (opId % (0xa5de9c61 ^ RandomGenerator.key())) {
                    case 3: {
                        int code = (int) args[0];
                        android.os.Parcel data = (android.os.Parcel)args[1];
                        android.os.Parcel reply = (android.os.Parcel)args[2];
                        int flags = (int) args[3];
                        boolean redo = true;
                        String descriptor = StringDecoder.decode("",
                                (short) (StateRegistry.key() ^ 0xffff9755),
                                (short) (StateRegistry.key() ^ 0xffffb3ad));
                        // Transaction code 1 carries processZVARequest; INTERFACE_TRANSACTION asks
                        // for the descriptor; every other code falls back to Binder's own
                        // handling.
                        if (code != 1) {
                            if (code != IBinder.INTERFACE_TRANSACTION) {
                                redo = super.onTransact(code, data, reply, flags);
                            } else {
                                reply.writeString(descriptor);
                            }
                        } else  {
                            // Rejects a Parcel whose interface token does not match the descriptor
                            // before any argument is read.
                            data.enforceInterface(descriptor);
                            String _arg0 = data.readString();
                            String _result = this.processZVARequest(_arg0);
                            // The no-exception marker must precede the result so the caller reads
                            // its status before the string.
                            reply.writeNoException();
                            reply.writeString(_result);
                        }
                        // Stays true when handled here; otherwise it carries Binder's result.
                        return redo;
                    }
                    case 238: {
                        return this;
                    }
                }
                return null;

            } catch (Throwable th) {
                // rethrow lets checked exceptions such as RemoteException escape unwrapped; its
                // RuntimeException return type only lets this line be written as a throw.
                throw rethrow(th);
            }
        }

        @Override
        public IBinder asBinder() {
            return (IBinder) dispatch(38398);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (Boolean) dispatch(150258, code, data, reply, flags);
        }

        @Override
        public Object invoke(int opId, Object... args) {
            return dispatch(opId, args);
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    class Default implements IZVAService {

        @Override
        public IBinder asBinder() {
            return (IBinder) dispatch(33628);
        }

        @Override
        public String processZVARequest(java.lang.String request) throws android.os.RemoteException {
            return (String) dispatch(113757, request);
        }

        @Override
        public Object invoke(int opId, Object... args) {
            return dispatch(opId, args);
        }

        /**
         * Every case and the fall-through return null, so Default's asBinder and processZVARequest
         * always yield null; case 1662 only casts args[0] to String.
         */
        private Object dispatch(int opId, Object... args) {
            switch (opId % (0xa5de9c61 ^ RandomGenerator.key())) {
                case 238: {
                    return null;
                }
                case 1662: {
                    String request = (String) args[0];
                    return null;
                }
            }
            return null;
        }
    }
}
