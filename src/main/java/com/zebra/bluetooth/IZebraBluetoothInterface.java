/*
 * Declares a Binder service contract of seventeen calls that get and set boolean and int settings
 * and add, remove, query or clear entries keyed by two strings and an int, plus a generic dispatch
 * entry. Default answers every call locally with fixed values and no Binder traffic. The abstract
 * Stub is the receiving side: Binder hands each incoming transaction to onTransact, which checks
 * the interface token, unmarshals arguments from the data Parcel, calls the matching abstract
 * method and marshals the result into the reply Parcel. Default routes each override, and Stub
 * routes asBinder, onTransact and dispatch, through one private switch per class whose branch is
 * picked from an int selector.
 */
package com.zebra.bluetooth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import vo.CharDecoder;
import vo.CodePointIterator;
import vo.KeySource;
import vo.SeedProviderD;
import vo.StringDecoder2;
import vo.XorConstantsA;

/**
 * Every method except dispatch maps to one Binder transaction code, 1 through 17, in
 * Stub.handleCall; the argument and result order in those branches is the wire format, so a client
 * that marshals in a different order would be misread.
 */
public interface IZebraBluetoothInterface extends IInterface {
    /**
     * The two strings and the int travel as readString, readString, readInt in transaction 8;
     * removeSilentPairingDevice (9) and isSilentPairingDevice (11) use the same layout.
     */
    boolean addSilentPairingDevice(String address, String key, int iqr) throws RemoteException;

    boolean getAllowDiscoverability() throws RemoteException;

    boolean getAllowPairing() throws RemoteException;

    boolean getAllowSilentPairing() throws RemoteException;

    boolean getBluetoothPairingPopupState() throws RemoteException;

    boolean getHciSnoopLogging() throws RemoteException;

    int getTraceLevel() throws RemoteException;

    boolean isSilentPairingDevice(String address, String key, int iqr) throws RemoteException;

    boolean removeSilentPairingDevice(String address, String key, int iqr) throws RemoteException;

    boolean resetSilentPairingDeviceList() throws RemoteException;

    void restoreDefaults() throws RemoteException;

    boolean setAllowDiscoverability(boolean allow) throws RemoteException;

    boolean setAllowPairing(boolean allow) throws RemoteException;

    boolean setAllowSilentPairing(boolean allow) throws RemoteException;

    boolean setBluetoothPairingPopupState(boolean enable) throws RemoteException;

    /**
     * Being void, transaction 4 writes only the no-exception header and no result int, unlike the
     * boolean setters.
     */
    void setHciSnoopLogging(boolean enable) throws RemoteException;

    /**
     * The boolean result goes back in transaction 2 as int 1 or 0, while getTraceLevel in
     * transaction 3 writes its raw int.
     */
    boolean setTraceLevel(int level) throws RemoteException;

    /**
     * Forwards the selector and arguments straight to the implementing class's private switch,
     * bypassing the typed methods; the caller must pack arguments in the types and order the
     * chosen branch casts them to, or a ClassCastException follows.
     */
    Object dispatch(int method, Object... parameter);

