/*
 * Declares a Binder interface for a privileged service: asking whether the caller is allowed,
 * listing running apps as Bundles, relaxing safe media volume, setting a stream volume, and
 * registering or unregistering a Messenger for desktop-mode changes. Stub is the receiving side:
 * onTransact and asBinder pass an integer selector and their arguments to one private dispatcher,
 * which unmarshals each Parcel and calls the abstract methods. Default implements the interface
 * with no service behind it, sending every method through its own dispatcher. In both classes the
 * selector is reduced modulo a value derived from ConstantsC before a case is chosen.
 */
package com.symbol.mxmf.proxyframework;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import xf.CodePointReader;
import xf.KeyProviderB;
import xf.ConstantsD;
import xf.ConstantsC;
import xf.StringLookupD;
import xf.CharCodec;

public interface IZWCPrivAPI extends IInterface {
    /**
     * Single entry point shared by both nested classes: the int picks the operation and the
     * varargs carry its arguments, so the result must be cast by the caller.
     */
    public Object dispatch(int id, Object... args);
    boolean authenticateCaller() throws RemoteException;
    List<Bundle> getRunningApps() throws RemoteException;
    void disableSafeMediaVolume(String str) throws RemoteException;
    void disableSafeMediaAudioVolume() throws RemoteException;
    void setStreamVolume(int i, int i2, int i3) throws RemoteException;
    void registerForDesktopModeChange(Messenger messenger) throws RemoteException;
    void unregisterForDesktopModeChange(Messenger messenger) throws RemoteException;

    public static abstract class Stub extends Binder implements IZWCPrivAPI {


        public Stub() {
            // Registers this object under the descriptor built by StringLookupD, so a same-process
            // queryLocalInterface with that descriptor can return this object directly.
            attachInterface(this, StringLookupD.lookup("",(short)(ConstantsD.value()^11),(short)(ConstantsD.value()^3899)));
        }

        @Override
        public Object dispatch(final int n, final Object... array) {
          return  this.dispatchStub(n, array);
        }

        private Object dispatchStub(int n, Object... array) {
            try {
            Object local = this;
            // Both asBinder and onTransact land here; the modulo result, not the raw selector,
            // picks the case.
            switch (n % (0x164ebf11^ ConstantsC.value())) {

                default:
                    return null;
                case 244:
                    return local;
                case 2:
                    boolean out=false;
                    // Arguments arrive in onTransact order: transaction code, request Parcel,
                    // reply Parcel, flags.
                    int code=(int)array[0];
                    Parcel data = (Parcel)array[1];
                    Parcel reply = (Parcel)array[2];
                    int flags =(int) array[3];
                    short key= (short) (KeyProviderB.value()^0xfffff65f);
                    // Decode the interface descriptor
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int decoded = codec.decode(codePoint);
                        // (a & a) + (a | a) is a + a, so this is twice the key.
                        int doubledKey = (key & key) + (key | key);
                        // (x & y) + (x | y) equals x + y, so shift is the doubled key plus the
                        // position; with key 3 and position 1 it is 7.
                        int shift = (doubledKey & count) + (doubledKey | count);
                        // Carry-propagating addition: XOR adds without carry, AND shifted left is
                        // the carry, repeated until no carry is left. With shift 7 and decoded 5
                        // the passes give (2, carry 10), (8, carry 4), (12, carry 0), so shift
                        // ends as 12.
                        while (decoded != 0) {
                            int sum = shift ^ decoded;
                            decoded = (shift & decoded) << 1;
                            shift = sum;
                        }
                        codePoints[count] = codec.encode(shift);
                        count++;
                    }
                    String descriptor = new String(codePoints, 0, count);
                    // Every handled code except the interface query checks the request's
                    // descriptor first, so a Parcel written for another interface throws
                    // SecurityException before any method runs.
                    switch (code) {

                        default:
                            // Unknown codes go to Binder's own handling, whose return value is
                            // passed back unchanged.
                            out=super.onTransact(code, data, reply, flags);
                            break;

                        case 1:
                            data.enforceInterface(descriptor);
                            boolean _result = authenticateCaller();
                            reply.writeNoException();
                            // The boolean travels as an int, 1 for true and 0 for false.
                            reply.writeInt((_result ? 1 : 0));
                            out=true;
                            break;

                        case 2:
                            data.enforceInterface(descriptor);
                            List<Bundle> _result2 = getRunningApps();
                            reply.writeNoException();
                            reply.writeTypedList(_result2);
                            out=true;
                            break;

                        case 3:
                            data.enforceInterface(descriptor);
                            disableSafeMediaVolume(data.readString());
                            reply.writeNoException();
                            out=true;
                            break;

                        case 4:
                            data.enforceInterface(descriptor);
                            disableSafeMediaAudioVolume();
                            reply.writeNoException();
                            out=true;
                            break;

                        case 5:
                            data.enforceInterface(descriptor);
                            // Java evaluates arguments left to right, so the three ints are read
                            // in the order the sender wrote them.
                            setStreamVolume(data.readInt(), data.readInt(), data.readInt());
                            reply.writeNoException();
                            out=true;
                            break;

                        case 6:
                            data.enforceInterface(descriptor);
                            // The int before the Messenger is a null flag: zero means the sender
                            // wrote no Messenger and null is passed on.
                            registerForDesktopModeChange(data.readInt() != 0 ? Messenger.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            out=true;
                            break;

                        case 7:
                            data.enforceInterface(descriptor);
                            unregisterForDesktopModeChange(data.readInt() != 0 ? (Messenger) Messenger.CREATOR.createFromParcel(data) : null);
                            reply.writeNoException();
                            out=true;
                            break;

                        // IBinder.INTERFACE_TRANSACTION: the reply holds only the descriptor, with
                        // no descriptor check and no exception header.
                        case 0x5F4E5446:
                            reply.writeString(descriptor);
                            out=true;
                            break;

                    }
                    return out;
            }
            } catch (Throwable thrown) {
                // Sends the original throwable on, including a RemoteException from the abstract
                // methods, even though dispatchStub declares no checked exceptions.
                throw rethrow(thrown);
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // No arguments are given; the selected case returns this Stub itself.
            return (IBinder) this.dispatchStub(244);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The varargs hold the four transaction values in the order the dispatcher's case
            // reads them.
            return(boolean) this.dispatchStub(26765, code, data, reply, flags);

        }

        // Rethrows any throwable without wrapping it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets a checked exception leave without wrapping; the
            // declared RuntimeException return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }

    }

