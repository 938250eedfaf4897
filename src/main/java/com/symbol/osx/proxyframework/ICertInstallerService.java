/*
 * Declares a Binder interface for managing CA certificates, client certificates, private keys and
 * the Android key store. Stub unpacks incoming transactions and calls the matching abstract
 * method, while Default gives fixed fallback answers. Both classes send every call through one
 * private switch method. That method is keyed by an index reduced modulo a divisor computed from
 * RandomGenerator at run time. Each transaction reads its arguments from the data Parcel in a
 * fixed order, calls the service method, then writes writeNoException followed by the result.
 */
package com.symbol.osx.proxyframework;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.AppBootstrap;
import app.support.IntegrityChecker;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.XorShiftRandom;

import java.util.List;

public interface ICertInstallerService extends IInterface {
  public byte[] getCACertificateInfo(java.lang.String keyStoreType, java.lang.String alias) throws RemoteException;

  public java.util.List<java.lang.String> getCACertificateList(java.lang.String keyStoreType) throws RemoteException;

  public byte[] getClientCertificateInfo(java.lang.String alias) throws RemoteException;

  public java.util.List<java.lang.String> getClientCertificateList() throws RemoteException;

  public byte[] getUnlockedPfx(byte[] pfx, java.lang.String keyStorePassword) throws RemoteException;

  public boolean installCACertificate(java.lang.String alias, byte[] certificate, java.lang.String certificateKeystoreType) throws RemoteException;