    /**
     * Local implementation with no Binder traffic: each override forwards to handleDefaultCall and
     * unboxes what comes back, so results are the fixed false, 0 or null values its branches
     * return.
     */
    public static class Default implements IZebraBluetoothInterface {
        /**
         * Picks a branch from the remainder of method divided by a key-derived divisor; branches
         * that take arguments only cast and unbox them, so a wrong argument type raises
         * ClassCastException and a null Integer or Boolean raises NullPointerException, but the
         * values never change the result.
         */
        private Object handleDefaultCall(int method, Object... parameter) {
            switch (method % (0xe326516d ^ KeySource.next())) {
                case 238:
                    return null;
                case 196:
                    // Three-argument branch with the String, String, int shape of the entry-keyed
                    // calls; the casts check types and nothing is stored.
                    String address = (String) parameter[0];
                    String name = (String) parameter[1];
                    ((Integer) parameter[2]).intValue();
                    return false;
                case 601:
                    return false;
                case 602:
                    return false;
                case 603:
                    return false;
                case 641:
                    return false;
                case 781:
                    return false;
                // Only branch returning an Integer, the shape getTraceLevel unboxes.
                case 1002:
                    return 0;
                case 1218:
                    // Same shape and same false result as the branch labelled 196.
                    String address2 = (String) parameter[0];
                    String name2 = (String) parameter[1];
                    ((Integer) parameter[2]).intValue();
                    return false;
                case 1788:
                    String address3 = (String) parameter[0];
                    String name3 = (String) parameter[1];
                    ((Integer) parameter[2]).intValue();
                    return false;
                case 1820:
                    return false;
                case 1828:
                    return null;
                // Single-Boolean branches: unboxing checks the argument type before the fixed
                // false is returned.
                case 1876:
                    ((Boolean) parameter[0]).booleanValue();
                    return false;
                case 1877:
                    ((Boolean) parameter[0]).booleanValue();
                    return false;
                case 1878:
                    ((Boolean) parameter[0]).booleanValue();
                    return false;
                case 1897:
                    Boolean sbe = (Boolean) parameter[0];
                    boolean enable = sbe.booleanValue();
                    return false;
                // Takes a Boolean yet returns null, the shape of a void setter whose result is
                // discarded, as setHciSnoopLogging does.
                case 1966:
                    ((Boolean) parameter[0]).booleanValue();
                    return null;
                // Only branch unboxing an Integer argument, matching setTraceLevel's single int.
                case 2104:
                    Integer x = (Integer) parameter[0];
                    int level = x.intValue();
                    return false;
                // Selectors landing on no label fall through to null.
                default:
                    return null;
            }
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public void restoreDefaults() throws RemoteException {
            handleDefaultCall(30700);
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean setTraceLevel(int level) throws RemoteException {
            return ((Boolean) handleDefaultCall(9322, Integer.valueOf(level))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public int getTraceLevel() throws RemoteException {
            return ((Integer) handleDefaultCall(229572, new Object[0])).intValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public void setHciSnoopLogging(boolean enable) throws RemoteException {
            handleDefaultCall(170386, Boolean.valueOf(enable));
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean getHciSnoopLogging() throws RemoteException {
            return ((Boolean) handleDefaultCall(20029, new Object[0])).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean setAllowSilentPairing(boolean allow) throws RemoteException {
            return ((Boolean) handleDefaultCall(139020, Boolean.valueOf(allow))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean getAllowSilentPairing() throws RemoteException {
            return ((Boolean) handleDefaultCall(82407, new Object[0])).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean addSilentPairingDevice(String address, String key, int iqr) throws RemoteException {
            return ((Boolean) handleDefaultCall(231172, address, key, Integer.valueOf(iqr))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean removeSilentPairingDevice(String address, String key, int iqr) throws RemoteException {
            return ((Boolean) handleDefaultCall(13818, address, key, Integer.valueOf(iqr))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean resetSilentPairingDeviceList() throws RemoteException {
            return ((Boolean) handleDefaultCall(98060, new Object[0])).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean isSilentPairingDevice(String address, String key, int iqr) throws RemoteException {
            return ((Boolean) handleDefaultCall(220164, address, key, Integer.valueOf(iqr))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean setAllowPairing(boolean allow) throws RemoteException {
            return ((Boolean) handleDefaultCall(35561, Boolean.valueOf(allow))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean setAllowDiscoverability(boolean allow) throws RemoteException {
            return ((Boolean) handleDefaultCall(21124, Boolean.valueOf(allow))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean getAllowPairing() throws RemoteException {
            return ((Boolean) handleDefaultCall(82406, new Object[0])).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean getAllowDiscoverability() throws RemoteException {
            return ((Boolean) handleDefaultCall(166615, new Object[0])).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean setBluetoothPairingPopupState(boolean enable) throws RemoteException {
            return ((Boolean) handleDefaultCall(105355, Boolean.valueOf(enable))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public boolean getBluetoothPairingPopupState() throws RemoteException {
            return ((Boolean) handleDefaultCall(178685, new Object[0])).booleanValue();
        }

        /**
         * Casts whatever the selected branch returns to IBinder; a null result passes the cast
         * unchanged.
         */
        @Override // android.os.IInterface
        public IBinder asBinder() {
            return (IBinder) handleDefaultCall(110914, new Object[0]);
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public Object dispatch(int method, Object... parameter) {
            return handleDefaultCall(method, parameter);
        }
    }

    /**
     * Receiving half of the contract: subclasses supply the seventeen operations, and this class
     * turns Parcels into calls to them and results back into Parcels.
     */
    public static abstract class Stub extends Binder implements IZebraBluetoothInterface {
        /**
         * One switch serves onTransact through the branch labelled 2, asBinder through 238, and
         * dispatch with any selector; any Throwable, checked RemoteException included, leaves
         * through rethrow, which this method could not otherwise throw since it declares no
         * exceptions.
         */
        private Object handleCall(int method, Object... parameter) {
            try {
                boolean _result;
                switch (method % (0xe326516d ^ KeySource.next())) {
                    // Arguments arrive in onTransact's order: transaction code, incoming data
                    // Parcel, reply Parcel, flags.
                    case 2:
                        int code = ((Integer) parameter[0]).intValue();
                        Parcel param1 = (Parcel) parameter[1];
                        Parcel param2 = (Parcel) parameter[2];
                        int flag = ((Integer) parameter[3]).intValue();
                        // decode the interface descriptor
                        short key = (short) (XorConstantsA.next() ^ 0xffffb2b4);
                        short step = (short) (XorConstantsA.next() ^ 0xffff8c8e);
                        // The descriptor is rebuilt on every transaction: each code point of the
                        // source string is decoded by its CharDecoder, reduced by an offset that
                        // depends on its position and the two seeds, and re-encoded.
                        int[] codePoints = new int["".length()];
                        CodePointIterator iterator = new CodePointIterator("");
                        int index = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextCodePoint();
                            CharDecoder decoder = CharDecoder.of(codePoint);
                            // Since * binds tighter than ^, the offset is (index * step) XOR key;
                            // with illustrative values step 5 and key 2, index 3 gives 15 ^ 2 =
                            // 13.
                            codePoints[index] = decoder.encode(decoder.decode(codePoint) - (index * step ^ key));
                            index++;
                        }
                        // The array is sized by char count, which is never below the code point
                        // count, so only the first index slots are used and any trailing slots are
                        // ignored.
                        String descriptor = new String(codePoints, 0, index);
                        // Codes 1 to 17 are this interface's transactions; each first calls
                        // enforceInterface, which throws SecurityException when the caller's token
                        // differs from descriptor, so a mismatched client never reaches the
                        // subclass method.
                        switch (code) {
                            case 1:
                                param1.enforceInterface(descriptor);
                                restoreDefaults();
                                // writeNoException precedes any result so the client, reading the
                                // exception header first, finds the value right after it; if the
                                // subclass method throws, this line is skipped and the throwable
                                // leaves through the catch below.
                                param2.writeNoException();
                                _result = true;
                                break;
                            case 2:
                                param1.enforceInterface(descriptor);
                                // The boolean result goes back as 1 for true and 0 for false, the
                                // encoding every boolean result below uses too.
                                boolean _result2 = setTraceLevel(param1.readInt());
                                param2.writeNoException();
                                param2.writeInt(_result2 ? 1 : 0);
                                _result = true;
                                break;
                            case 3:
                                param1.enforceInterface(descriptor);
                                int _result3 = getTraceLevel();
                                param2.writeNoException();
                                param2.writeInt(_result3);
                                _result = true;
                                break;
                            case 4:
                                param1.enforceInterface(descriptor);
                                // Booleans arrive as ints; any nonzero value reads as true.
                                setHciSnoopLogging(param1.readInt() != 0);
                                param2.writeNoException();
                                _result = true;
                                break;
                            case 5:
                                param1.enforceInterface(descriptor);
                                boolean _result4 = getHciSnoopLogging();
                                param2.writeNoException();
                                param2.writeInt(_result4 ? 1 : 0);
                                _result = true;
                                break;
                            case 6:
                                param1.enforceInterface(descriptor);
                                boolean _result5 = setAllowSilentPairing(param1.readInt() != 0);
                                param2.writeNoException();
                                param2.writeInt(_result5 ? 1 : 0);
                                _result = true;
                                break;
                            case 7:
                                param1.enforceInterface(descriptor);
                                boolean _result6 = getAllowSilentPairing();
                                param2.writeNoException();
                                param2.writeInt(_result6 ? 1 : 0);
                                _result = true;
                                break;
                            case 8:
                                param1.enforceInterface(descriptor);
                                // Java evaluates arguments left to right, so the first string,
                                // then the second, then the int are read, which must match how the
                                // client wrote them.
                                boolean _result7 = addSilentPairingDevice(param1.readString(), param1.readString(), param1.readInt());
                                param2.writeNoException();
                                param2.writeInt(_result7 ? 1 : 0);
                                _result = true;
                                break;
                            case 9:
                                param1.enforceInterface(descriptor);
                                boolean _result8 = removeSilentPairingDevice(param1.readString(), param1.readString(), param1.readInt());
                                param2.writeNoException();
                                param2.writeInt(_result8 ? 1 : 0);
                                _result = true;
                                break;
                            case 10:
                                param1.enforceInterface(descriptor);
                                boolean _result9 = resetSilentPairingDeviceList();
                                param2.writeNoException();
                                param2.writeInt(_result9 ? 1 : 0);
                                _result = true;
                                break;
                            case 11:
                                param1.enforceInterface(descriptor);
                                boolean _result10 = isSilentPairingDevice(param1.readString(), param1.readString(), param1.readInt());
                                param2.writeNoException();
                                param2.writeInt(_result10 ? 1 : 0);
                                _result = true;
                                break;
                            case 12:
                                param1.enforceInterface(descriptor);
                                boolean _result11 = setAllowPairing(param1.readInt() != 0);
                                param2.writeNoException();
                                param2.writeInt(_result11 ? 1 : 0);
                                _result = true;
                                break;
                            case 13:
                                param1.enforceInterface(descriptor);
                                boolean _result12 = setAllowDiscoverability(param1.readInt() != 0);
                                param2.writeNoException();
                                param2.writeInt(_result12 ? 1 : 0);
                                _result = true;
                                break;
                            case 14:
                                param1.enforceInterface(descriptor);
                                boolean _result13 = getAllowPairing();
                                param2.writeNoException();
                                param2.writeInt(_result13 ? 1 : 0);
                                _result = true;
                                break;
                            case 15:
                                param1.enforceInterface(descriptor);
                                boolean _result14 = getAllowDiscoverability();
                                param2.writeNoException();
                                param2.writeInt(_result14 ? 1 : 0);
                                _result = true;
                                break;
                            case 16:
                                param1.enforceInterface(descriptor);
                                boolean _result15 = setBluetoothPairingPopupState(param1.readInt() != 0);
                                param2.writeNoException();
                                param2.writeInt(_result15 ? 1 : 0);
                                _result = true;
                                break;
                            case 17:
                                param1.enforceInterface(descriptor);
                                boolean _result16 = getBluetoothPairingPopupState();
                                param2.writeNoException();
                                param2.writeInt(_result16 ? 1 : 0);
                                _result = true;
                                break;
                            // 1598968902 is IBinder.INTERFACE_TRANSACTION; the reply carries just
                            // the descriptor, with no enforceInterface or no-exception header, so
                            // a client can learn the interface name before any call.
                            case 1598968902:
                                param2.writeString(descriptor);
                                _result = true;
                                break;
                            default:
                                // Other codes, including Binder's own system transactions, go to
                                // Binder.onTransact, whose boolean reports whether the code was
                                // handled.
                                _result = super.onTransact(code, param1, param2, flag);
                                break;
                        }
                        return Boolean.valueOf(_result);
                    // Serves asBinder, since the Stub object is itself the binder.
                    case 238:
                        return this;
                    // Unmatched selectors yield null; callers that unbox the result need a
                    // selector that lands on a real branch.
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // rethrow's generic parameter lets the compiler treat this throw as unchecked, so
                // the original exception object, stack trace intact, reaches onTransact's caller.
                throw rethrow(thrown);
            }
        }

        /**
         * attachInterface registers this object under the descriptor, so queryLocalInterface with
         * that same descriptor in this process returns this instance rather than a proxy.
         */
        public Stub() {
            attachInterface(this,
                    StringDecoder2.decode("",
                    (short) (SeedProviderD.next() ^ 0x5837), (short) (SeedProviderD.next() ^ 0x402f)));
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Casts whatever the selected branch returns to IBinder; the branch labelled 238
            // returns this.
            return (IBinder) handleCall(43546, new Object[0]);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Boxes the four Binder arguments in the order the branch labelled 2 casts them and
            // unboxes its Boolean reply; a RemoteException from a subclass method passes through
            // unchanged.
            return ((Boolean) handleCall(202106, Integer.valueOf(code), data, reply, Integer.valueOf(flags))).booleanValue();
        }

        @Override // com.zebra.bluetooth.IZebraBluetoothInterface
        public Object dispatch(int method, Object... parameter) {
            // Exposes handleCall to any holder of the Stub; arguments must match the chosen
            // branch's casts.
            return handleCall(method, parameter);
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so this line throws the given object as is and
            // the method never returns normally; the RuntimeException return type only lets
            // callers write throw rethrow(e).
            throw (T) thrown;
        }
    }
}
