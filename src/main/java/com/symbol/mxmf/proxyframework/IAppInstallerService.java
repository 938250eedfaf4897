/*
 * Binder IPC contract for installing, upgrading and deleting packages, setting uninstall blocking
 * and clearing an app's cache files. Default and Stub send each method they implement through one
 * private method keyed by an integer selector. That method's switch divisor is derived from
 * RandomGenerator.next(), so the case taken is fixed at runtime. Default's cases read their
 * arguments and answer null or false. Stub attaches itself under a descriptor built in its
 * constructor. Its onTransact rebuilds a descriptor, checks it for codes 1 to 5, unmarshals the
 * arguments, calls the matching abstract method and writes a no-exception marker plus the result.
 */
package com.symbol.mxmf.proxyframework;

import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.StateRegistry;

/**
 * Interface to used with app installer proxy service
 */
public interface IAppInstallerService extends IInterface {

    /**
     * Install package
     *
     * @param packageURIPath  package uri
     * @param installerFlags  installer flags
     * @param installerPackageName packagename of the installer
     * @return responseString   A string describing the outcome.
     */
    String installPackage(Uri packageURIPath, int installerFlags, String installerPackageName) throws RemoteException;

    /**
     * Upgrading package
     *
     * @param packageURIPath    package uri
     * @param installerFlags   installer flags
     * @param installPackageName  packagename to be installed
     * @return responseString   A string describing the outcome.
     */
    String upgradePackage(Uri packageURIPath, int installerFlags, String installPackageName) throws RemoteException;

    /**
     * Delete package
     *
     * @param packageToDelete       package name to be deleted
     * @param management_flag       management flag
     * @return responseString   A string describing the outcome.
     */
    String deletePackage(String packageToDelete, int management_flag) throws RemoteException;

    /**
     * Sets the "block uninstall" state for the given package.
     *
     * @param packageName           package name for which block uninstall is to be done.
     * @param block                 if true then uninstall will be blocked, else unblocked.
     * @return blocked              true for Success and false for failure.
     */
    boolean setBlockUninstallForUser (String packageName, boolean block) throws RemoteException;

    /**
     * Delete application cache files
     *
     * @param packageName     package name for which cache files should be deleted
     * @return success  true for Success and false for failure.
     */
    boolean deleteApplicationCacheFiles(String packageName) throws RemoteException;

    /**
     * Selector-based dispatch to the implementation.
     */
    Object dispatch(int selector, Object... args);

    /**
     * Fallback implementation that never acts on a package. Each method forwards to defaultCall
     * with its own selector and returns what that switch yields.
     */
    class Default implements IAppInstallerService {

