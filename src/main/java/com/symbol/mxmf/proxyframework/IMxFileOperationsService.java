package com.symbol.mxmf.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharSeed;
import app.support.CharTransform;
import app.support.DispatchSeed;
import app.support.StringDecoder;
import app.support.StringSeed;

/**
 * System interface for file operations.
 */
public interface IMxFileOperationsService extends IInterface {

    /**
     * Creates a directory together with any missing parent directories.
     *
     * @param dirName    The absolute path of the directory which needs to be created
     * @param isTempDir  Whether the directory is temporary
     * @return true if the operation is successful, false otherwise
     */
    boolean mkdirs(String dirName, boolean isTempDir) throws RemoteException;


    /**
     * Creates a directory.
     *
     * @param dirName    The absolute path of the directory which needs to be created
     * @param isTempDir  Whether the directory is temporary
     * @return true if the operation is successful, false otherwise
     */
    boolean mkdir(String dirName, boolean isTempDir) throws RemoteException;

    /**
     * Creates a file.
     *
     * @param fileName  The absolute path of the file which needs to be created
     * @param data      The data string to be written to the file
     * @param isTempFile  Whether the file is temporary
     * @return true if the operation is successful, false otherwise
     */
    boolean createFile(String fileName, String data, boolean isTempFile) throws RemoteException;

    /**
     * Appends a string to an existing file.
     *
     * @param fileName  The absolute path of the file which needs to be appended
     * @param data      The string data
     * @param newLine   Whether a newline is added after the data
     * @return true if the operation is successful, false otherwise
     */
    boolean appendToFile(String fileName, String data, boolean newLine) throws RemoteException;

    /**
     * Deletes an existing file or folder at a given path.
     *
     * @param path      The absolute path of the file/folder which needs to be deleted
     * @return true if the operation is successful, false otherwise
     */
    boolean delete(String path) throws RemoteException;

    /**
     * Checks whether a file or folder exists at a given path.
     *
     * @param path      The absolute path of the file/folder to check
     * @return true if it exists, false otherwise
     */
    boolean exists(String path) throws RemoteException;

    /**
     * Opens a file as {@link android.os.ParcelFileDescriptor} with the specified mode.
     *
     * @param fileName The absolute path of the file which needs to be opened
     * @param mode     File open mode
     * @return The ParcelFileDescriptor of the opened file, null otherwise
     */
    ParcelFileDescriptor openSystemPermissionFile(String fileName, String mode) throws RemoteException;

    /**
     * Dynamic invocation entrypoint.
     */
    Object invoke(int op, Object... args);