  public int installCACertificatesFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String inputKeyStoreType, java.lang.String alias) throws RemoteException;

  public boolean installClientCertificate(java.lang.String alias, byte[] certificate) throws RemoteException;

  public int installClientCertificatesFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String outputKeyStoreType) throws RemoteException;

  public int installPrivateKeysFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String alias) throws RemoteException;

  public int reInstallAllCACerts() throws RemoteException;

  public int reInstallCACertificate(java.lang.String alias) throws RemoteException;

  public boolean removeCACertificate(java.lang.String alias, java.lang.String keyStoreType) throws RemoteException;

  public boolean removeClientCertificate(java.lang.String alias) throws RemoteException;

  public boolean removePrivateKey(java.lang.String alias) throws RemoteException;

  public boolean resetFactoryDefault(java.lang.String password) throws RemoteException;

  public boolean setAndroidKeyStorePassword(java.lang.String password) throws RemoteException;

  public int uninstallAllCACerts() throws RemoteException;

  public boolean unlockAndroidKeyStore(java.lang.String password) throws RemoteException;

  /**
   * Generic entry point that hands an index and arguments to the implementing class's switch
   * method; in Stub and Default it returns null when the remainder matches no case.
   */
  public Object invoke(int index, Object... args);

  /**
   * Subclasses supply the certificate operations; this class only registers the descriptor and
   * turns Binder transactions into calls on those methods.
   */
  public static abstract class Stub extends Binder implements ICertInstallerService {
    public Stub() {
      // attachInterface ties the descriptor to this object, so queryLocalInterface with the same
      // string returns it; the string is computed at run time from a TwisterRandom-derived key.
      this.attachInterface(this, IntegrityChecker.decode("", (short) (TwisterRandom.next() ^ 0xffff9a56)));
    }

    /**
     * Starts with object set to this, so a case that only breaks returns the Binder itself. A
     * transaction returns Boolean true or the superclass result, and an unmatched remainder
     * returns null. Any Throwable, including checked RemoteException or the SecurityException from
     * enforceInterface, is rethrown unchanged.
     */
    private Object dispatch(int index, Object... args) {
      try {
        Object object = this;
        // The divisor is recomputed from RandomGenerator on every call, so which case an index
        // reaches depends on that value. Case 2 has no break, but each path of its inner switch
        // returns, so control never falls into case 238.
        switch (index % (0xa5de9c61 ^ RandomGenerator.next())) {
          case 2: {
            int code = (Integer) args[0];
            Parcel data = (Parcel) args[1];
            Parcel reply = (Parcel) args[2];
            int flags = (Integer) args[3];
            object = true;
            // The descriptor is rebuilt on each transaction from two XorShiftRandom-derived keys;
            // enforceInterface compares the caller's interface token against it.
            String descriptor = AppBootstrap.resolve("", (short) (XorShiftRandom.next() ^ 0xffffc529), (short) (XorShiftRandom.next() ^ 0xfffffdd6));
            // 1598968902 equals IBinder.INTERFACE_TRANSACTION, the standard code a client sends to
            // ask for the descriptor.
            int interfaceTransaction = 1598968902;
            // 1 through 16777215 is the FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION range;
            // only these user codes have their token checked, so system codes such as
            // INTERFACE_TRANSACTION skip the check.
            if (code >= 1 && code <= 16777215) {
              data.enforceInterface(descriptor);
            }
            // The descriptor query is answered with the bare string and no writeNoException
            // header, as Binder clients expect.
            if (code == interfaceTransaction) {
              reply.writeString(descriptor);
              return object;
            }
            switch (code) {
              default: {
                // Codes outside 1 to 19 go to Binder.onTransact, which handles the framework's
                // built-in codes.
                return super.onTransact(code, data, reply, flags);
              }
              case 19: {
                // Reads must follow the client's write order: the PFX bytes first, then the
                // password string.
                byte[] bytes = this.getUnlockedPfx(data.createByteArray(), data.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return object;
              }
              case 18: {
                int result = this.reInstallCACertificate(data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 17: {
                int result = this.reInstallAllCACerts();
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 16: {
                int result = this.uninstallAllCACerts();
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 15: {
                boolean result = this.resetFactoryDefault(data.readString());
                reply.writeNoException();
                // Booleans travel as an int, 1 for true and 0 for false, so the client must read
                // with readInt and test for non-zero.
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 14: {
                boolean result = this.setAndroidKeyStorePassword(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 13: {
                boolean result = this.unlockAndroidKeyStore(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 12: {
                byte[] bytes = this.getClientCertificateInfo(data.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return object;
              }
              case 11: {
                // Both strings are read in order: the key store type first, then the alias,
                // matching the interface parameter order.
                byte[] bytes = this.getCACertificateInfo(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return object;
              }
              case 10: {
                List<String> list = this.getClientCertificateList();
                reply.writeNoException();
                reply.writeStringList(list);
                return object;
              }
              case 9: {
                List<String> list = this.getCACertificateList(data.readString());
                reply.writeNoException();
                reply.writeStringList(list);
                return object;
              }
              case 8: {
                boolean result = this.removePrivateKey(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 7: {
                // Reads bytes, then the password, then the alias; the int result is written as is.
                int result = this.installPrivateKeysFromKeyStore(data.createByteArray(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 6: {
                boolean result = this.removeClientCertificate(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 5: {
                // The third string is the output key store type, unlike code 2, where a fourth
                // string follows the input type.
                int result = this.installClientCertificatesFromKeyStore(data.createByteArray(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 4: {
                // Here the alias string comes before the certificate bytes, the reverse of codes 7
                // and 19, where bytes are read first.
                boolean result = this.installClientCertificate(data.readString(), data.createByteArray());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 3: {
                boolean result = this.removeCACertificate(data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
              case 2: {
                // Reads one byte array and then three strings: the password, the key store type
                // and the alias.
                int result = this.installCACertificatesFromKeyStore(data.createByteArray(), data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeInt(result);
                return object;
              }
              case 1: {
                // Reads in the order alias string, certificate bytes, key store type string;
                // changing the order breaks every existing client.
                boolean result = this.installCACertificate(data.readString(), data.createByteArray(), data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return object;
              }
            }
          }
          // Breaks out to return object, which is still this here.
          case 238:
            break;
          default:
            return null;
        }
        return object;
      } catch (Throwable throwable) {
        throw Stub.rethrow(throwable);
      }
    }

    @Override
    public IBinder asBinder() {
      // Casts whatever dispatch returns to IBinder.
      return (IBinder)this.dispatch(212503, new Object[0]);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Packs the transaction arguments as args[0..3] in the order the transaction case unpacks
      // them, and unboxes its Boolean result.
      return (Boolean)this.dispatch(16697, code, data, reply, flags);
    }

    @Override
    public Object invoke(int index, Object ... args) {
      return this.dispatch(index, args);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }

  /**
   * Fallback implementation whose operations ignore their arguments and answer null, false or 0
   * according to the dispatchDefault case the index lands on.
   */
  public static class Default implements ICertInstallerService {
    private Object dispatchDefault(int index, Object ... args) {
      Object object;
      // Uses the same RandomGenerator-derived divisor as Stub.dispatch, so the case reached
      // depends on the run-time value.
      switch (index % (0xa5de9c61 ^ RandomGenerator.next())) {
        case 238: {
          object = null;
          break;
        }
        case 646: {
          // Arguments are cast to their declared types but never used, so a wrong argument type
          // still fails with a ClassCastException.
          String keyStoreType = (String) args[0];
          String alias = (String) args[1];
          object = null;
          break;
        }
        case 647: {
          String keyStoreType = (String) args[0];
          object = null;
          break;
        }
        case 673: {
          String alias = (String) args[0];
          object = null;
          break;
        }
        case 674: {
          object = null;
          break;
        }
        case 1008: {
          byte[] pfx = (byte[]) args[0];
          String keyStorePassword = (String) args[1];
          object = null;
          break;
        }
        case 1103: {
          String alias = (String) args[0];
          byte[] certificate = (byte[]) args[1];
          String certificateKeystoreType = (String) args[2];
          // Boolean operations yield false, meaning nothing was installed or changed.
          object = false;
          break;
        }
        case 1104: {
          byte[] inputKeyStore = (byte[]) args[0];
          String inputKeyStorePassword = (String) args[1];
          String inputKeyStoreType = (String) args[2];
          String alias = (String) args[3];
          // Count-returning operations yield 0.
          object = 0;
          break;
        }
        case 1105: {
          String alias = (String) args[0];
          byte[] certificate = (byte[]) args[1];
          object = false;
          break;
        }
        case 1106: {
          byte[] inputKeyStore = (byte[]) args[0];
          String inputKeyStorePassword = (String) args[1];
          String outputKeyStoreType = (String) args[2];
          object = 0;
          break;
        }
        case 1109: {
          byte[] inputKeyStore = (byte[]) args[0];
          String inputKeyStorePassword = (String) args[1];
          String alias = (String) args[2];
          object = 0;
          break;
        }
        // Operations with no arguments still reach a case, without reading args.
        case 1690: {
          object = 0;
          break;
        }
        case 1691: {
          String alias = (String) args[0];
          object = 0;
          break;
        }
        case 1755: {
          String alias = (String) args[0];
          String keyStoreType = (String) args[1];
          object = false;
          break;
        }
        case 1756: {
          String alias = (String) args[0];
          object = false;
          break;
        }
        case 1772: {
          String alias = (String) args[0];
          object = false;
          break;
        }
        case 1805: {
          String password = (String) args[0];
          object = false;
          break;
        }
        case 1867: {
          String password = (String) args[0];
          object = false;
          break;
        }
        case 2249: {
          object = 0;
          break;
        }
        case 2252: {
          String password = (String) args[0];
          object = false;
          break;
        }
        // Any other remainder returns null; the public methods cast this straight to their return
        // type.
        default:
          return null;
      }
      return object;
    }

    @Override
    public IBinder asBinder() {
      // Returns whatever dispatchDefault yields for this index; case 238 gives null.
      return (IBinder)this.dispatchDefault(45553, new Object[0]);
    }

    @Override
    public byte[] getCACertificateInfo(java.lang.String keyStoreType, java.lang.String alias) throws RemoteException {
      return (byte[])this.dispatchDefault(184291, keyStoreType, alias);
    }

    @Override
    public List<java.lang.String> getCACertificateList(java.lang.String keyStoreType) throws RemoteException {
      return (List)this.dispatchDefault(26882, keyStoreType);
    }

    @Override
    public byte[] getClientCertificateInfo(java.lang.String alias) throws RemoteException {
      return (byte[])this.dispatchDefault(103228, alias);
    }

    @Override
    public List<java.lang.String> getClientCertificateList() throws RemoteException {
      return (List)this.dispatchDefault(160469, new Object[0]);
    }

    @Override
    public byte[] getUnlockedPfx(byte[] pfx, java.lang.String keyStorePassword) throws RemoteException {
      return (byte[])this.dispatchDefault(12933, pfx, keyStorePassword);
    }

    @Override
    public boolean installCACertificate(java.lang.String alias, byte[] certificate, java.lang.String certificateKeystoreType) throws RemoteException {
      // The Object result is unboxed into the primitive return type, as are the other int and
      // boolean methods below.
      return (boolean)this.dispatchDefault(232448, alias, certificate, certificateKeystoreType);
    }

    @Override
    public int installCACertificatesFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String inputKeyStoreType, java.lang.String alias) throws RemoteException {
      return (int)this.dispatchDefault(117969, inputKeyStore, inputKeyStorePassword, inputKeyStoreType, alias);
    }

    @Override
    public boolean installClientCertificate(java.lang.String alias, byte[] certificate) throws RemoteException {
      return (boolean)this.dispatchDefault(191905, alias, certificate);
    }

    @Override
    public int installClientCertificatesFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String outputKeyStoreType) throws RemoteException {
      return (int)this.dispatchDefault(218141, inputKeyStore, inputKeyStorePassword, outputKeyStoreType);
    }

    @Override
    public int installPrivateKeysFromKeyStore(byte[] inputKeyStore, java.lang.String inputKeyStorePassword, java.lang.String alias) throws RemoteException {
      return (int)this.dispatchDefault(175214, inputKeyStore, inputKeyStorePassword, alias);
    }

    @Override
    public int reInstallAllCACerts() throws RemoteException {
      return (int)this.dispatchDefault(23155, new Object[0]);
    }

    @Override
    public int reInstallCACertificate(java.lang.String alias) throws RemoteException {
      return (int)this.dispatchDefault(42236, alias);
    }

    @Override
    public boolean removeCACertificate(java.lang.String alias, java.lang.String keyStoreType) throws RemoteException {
      return (boolean)this.dispatchDefault(58995, alias, keyStoreType);
    }

    @Override
    public boolean removeClientCertificate(java.lang.String alias) throws RemoteException {
      return (boolean)this.dispatchDefault(61381, alias);
    }

    @Override
    public boolean removePrivateKey(java.lang.String alias) throws RemoteException {
      return (boolean)this.dispatchDefault(13697, alias);
    }

    @Override
    public boolean resetFactoryDefault(java.lang.String password) throws RemoteException {
      return (boolean)this.dispatchDefault(223610, password);
    }

    @Override
    public boolean setAndroidKeyStorePassword(java.lang.String password) throws RemoteException {
      return (boolean)this.dispatchDefault(78187, password);
    }

    @Override
    public int uninstallAllCACerts() throws RemoteException {
      return (int)this.dispatchDefault(28484, new Object[0]);
    }

    @Override
    public boolean unlockAndroidKeyStore(java.lang.String password) throws RemoteException {
      return (boolean)this.dispatchDefault(133427, password);
    }

    @Override
    public Object invoke(int index, Object ... args) {
      // Gives external callers the same switch the typed methods use.
      return this.dispatchDefault(index, args);
    }
  }

}
