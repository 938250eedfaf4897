/*
 * Declares a Binder interface with one operation, setDeviceOwner, which takes a ComponentName.
 * Stub builds its interface descriptor by decoding a character sequence, once in the constructor
 * with a SlotTable-derived key and again per transaction with a SeedGenerator-derived key.
 * Transaction code 1 reads a nullable ComponentName through _Parcel.readTypedObject and replies 1
 * or 0. Stub, Default and _Parcel each route calls through a switch keyed by an index reduced
 * modulo a divisor computed at run time from RandomGenerator.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.SeedGenerator;
import app.support.SlotTable;

public interface IDeviceAdminService extends IInterface {
  public boolean setDeviceOwner(ComponentName componentName) throws RemoteException;

  public Object invoke(int index, Object... args);

  public static abstract class Stub extends Binder implements IDeviceAdminService {
    public Stub() {
      // s is the per-run key; it is combined with each character's position below.
      short s = (short)(SlotTable.next() ^ 0x3ddf);
      // Sized to the input length, since each loop pass writes exactly one code point.
      int[] codePoints = new int["".length()];
      CharCursor charCursor = new CharCursor("");
      int length = 0;
      // Decodes the interface descriptor
      while (charCursor.hasNext()) {
        int ch = charCursor.next();
        CharTransform charTransform = CharTransform.of(ch);
        int offset = charTransform.offset(ch);
        // Bitwise addition: sum = s + s
        int sum = s;
        int carry = s;
        while (carry != 0) {
          int partial = sum ^ carry;
          carry = (sum & carry) << 1;
          sum = partial;
        }
        // After the bitwise loop, sum is 2s, so key becomes 3s, and the next loop adds the
        // position. For example, with s = 5 at position 2 the key is 17 and the character decodes
        // from offset - 17.
        int key = sum + s;
        // Bitwise addition: key += length
        int addend = length;
        while (addend != 0) {
          int partial = key ^ addend;
          addend = (key & addend) << 1;
          key = partial;
        }
        codePoints[length] = charTransform.decode(offset - key);
        // Equals length + 1; with length 4, 0 + 5 = 5, and with length 3, 1 + 3 = 4.
        length = (length & 1) + (length | 1);
      }
      this.attachInterface(this, new String(codePoints, 0, length));
    }

    private Object dispatch(int index, Object ... args) {
      try {
        Object object = this;
        switch (index % (0xa5de9c61 ^ RandomGenerator.next())) {
          case 2: {
            int code = (Integer)args[0];
            Parcel data = (Parcel)args[1];
            Parcel reply = (Parcel)args[2];
            int flags = (Integer)args[3];
            object = true;
            // Uses a SeedGenerator key rather than the constructor's SlotTable key.
            short s = (short)(SeedGenerator.next() ^ 0x5a92);
            int[] codePoints = new int["".length()];
            CharCursor charCursor = new CharCursor("");
            int length = 0;
            // Decodes the interface descriptor
            while (charCursor.hasNext()) {
              int ch = charCursor.next();
              CharTransform charTransform = CharTransform.of(ch);
              int offset = charTransform.offset(ch);
              // Unlike the constructor, this adds the offset, giving decode(offset + 3s +
              // position) instead of subtracting the key.
              int sum = s + s + s + length;
              // Bitwise addition of the offset
              while (offset != 0) {
                int partial = sum ^ offset;
                offset = (sum & offset) << 1;
                sum = partial;
              }
              codePoints[length] = charTransform.decode(sum);
              length = (length & 1) + (length | 1);
            }
            String string = new String(codePoints, 0, length);
            int interfaceTransaction = 1598968902;
            // Only user transaction codes, FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION, have
            // the caller's token checked against the rebuilt descriptor.
            if (code >= 1 && code <= 16777215) {
              data.enforceInterface(string);
            }
            if (code == interfaceTransaction) {
              reply.writeString(string);
              return object;
            }
            // Code 1 is the only operation; every other code goes to Binder.onTransact.
            if (code != 1) return super.onTransact(code, data, reply, flags);
            // A leading int decides presence: 0 yields a null ComponentName, otherwise the
            // component is read through ComponentName.CREATOR.
            boolean result = this.setDeviceOwner((ComponentName)_Parcel.readTypedObject(data, ComponentName.CREATOR));
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return object;
          }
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
      return (IBinder)this.dispatch(207733, new Object[0]);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return (Boolean)this.dispatch(159797, code, data, reply, flags);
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

  public static class Default implements IDeviceAdminService {
    /**
     * Returns false for the setDeviceOwner index when it lands on case 1913, null for case 238,
     * and null for anything else.
     */
    private Object dispatchDefault(int index, Object ... args) {
      Boolean result;
      switch (index % (0xa5de9c61 ^ RandomGenerator.next())) {
        case 238: {
          result = null;
          break;
        }
        case 1913: {
          ComponentName componentName = (ComponentName)args[0];
          result = false;
          break;
        }
        default:
          return null;
      }
      return result;
    }

    @Override
    public IBinder asBinder() {
      return (IBinder)this.dispatchDefault(202963, new Object[0]);
    }

    @Override
    public boolean setDeviceOwner(ComponentName componentName) throws RemoteException {
      // The result is unboxed to boolean.
      return (boolean)this.dispatchDefault(123548, componentName);
    }

    @Override
    public Object invoke(int index, Object ... args) {
      return this.dispatchDefault(index, args);
    }
  }

  /**
   * As a member of an interface, this class is implicitly public and static.
   */
  class _Parcel {
    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
      // The result depends on which case index 171722 reaches; case 1 calls back into
      // readTypedObject, and case 2 does the actual read.
      return (T)_Parcel.dispatch(171722, parcel, creator);
    }

    public static Object dispatch(int index, Object ... args) {
      Object object;
      switch (index % (0xa5de9c61 ^ RandomGenerator.next())) {
        case 1: {
          object = _Parcel.readTypedObject((Parcel)args[0], (Parcelable.Creator)args[1]);
          break;
        }
        case 2: {
          Parcel parcel = (Parcel)args[0];
          Parcelable.Creator creator = (Parcelable.Creator)args[1];
          // Reads the presence flag first and consumes the object only when it is non-zero, so a
          // null still uses exactly one int in the parcel.
          object = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
          break;
        }
        default:
          return null;
      }
      return object;
    }
  }

}
