package com.symbol.mxmf.proxyframework;

import android.os.IInterface;
import android.os.Parcel;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.ShiftSeedGenerator;
import app.support.StringDecoder;

/**
 * The Interface ICertInstallerService.
 */
public interface ICertInstallerService extends IInterface {

    /**
     * The Class Default.
     */
    class Default implements ICertInstallerService {

        // Every call returns the empty result for its return type.
        private java.lang.Object handleDefault(int code, java.lang.Object... args) {
            java.lang.Object result;
            switch (code % (0xa5de9c61 ^ RandomGenerator.generate())) {
            case 238:
                result = null;
                break;
            case 646: {
                java.lang.String alias = (java.lang.String) args[0];
                java.lang.String keyStorePassword = (java.lang.String) args[1];
                result = null;
                break;
            }
            case 647: {
                java.lang.String keyStorePassword = (java.lang.String) args[0];
                result = null;
                break;
            }
            case 673: {
                java.lang.String alias = (java.lang.String) args[0];
                result = null;
                break;
            }
            case 674:
                result = null;
                break;
            case 1008: {
                byte[] pfxBytes = (byte[]) args[0];
                java.lang.String password = (java.lang.String) args[1];
                result = null;
                break;
            }
            case 1103: {
                java.lang.String alias = (java.lang.String) args[0];
                byte[] certificateBytes = (byte[]) args[1];
                java.lang.String keyStorePassword = (java.lang.String) args[2];
                result = false;
                break;
            }
            case 1104: {
                byte[] pfxBytes = (byte[]) args[0];
                java.lang.String pfxPassword = (java.lang.String) args[1];
                java.lang.String alias = (java.lang.String) args[2];
                java.lang.String keyStorePassword = (java.lang.String) args[3];
                result = 0;
                break;
            }
            case 1105: {
                java.lang.String alias = (java.lang.String) args[0];
                byte[] certificateBytes = (byte[]) args[1];
                result = false;
                break;
            }
            case 1106: {
                byte[] pfxBytes = (byte[]) args[0];
                java.lang.String pfxPassword = (java.lang.String) args[1];
                java.lang.String alias = (java.lang.String) args[2];
                result = 0;
                break;
            }
            case 1109: {
                byte[] pfxBytes = (byte[]) args[0];
                java.lang.String pfxPassword = (java.lang.String) args[1];
                java.lang.String alias = (java.lang.String) args[2];
                result = 0;
                break;
            }
            case 1690:
                result = 0;
                break;
            case 1691: {
                java.lang.String alias = (java.lang.String) args[0];
                result = 0;
                break;
            }
            case 1755: {
                java.lang.String alias = (java.lang.String) args[0];
                java.lang.String keyStorePassword = (java.lang.String) args[1];
                result = false;
                break;
            }
            case 1756: {
                java.lang.String alias = (java.lang.String) args[0];
                result = false;
                break;
            }
            case 1772: {
                java.lang.String alias = (java.lang.String) args[0];
                result = false;
                break;
            }
            case 1805: {
                java.lang.String newKeyStorePassword = (java.lang.String) args[0];
                result = false;
                break;
            }
            case 1867: {
                java.lang.String defaultPassword = (java.lang.String) args[0];
                result = false;
                break;
            }
            case 2249:
                result = 0;
                break;
            case 2252: {
                java.lang.String defaultPassword = (java.lang.String) args[0];
                result = false;
                break;
            }
            default:
                return null;
            }
            return result;
        }

        @java.lang.Override
        public android.os.IBinder asBinder() {
            return (android.os.IBinder) this.handleDefault(9778);
        }

        @java.lang.Override
        public boolean installCACertificate(java.lang.String alias,
                byte[] certificateBytes,
                java.lang.String keyStorePassword) throws android.os.RemoteException {
            return (boolean) this.handleDefault(113198, alias, certificateBytes, keyStorePassword);
        }

        @java.lang.Override
        public int installCACertificatesFromKeyStore(byte[] pfxBytes,
                java.lang.String pfxPassword,
                java.lang.String alias,
                java.lang.String keyStorePassword) throws android.os.RemoteException {
            return (int) this.handleDefault(163284, pfxBytes, pfxPassword, alias, keyStorePassword);
        }