    /**
     * Default implementation for IMxFileOperationsService.
     */
    class Default implements IMxFileOperationsService {
        @Override public IBinder asBinder() {
            return (IBinder) defaultCall(24088);
        }
        @Override public boolean mkdirs(String dirName, boolean isTempDir) throws RemoteException {
            return (Boolean) defaultCall(113376, dirName, isTempDir);
        }
        @Override public boolean mkdir(String dirName, boolean isTempDir) throws RemoteException {
            return (Boolean) defaultCall(122915, dirName, isTempDir);
        }
        @Override public boolean createFile(String fileName, String data, boolean isTempFile) throws RemoteException {
            return (Boolean) defaultCall(160159, fileName, data, isTempFile);
        }
        @Override public boolean appendToFile(String fileName, String data, boolean newLine) throws RemoteException {
            return (Boolean) defaultCall(121868, fileName, data, newLine);
        }
        @Override public boolean delete(String path) throws RemoteException {
            return (Boolean) defaultCall(83860, path);
        }
        @Override public boolean exists(String path) throws RemoteException {
            return (Boolean) defaultCall(231872, path);
        }
        @Override public ParcelFileDescriptor openSystemPermissionFile(String fileName, String mode) throws RemoteException {
            return (ParcelFileDescriptor) defaultCall(51686, fileName, mode);
        }
        @Override public Object invoke(int op, Object... args) {
            return defaultCall(op, args);
        }
        private Object defaultCall(int op, Object... args) {
            switch (op % (0xa5de9c61 ^ DispatchSeed.value())) {
                case 233: {
                    String fileName = (String) args[0];
                    String data = (String) args[1];
                    ((Boolean) args[2]).booleanValue();
                    return false;
                }
                case 238: return null;
                case 364: {
                    String fileName = (String) args[0];
                    String data = (String) args[1];
                    ((Boolean) args[2]).booleanValue();
                    return false;
                }
                case 385: {
                    String path = (String) args[0];
                    return false;
                }
                case 527: {
                    String path = (String) args[0];
                    return false;
                }
                case 1280: {
                    String dirName = (String) args[0];
                    ((Boolean) args[1]).booleanValue();
                    return false;
                }
                case 1281: {
                    String dirName = (String) args[0];
                    ((Boolean) args[1]).booleanValue();
                    return false;
                }
                case 1601: {
                    String fileName = (String) args[0];
                    String mode = (String) args[1];
                    return null;
                }
                default: return null;
            }
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends Binder implements IMxFileOperationsService {
        public Stub() {
            attachInterface(this, StringDecoder.decode("", (short) (StringSeed.value() ^ 0xffffea19)));
        }
        @Override public IBinder asBinder() {
            return (IBinder) stubCall(114718);
        }
        @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            return (Boolean) stubCall(73937, code, data, reply, flags);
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
                        short salt = (short) (CharSeed.value() ^ 0xffffcc3d);
                        int[] codePoints = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        // Each character is shifted by three times the salt plus its position
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharTransform transform = CharTransform.forChar(ch);
                            codePoints[length] = transform.encode(transform.decode(ch) + 3 * salt + length);
                            length++;
                        }
                        String desc = new String(codePoints, 0, length);
                        switch (code) {
                            case INTERFACE_TRANSACTION:
                                reply.writeString(desc);
                                return true;
                            case 2:
                                data.enforceInterface(desc);
                                boolean dirsCreated = mkdirs(data.readString(), data.readInt() != 0);
                                reply.writeNoException();
                                reply.writeInt(dirsCreated ? 1 : 0);
                                return true;
                            case 1:
                                data.enforceInterface(desc);
                                boolean dirCreated = mkdir(data.readString(), data.readInt() != 0);
                                reply.writeNoException();
                                reply.writeInt(dirCreated ? 1 : 0);
                                return true;
                            case 3:
                                data.enforceInterface(desc);
                                boolean fileCreated = createFile(data.readString(), data.readString(), data.readInt() != 0);
                                reply.writeNoException();
                                reply.writeInt(fileCreated ? 1 : 0);
                                return true;
                            case 4:
                                data.enforceInterface(desc);
                                boolean appended = appendToFile(data.readString(), data.readString(), data.readInt() != 0);
                                reply.writeNoException();
                                reply.writeInt(appended ? 1 : 0);
                                return true;
                            case 5:
                                data.enforceInterface(desc);
                                boolean deleted = delete(data.readString());
                                reply.writeNoException();
                                reply.writeInt(deleted ? 1 : 0);
                                return true;
                            case 6:
                                data.enforceInterface(desc);
                                boolean found = exists(data.readString());
                                reply.writeNoException();
                                reply.writeInt(found ? 1 : 0);
                                return true;
                            case 7:
                                data.enforceInterface(desc);
                                ParcelFileDescriptor descriptor = openSystemPermissionFile(data.readString(), data.readString());
                                reply.writeNoException();
                                if (descriptor != null) {
                                    reply.writeInt(1);
                                    descriptor.writeToParcel(reply, 1);
                                } else {
                                    reply.writeInt(0);
                                }
                                return true;
                            default:
                                return super.onTransact(code, data, reply, flags);
                        }
                    }
                    default: return null;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
