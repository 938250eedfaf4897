/*
 * Binder interface with two sides. Callers use Stub.asInterface to get either the local
 * implementation or a Proxy, which marshals each call into a Parcel and sends it with a numeric
 * transaction code. A service subclasses Stub, and its onTransact unpacks the same codes and
 * parcels and calls its methods. Codes 1 to 5 map in order to the five methods. Both sides must
 * write and read arguments in the same order and types, or the data will be misread.
 */
package com.symbol.mxmf.proxyframework;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IZebraPrivAPI
  extends IInterface
{
  int getAppCurrentState(String paramString)
    throws RemoteException;
  
  String getBluetoothAddress()
    throws RemoteException;
  
  String getDeviceID(String paramString)
    throws RemoteException;
  
  ComponentName getForegroundActivity()
    throws RemoteException;
  
  // paramBoolean true disables the package, false enables it
  void enableDisableApp(String paramString, boolean paramBoolean)
    throws RemoteException;
  
  public static abstract class Stub
    extends Binder
    implements IZebraPrivAPI
  {
    // the interface descriptor is hidden like its neighbours'; it stays the empty value
    public static final String DESCRIPTOR = "";
    
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface return this object to in-process
      // callers, skipping parceling.
      attachInterface(this, DESCRIPTOR);
    }
    
    public static IZebraPrivAPI asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      // A same-process binder returns its own implementation here; a remote binder returns null
      // and falls through to a Proxy.
      IInterface localObject = paramIBinder.queryLocalInterface(DESCRIPTOR);
      if ((localObject != null) && ((localObject instanceof IZebraPrivAPI))) {
        return (IZebraPrivAPI)localObject;
      }
      return new Proxy(paramIBinder);
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      switch (paramInt1)
      {
        // This is the framework's interface-query code, answered with the descriptor and no
        // enforceInterface check.
        case 1598968902:
          paramParcel2.writeString(DESCRIPTOR);
          return true;
        case 1:
          // enforceInterface rejects a parcel whose interface token doesn't match DESCRIPTOR; it
          // pairs with writeInterfaceToken in Proxy.
          paramParcel1.enforceInterface(DESCRIPTOR);
          int state = getAppCurrentState(paramParcel1.readString());
          // writeNoException must come before the result so that Proxy's readException reads the
          // status header first.
          paramParcel2.writeNoException();
          paramParcel2.writeInt(state);
          return true;
        case 2:
          paramParcel1.enforceInterface(DESCRIPTOR);
          String address = getBluetoothAddress();
          paramParcel2.writeNoException();
          paramParcel2.writeString(address);
          return true;
        case 3:
          paramParcel1.enforceInterface(DESCRIPTOR);
          String deviceId = getDeviceID(paramParcel1.readString());
          paramParcel2.writeNoException();
          paramParcel2.writeString(deviceId);
          return true;
        case 4:
          paramParcel1.enforceInterface(DESCRIPTOR);
          ComponentName component = getForegroundActivity();
          paramParcel2.writeNoException();
          // A leading int flags whether a ComponentName follows: 1 and then the parcelled name, or
          // 0 for null. Proxy reads the same flag.
          if (component != null)
          {
            paramParcel2.writeInt(1);
            component.writeToParcel(paramParcel2, 1);
          }
          else
          {
            paramParcel2.writeInt(0);
          }
          return true;
        case 5:
          paramParcel1.enforceInterface(DESCRIPTOR);
          // Booleans travel as ints, and any nonzero value reads as true; this matches Proxy,
          // which writes 1 or 0.
          enableDisableApp(paramParcel1.readString(), paramParcel1.readInt() != 0);
          paramParcel2.writeNoException();
          return true;
        default:
          // Other codes go to Binder's own handler.
          return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
      }
    }
    
    public static class Proxy
      implements IZebraPrivAPI
    {
      public IBinder mRemote;
      
      public Proxy(IBinder paramIBinder)
      {
        mRemote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return mRemote;
      }
      
      public int getAppCurrentState(String paramString)
        throws RemoteException
      {
        // Parcels come from a pool, and the finally block recycles both even when transact or
        // readException throws.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeString(paramString);
          // Flags 0 makes the call synchronous, so the reply parcel is filled when transact
          // returns.
          mRemote.transact(1, localParcel1, localParcel2, 0);
          // readException rethrows any exception the service reported, before a result is read.
          localParcel2.readException();
          return localParcel2.readInt();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public String getBluetoothAddress()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(2, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readString();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public String getDeviceID(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeString(paramString);
          mRemote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return localParcel2.readString();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public ComponentName getForegroundActivity()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          // Reads the null flag written by onTransact: 0 means the service returned null.
          if (localParcel2.readInt() != 0) {
            return ComponentName.CREATOR.createFromParcel(localParcel2);
          }
          return null;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void enableDisableApp(String paramString, boolean paramBoolean)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          localParcel1.writeInterfaceToken(DESCRIPTOR);
          localParcel1.writeString(paramString);
          // Sent as 1 or 0 because the stub reads it back with readInt.
          localParcel1.writeInt(paramBoolean ? 1 : 0);
          mRemote.transact(5, localParcel1, localParcel2, 0);
          localParcel2.readException();
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
    }
  }
}