        @java.lang.Override
        public boolean removeCACertificate(java.lang.String alias, java.lang.String keyStorePassword) throws android.os.RemoteException {
            return (boolean) this.handleDefault(13680, alias, keyStorePassword);
        }

        @java.lang.Override
        public boolean installClientCertificate(java.lang.String alias,
                byte[] certificateBytes) throws android.os.RemoteException {
            return (boolean) this.handleDefault(65500, alias, certificateBytes);
        }

        @java.lang.Override
        public int installClientCertificatesFromKeyStore(byte[] pfxBytes,
                java.lang.String pfxPassword,
                java.lang.String alias) throws android.os.RemoteException {
            return (int) this.handleDefault(208601, pfxBytes, pfxPassword, alias);
        }

        @java.lang.Override
        public boolean removeClientCertificate(java.lang.String alias) throws android.os.RemoteException {
            return (boolean) this.handleDefault(99541, alias);
        }

        @java.lang.Override
        public int installPrivateKeysFromKeyStore(byte[] pfxBytes,
                java.lang.String pfxPassword,
                java.lang.String alias) throws android.os.RemoteException {
            return (int) this.handleDefault(32114, pfxBytes, pfxPassword, alias);
        }

        @java.lang.Override
        public boolean removePrivateKey(java.lang.String alias) throws android.os.RemoteException {
            return (boolean) this.handleDefault(121022, alias);
        }

        @java.lang.Override
        public java.util.List<java.lang.String> getCACertificateList(java.lang.String keyStorePassword) throws android.os.RemoteException {
            return (java.util.List<java.lang.String>) this.handleDefault(93662, keyStorePassword);
        }

        @java.lang.Override
        public java.util.List<java.lang.String> getClientCertificateList() throws android.os.RemoteException {
            return (java.util.List<java.lang.String>) this.handleDefault(76994);
        }

        @java.lang.Override
        public byte[] getCACertificateInfo(java.lang.String alias,
                java.lang.String keyStorePassword) throws android.os.RemoteException {
            return (byte[]) this.handleDefault(146131, alias, keyStorePassword);
        }

        @java.lang.Override
        public byte[] getClientCertificateInfo(java.lang.String alias) throws android.os.RemoteException {
            return (byte[]) this.handleDefault(84148, alias);
        }

        @java.lang.Override
        public boolean unlockAndroidKeyStore(java.lang.String defaultPassword) throws android.os.RemoteException {
            return (boolean) this.handleDefault(57107, defaultPassword);
        }

        @java.lang.Override
        public boolean setAndroidKeyStorePassword(java.lang.String defaultPassword) throws android.os.RemoteException {
            return (boolean) this.handleDefault(125887, defaultPassword);
        }

        @java.lang.Override
        public boolean resetFactoryDefault(java.lang.String newKeyStorePassword) throws android.os.RemoteException {
            return (boolean) this.handleDefault(54275, newKeyStorePassword);
        }

        @java.lang.Override
        public int uninstallAllCACerts() throws android.os.RemoteException {
            return (int) this.handleDefault(102419);
        }

        @java.lang.Override
        public int reInstallAllCACerts() throws android.os.RemoteException {
            return (int) this.handleDefault(82780);
        }

        @java.lang.Override
        public int reInstallCACertificate(java.lang.String alias) throws android.os.RemoteException {
            return (int) this.handleDefault(213956, alias);
        }

        @java.lang.Override
        public byte[] getUnlockedPfx(byte[] pfxBytes,
                java.lang.String password) throws android.os.RemoteException {
            return (byte[]) this.handleDefault(55863, pfxBytes, password);
        }

        @java.lang.Override
        public java.lang.Object invoke(int method, java.lang.Object... args) {
            return handleDefault(method, args);
        }

    }

    /**
     * The Class Stub.
     */
    public abstract static class Stub extends android.os.Binder implements com.symbol.mxmf.proxyframework.ICertInstallerService {