    /**
     * Fallback implementation with no remote service: dispatchDefault only ever yields null or
     * Boolean.FALSE, and most cases just read their arguments.
     */
    public static class Default implements IZWCPrivAPI {


        @Override
        public Object dispatch(final int n, final Object... array) {
           return this.dispatchDefault(n, array);
        }

        private Object dispatchDefault(final int n, final Object... array) {
            Boolean result = null;
            switch (n % (0x164ebf11 ^ ConstantsC.value())) {
                case 244:
                    result = null;
                    break;
                case 251:
                    result = false;
                    break;
                case 440:
                    break;
                case 441:
                    {
                        // The argument is cast but not used; a wrong type here throws
                        // ClassCastException.
                        String str = (String) array[0];
                        break;
                    }
                case 947:
                    result = null;
                    break;
                case 1762:
                    {
                        Messenger messenger = (Messenger) array[0];
                        break;
                    }
                case 2100:
                    {
                        ((Integer) array[0]).intValue();
                        ((Integer) array[1]).intValue();
                        ((Integer) array[2]).intValue();
                        break;
                    }
                case 2312:
                    {
                        Messenger messenger = (Messenger) array[0];
                        break;
                    }
                default:
                    return null;
            }
            return result;
        }

        @Override
        public IBinder asBinder() {
            return  (IBinder) this.dispatchDefault(134059);
        }

        @Override
        public boolean authenticateCaller() throws RemoteException {
            // The selector is reduced by the same modulo as every other call before a case is
            // picked.
            return (boolean) this.dispatchDefault(19715);
        }

        @Override
        public List<Bundle> getRunningApps() throws RemoteException {
            return( List<Bundle>)this.dispatchDefault(166391);
        }

        @Override
        public void disableSafeMediaVolume(String str) throws RemoteException {
            this.dispatchDefault(88029, str);
        }

        @Override
        public void disableSafeMediaAudioVolume() throws RemoteException {
            this.dispatchDefault(229142);
        }

        @Override
        public void setStreamVolume(int i, int i2, int i3) throws RemoteException {
            this.dispatchDefault(240534, i, i2, i3);
        }

        @Override
        public void registerForDesktopModeChange(Messenger messenger) throws RemoteException {
           this.dispatchDefault(11494, messenger);
        }

        @Override
        public void unregisterForDesktopModeChange(Messenger messenger) throws RemoteException {
            this.dispatchDefault(65570, messenger);
        }
    }
}