        // Selector-based dispatch; the live case depends on the runtime key.
        private Object defaultCall(int selector, Object... args) {
            Boolean value;
            // The case depends on the selector modulo a runtime value from RandomGenerator.next().
            // A selector matching no case returns null.
            switch (selector % (0xa5de9c61 ^ RandomGenerator.next())) {
                case 238:
                    value = null;
                    break;
                // Cases taking a String, or a String and a Boolean, answer false. Cases taking a
                // Uri, int and String, or a String and int, answer null.
                case 389:
                    {
                        String packageName = (String) args[0];
                        value = false;
                        break;
                    }
                case 393:
                    {
                        // The casts and unboxing enforce argument types. A wrong type throws
                        // ClassCastException, and a null Integer throws NullPointerException.
                        String packageToDelete = (String) args[0];
                        ((Integer) args[1]).intValue();
                        value = null;
                        break;
                    }
                case 1108:
                    {
                        Uri packageURIPath = (Uri) args[0];
                        ((Integer) args[1]).intValue();
                        String packageName = (String) args[2];
                        value = null;
                        break;
                    }
                case 1881:
                    {
                        String packageName = (String) args[0];
                        ((Boolean) args[1]).booleanValue();
                        value = false;
                        break;
                    }
                case 2280:
                    {
                        Uri packageURIPath = (Uri) args[0];
                        ((Integer) args[1]).intValue();
                        String packageName = (String) args[2];
                        value = null;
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
        public String installPackage(Uri packageURIPath, int installerFlags, String installerPackageName)  throws RemoteException {
            // Boxes installerFlags into the varargs array and casts the returned Object to String.
            return (String) defaultCall(234838, packageURIPath, installerFlags, installerPackageName);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String upgradePackage(Uri packageURIPath, int installerFlags, String installedPackageName) throws RemoteException {
            // Same argument order as installPackage, with a different selector.
            return (String) defaultCall(40440, packageURIPath, installerFlags, installedPackageName);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public String deletePackage(String packageToDelete, int management_flag) throws RemoteException {
            // Passes the package name and the boxed flag in that order, matching the
            // String-then-Integer reads.
            return (String) defaultCall(21858, packageToDelete, management_flag);
        }

        @Override
        public boolean setBlockUninstallForUser (String packageToDelete, boolean block) throws RemoteException {
            // The Boolean returned for this selector is unboxed to the primitive return type.
            return (Boolean) defaultCall(230841, packageToDelete, block);
         }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean deleteApplicationCacheFiles(String packageName) throws RemoteException {
            // Passes only the package name and unboxes the Boolean result.
            return (Boolean) defaultCall(174494, packageName);
         }
        @Override
        public IBinder asBinder() {
            // Calls defaultCall with no arguments and casts the result to IBinder.
            return (IBinder) defaultCall(57478);
        }

        @Override
        public Object dispatch(int selector, Object... args) {
            // Exposes defaultCall to callers that supply their own selector and arguments.
            return defaultCall(selector, args);
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IAppInstallerService {

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Builds the descriptor from a key taken from RandomSource.next(). Each character
            // becomes the transform of (key ^ index) + offset. attachInterface then registers this
            // object as the local interface for that descriptor, so queryLocalInterface with the
            // same descriptor returns it.
            short key = (short) (RandomSource.next() ^ 0xffff9040);
            int[] codePoints = new int["".length()];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CharTransform transform = CharTransform.of(codePoint);
                codePoints[index] = transform.transform((key ^ index) + transform.offset(codePoint));
                index++;
            }
            this.attachInterface(this, new String(codePoints, 0, index));
        }

        // Selector-based dispatch: one case handles transactions, another returns this binder.
        private Object handleCall(int selector, Object... args) {
            // Any throwable, including a checked RemoteException from an implementation method, is
            // rethrown unchanged through rethrow.
            try {
                // result starts as this, so a case that only breaks returns the binder itself,
                // which is what asBinder relies on.
                Object result = this;
                switch (selector % (0xa5de9c61 ^ RandomGenerator.next())) {
                    case 2:
                        {
                            int code = (Integer) args[0];
                            Parcel data = (Parcel) args[1];
                            Parcel reply = (Parcel) args[2];
                            int flags = (Integer) args[3];
                            Uri uri = null;
                            boolean handled = true;
                            // The descriptor is rebuilt on every transaction from two
                            // StateRegistry keys, giving each character the transform of offset +
                            // key + index + key2. enforceInterface throws SecurityException if the
                            // caller's token differs.
                            short key = (short) (StateRegistry.next() ^ 0xfffff43c);
                            short key2 = (short) (StateRegistry.next() ^ 0xfffffbd5);
                            int[] codePoints = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                CharTransform transform = CharTransform.of(codePoint);
                                int carry = transform.offset(codePoint);
                                int sum = key + index;
                                // Adds the offset into key + index with the XOR-and-carry loop.
                                while (carry != 0) {
                                    int partial = sum ^ carry;
                                    carry = (sum & carry) << 1;
                                    sum = partial;
                                }
                                codePoints[index] = transform.transform(sum + key2);
                                int increment = 1;
                                // Adds 1 to index the same way. For example, 3 goes (2, carry 2),
                                // then (0, 4), then (4, 0), giving 4.
                                while (increment != 0) {
                                    int partial = index ^ increment;
                                    increment = (index & increment) << 1;
                                    index = partial;
                                }
                            }
                            String descriptor = new String(codePoints, 0, index);
                            // Codes 1 to 5 map to install, delete, clear cache, upgrade and block
                            // uninstall. 1598968902 is IBinder.INTERFACE_TRANSACTION, answered by
                            // writing the descriptor. Any other code goes to Binder.onTransact.
                            if (code != 1) {
                                if (code != 2) {
                                    if (code != 3) {
                                        if (code != 4) {
                                            if (code != 5) {
                                                if (code != 1598968902) {
                                                    handled = super.onTransact(code, data, reply, flags);
                                                } else {
                                                    reply.writeString(descriptor);
                                                }
                                            } else {
                                                data.enforceInterface(descriptor);
                                                // Reads the package name, then an int where any
                                                // nonzero value means block. The read order must
                                                // match the sender's write order.
                                                int blocked = setBlockUninstallForUser(data.readString(),
                                                        data.readInt() != 0) ? 1 : 0;
                                                reply.writeNoException();
                                                reply.writeInt(blocked);
                                            }
                                        } else {
                                            data.enforceInterface(descriptor);
                                            // A leading int says whether a parcelled Uri follows,
                                            // and 0 leaves the Uri null. Java evaluates arguments
                                            // left to right, so the reads run Uri, flags, name.
                                            String response = upgradePackage(data.readInt() != 0
                                                    ? Uri.CREATOR.createFromParcel(data) : uri, data.readInt(),
                                                    data.readString());
                                            reply.writeNoException();
                                            reply.writeString(response);
                                        }
                                    } else {
                                        data.enforceInterface(descriptor);
                                        // Boolean results travel as int 1 or 0, written after the
                                        // no-exception marker.
                                        int deleted = deleteApplicationCacheFiles(data.readString()) ? 1 : 0;
                                        reply.writeNoException();
                                        reply.writeInt(deleted);
                                    }
                                } else {
                                    data.enforceInterface(descriptor);
                                    // Reads the package name before the management flag.
                                    String response = deletePackage(data.readString(), data.readInt());
                                    reply.writeNoException();
                                    reply.writeString(response);
                                }
                            } else {
                                data.enforceInterface(descriptor);
                                // Same parcel layout as upgrade: an optional Uri, then the flags
                                // int, then the installer package name.
                                String response = installPackage(data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data)
                                        : uri, data.readInt(), data.readString());
                                reply.writeNoException();
                                reply.writeString(response);
                            }
                            // handled stays true for every code dispatched here, and takes the
                            // superclass result only for unknown codes.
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
                // rethrow always throws, so this throw statement only satisfies the compiler.
                throw rethrow(thrown);
            }
        }

        @Override
        public IBinder asBinder() {
            // Uses a selector meant to reach the case that returns this.
            return (IBinder) handleCall(236353);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Boxes code and flags for handleCall and unboxes the Boolean it returns.
            return (Boolean) handleCall(88247, code, data, reply, flags);
        }

        @Override
        public Object dispatch(int selector, Object... args) {
            // Lets callers invoke handleCall with any selector and arguments.
            return handleCall(selector, args);
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to the type variable T is unchecked, so a checked throwable passes through
            // undeclared. The RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