        /**
         * Instantiates a new stub.
         */
        public Stub() {
            // Decode the interface descriptor.
            short key = (short) (RandomSource.next() ^ 0xffffd445);
            short offset = (short) (RandomSource.next() ^ 0xffff99ec);
            int[] chars = new int["bmj*nsfZfb#ak_W\u001e_`\\ddP[ITK\\SUM\u000f)\"COP$HLL8BA9E%6BE701".length()];
            CharCursor cursor = new CharCursor("bmj*nsfZfb#ak_W\u001e_`\\ddP[ITK\\SUM\u000f)\"COP$HLL8BA9E%6BE701");
            int index = 0;
            while (cursor.hasNext()) {
                int ch = cursor.nextChar();
                CharTransform transform = CharTransform.of(ch);
                int value = transform.toValue(ch);
                int shift = (key & index) + (key | index);
                chars[index] = transform.fromValue((shift & value) + (shift | value) - offset);
                index++;
            }
            this.attachInterface(this, new java.lang.String(chars, 0, index));
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.os.IInterface#asBinder()
         */
        @Override
        public android.os.IBinder asBinder() {
            return ((android.os.IBinder) this.invokeImpl(214888));
        }

        @Override
        public boolean onTransact(int code,
                android.os.Parcel data,
                android.os.Parcel reply,
                int flags) throws android.os.RemoteException {
            return (Boolean) this.invokeImpl(11927, code, data, reply, flags);
        }

        @Override
        public java.lang.Object invoke(int method,
                java.lang.Object... args) {
            return invokeImpl(method, args);
        }

        private java.lang.Object invokeImpl(int method,
                java.lang.Object... args) {
            try {
                java.lang.Object result = this;
                switch (method % (0xa5de9c61 ^ RandomGenerator.generate())) {
                case 2: {
                    int code = (Integer) args[0];
                    Parcel data = (Parcel) args[1];
                    Parcel reply = (Parcel) args[2];
                    int flags = (Integer) args[3];
                    boolean handled = true;
                    java.lang.String descriptor = StringDecoder.decode(
                            "/<;|CJ?5CA\u0004DPF@\tLOMWYGTDQJ]VZT\u00184/R`c9_egUab\\jL_mrfad",
                            (short) (ShiftSeedGenerator.next() ^ 0xffff81aa),
                            (short) (ShiftSeedGenerator.next() ^ 0xffff80b4));
                    // 1598968902 is the interface transaction, answered with the descriptor.
                    if (code != 1598968902) {
                        switch (code) {
                        case 1: {
                            data.enforceInterface(descriptor);
                            int installed = this.installCACertificate(data.readString(), data.createByteArray(),
                                    data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(installed);
                            break;
                        }
                        case 2: {
                            data.enforceInterface(descriptor);
                            int installedCount = this.installCACertificatesFromKeyStore(data.createByteArray(),
                                    data.readString(), data.readString(), data.readString());
                            reply.writeNoException();
                            reply.writeInt(installedCount);
                            break;
                        }
                        case 3: {
                            data.enforceInterface(descriptor);
                            int removed = this.removeCACertificate(data.readString(), data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(removed);
                            break;
                        }
                        case 4: {
                            data.enforceInterface(descriptor);
                            int installed = this.installClientCertificate(data.readString(),
                                    data.createByteArray()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(installed);
                            break;
                        }
                        case 5: {
                            data.enforceInterface(descriptor);
                            int installedCount = this.installClientCertificatesFromKeyStore(data.createByteArray(),
                                    data.readString(), data.readString());
                            reply.writeNoException();
                            reply.writeInt(installedCount);
                            break;
                        }
                        case 6: {
                            data.enforceInterface(descriptor);
                            int removed = this.removeClientCertificate(data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(removed);
                            break;
                        }
                        case 7: {
                            data.enforceInterface(descriptor);
                            int installedCount = this.installPrivateKeysFromKeyStore(data.createByteArray(),
                                    data.readString(), data.readString());
                            reply.writeNoException();
                            reply.writeInt(installedCount);
                            break;
                        }
                        case 8: {
                            data.enforceInterface(descriptor);
                            int removed = this.removePrivateKey(data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(removed);
                            break;
                        }
                        case 9: {
                            data.enforceInterface(descriptor);
                            java.util.List<java.lang.String> caCertificateList = this.getCACertificateList(data.readString());
                            reply.writeNoException();
                            reply.writeStringList(caCertificateList);
                            break;
                        }
                        case 10: {
                            data.enforceInterface(descriptor);
                            java.util.List<java.lang.String> clientCertificateList = this.getClientCertificateList();
                            reply.writeNoException();
                            reply.writeStringList(clientCertificateList);
                            break;
                        }
                        case 11: {
                            data.enforceInterface(descriptor);
                            byte[] caCertificateInfo = this.getCACertificateInfo(data.readString(), data.readString());
                            reply.writeNoException();
                            reply.writeByteArray(caCertificateInfo);
                            break;
                        }
                        case 12: {
                            data.enforceInterface(descriptor);
                            byte[] clientCertificateInfo = this.getClientCertificateInfo(data.readString());
                            reply.writeNoException();
                            reply.writeByteArray(clientCertificateInfo);
                            break;
                        }
                        case 13: {
                            data.enforceInterface(descriptor);
                            int unlocked = this.unlockAndroidKeyStore(data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(unlocked);
                            break;
                        }
                        case 14: {
                            data.enforceInterface(descriptor);
                            int passwordSet = this.setAndroidKeyStorePassword(data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(passwordSet);
                            break;
                        }
                        case 15: {
                            data.enforceInterface(descriptor);
                            int reset = this.resetFactoryDefault(data.readString()) ? 1 : 0;
                            reply.writeNoException();
                            reply.writeInt(reset);
                            break;
                        }
                        case 16: {
                            data.enforceInterface(descriptor);
                            int uninstalledCount = this.uninstallAllCACerts();
                            reply.writeNoException();
                            reply.writeInt(uninstalledCount);
                            break;
                        }
                        case 17: {
                            data.enforceInterface(descriptor);
                            int reinstalledCount = this.reInstallAllCACerts();
                            reply.writeNoException();
                            reply.writeInt(reinstalledCount);
                            break;
                        }
                        case 18: {
                            data.enforceInterface(descriptor);
                            int reinstalled = this.reInstallCACertificate(data.readString());
                            reply.writeNoException();
                            reply.writeInt(reinstalled);
                            break;
                        }
                        case 19: {
                            data.enforceInterface(descriptor);
                            byte[] unlockedPfx = this.getUnlockedPfx(data.createByteArray(), data.readString());
                            reply.writeNoException();
                            reply.writeByteArray(unlockedPfx);
                            break;
                        }
                        default:
                            handled = super.onTransact(code, data, reply, flags);
                            break;
                        }
                    } else {
                        reply.writeString(descriptor);
                    }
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
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable, including checked ones, without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Reset factory default.
     *
     * @param newKeyStorePassword
     *            the new key store password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean resetFactoryDefault(java.lang.String newKeyStorePassword) throws android.os.RemoteException;

    /**
     * Gets the unlocked pfx.
     *
     * @param pfxBytes
     *            the pfx bytes
     * @param password
     *            the password
     * @return the unlocked pfx
     * @throws android.os.RemoteException
     *             the remote exception
     */
    byte[] getUnlockedPfx(byte[] pfxBytes, java.lang.String password) throws android.os.RemoteException;

    /**
     * Unlock android key store.
     *
     * @param defaultPassword
     *            the default password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean unlockAndroidKeyStore(java.lang.String defaultPassword) throws android.os.RemoteException;

    /**
     * Sets the android key store password.
     *
     * @param defaultPassword
     *            the default password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean setAndroidKeyStorePassword(java.lang.String defaultPassword) throws android.os.RemoteException;

    /**
     * Install CA certificate.
     *
     * @param alias
     *            the alias
     * @param certificateBytes
     *            the certificate bytes
     * @param keyStorePassword
     *            the key store password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean installCACertificate(java.lang.String alias,
            byte[] certificateBytes,
            java.lang.String keyStorePassword) throws android.os.RemoteException;

    /**
     * Install CA certificates from key store.
     *
     * @param pfxBytes
     *            the pfx bytes
     * @param pfxPassword
     *            the pfx password
     * @param alias
     *            the alias
     * @param keyStorePassword
     *            the key store password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int installCACertificatesFromKeyStore(byte[] pfxBytes,
            java.lang.String pfxPassword,
            java.lang.String alias,
            java.lang.String keyStorePassword) throws android.os.RemoteException;

    /**
     * Removes the CA certificate.
     *
     * @param alias
     *            the alias
     * @param keyStorePassword
     *            the key store password
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean removeCACertificate(java.lang.String alias, java.lang.String keyStorePassword) throws android.os.RemoteException;

    /**
     * Install client certificate.
     *
     * @param alias
     *            the alias
     * @param certificateBytes
     *            the certificate bytes
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean installClientCertificate(java.lang.String alias,
            byte[] certificateBytes) throws android.os.RemoteException;

    /**
     * Install client certificates from key store.
     *
     * @param pfxBytes
     *            the pfx bytes
     * @param pfxPassword
     *            the pfx password
     * @param alias
     *            the alias
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int installClientCertificatesFromKeyStore(byte[] pfxBytes,
            java.lang.String pfxPassword,
            java.lang.String alias) throws android.os.RemoteException;

    /**
     * Removes the client certificate.
     *
     * @param alias
     *            the alias
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean removeClientCertificate(java.lang.String alias) throws android.os.RemoteException;

    /**
     * Install private keys from key store.
     *
     * @param pfxBytes
     *            the pfx bytes
     * @param pfxPassword
     *            the pfx password
     * @param alias
     *            the alias
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int installPrivateKeysFromKeyStore(byte[] pfxBytes,
            java.lang.String pfxPassword,
            java.lang.String alias) throws android.os.RemoteException;

    /**
     * Removes the private key.
     *
     * @param alias
     *            the alias
     * @throws android.os.RemoteException
     *             the remote exception
     */
    boolean removePrivateKey(java.lang.String alias) throws android.os.RemoteException;

    /**
     * Gets the CA certificate list.
     *
     * @param keyStorePassword
     *            the key store password
     * @return the CA certificate list
     * @throws android.os.RemoteException
     *             the remote exception
     */
    java.util.List<java.lang.String> getCACertificateList(java.lang.String keyStorePassword) throws android.os.RemoteException;

    /**
     * Gets the client certificate list.
     *
     * @return the client certificate list
     * @throws android.os.RemoteException
     *             the remote exception
     */
    java.util.List<java.lang.String> getClientCertificateList() throws android.os.RemoteException;

    /**
     * Gets the CA certificate info.
     *
     * @param alias
     *            the alias
     * @param keyStorePassword
     *            the key store password
     * @return the CA certificate info
     * @throws android.os.RemoteException
     *             the remote exception
     */
    byte[] getCACertificateInfo(java.lang.String alias,
            java.lang.String keyStorePassword) throws android.os.RemoteException;

    /**
     * Gets the client certificate info.
     *
     * @param alias
     *            the alias
     * @return the client certificate info
     * @throws android.os.RemoteException
     *             the remote exception
     */
    byte[] getClientCertificateInfo(java.lang.String alias) throws android.os.RemoteException;

    /**
     * Uninstall all CA certs.
     *
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int uninstallAllCACerts() throws android.os.RemoteException;

    /**
     * Re install all CA certs.
     *
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int reInstallAllCACerts() throws android.os.RemoteException;

    /**
     * Re install CA certificate.
     *
     * @param alias
     *            the alias
     * @throws android.os.RemoteException
     *             the remote exception
     */
    int reInstallCACertificate(java.lang.String alias) throws android.os.RemoteException;

    /**
     * Dispatches a call by its numeric code.
     *
     * @param method
     *            the call code
     * @param args
     *            the call arguments
     * @return the call result
     */
    java.lang.Object invoke(int method, java.lang.Object... args);

}
