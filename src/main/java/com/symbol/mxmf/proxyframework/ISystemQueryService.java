/*
 * Declares a Binder interface for five remote queries: two package-manager lookups taking a
 * string, one shortcut query, and activity and service resolution for an Intent. Callers get an
 * implementation from Stub.asInterface. It returns the local object when the binder lives in the
 * same process and otherwise wraps it in a Proxy that marshals each call into a Parcel. On the
 * serving side, Stub.onTransact unmarshals by transaction code and calls the subclass's
 * implementation. The descriptor string each side builds must match the one the other side
 * expects, or enforceInterface rejects the call.
 */
package com.symbol.mxmf.proxyframework;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import cipher.CodePointReader;
import cipher.DescriptorDecoder;
import cipher.GlyphMapper;
import cipher.KeySource;
import cipher.MaskSource;
import cipher.SaltSource;
import cipher.SeedSource;
import cipher.StringDecoder;
import cipher.TextDecoder;

/**
 * Each method maps to a fixed transaction code shared by Proxy and onTransact: 1, 2 and 3 in
 * declaration order, then 5 for resolveActivity and 4 for resolveService.
 */
public interface ISystemQueryService
  extends IInterface
{
  String queryPackageManager(String paramString)
    throws RemoteException;
  
  List queryPackageManagerListMethods(String paramString)
    throws RemoteException;
  
  String queryShortcut(ShortcutInfo paramShortcutInfo, int paramInt, String paramString)
    throws RemoteException;
  
  ResolveInfo resolveActivity(Intent paramIntent, int paramInt, String paramString)
    throws RemoteException;
  
  ResolveInfo resolveService(Intent paramIntent, int paramInt, String paramString)
    throws RemoteException;
  
  /**
   * No-op implementation whose methods all return null; asBinder also returns null, so it has no
   * binder and suits only local fallback use, such as the Proxy's default implementation.
   */
  public static class Default
    implements ISystemQueryService
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public String queryPackageManager(String paramString)
      throws RemoteException
    {
      return null;
    }
    
    public List queryPackageManagerListMethods(String paramString)
      throws RemoteException
    {
      return null;
    }
    
    public String queryShortcut(ShortcutInfo paramShortcutInfo, int paramInt, String paramString)
      throws RemoteException
    {
      return null;
    }
    
    public ResolveInfo resolveActivity(Intent paramIntent, int paramInt, String paramString)
      throws RemoteException
    {
      return null;
    }
    
    public ResolveInfo resolveService(Intent paramIntent, int paramInt, String paramString)
      throws RemoteException
    {
      return null;
    }
  }
  
  /**
   * Server-side base class; a concrete service extends it, implements the five queries and is
   * handed out as an IBinder.
   */
  public static abstract class Stub
    extends Binder
    implements ISystemQueryService
  {
    public Stub()
    {
      // Registers this object under the descriptor so that queryLocalInterface on the same binder
      // returns it directly.
      attachInterface(this, StringDecoder.decodeWithKeys("", (short) (SeedSource.get() ^ 0x5A50), (short) (SeedSource.get() ^ 0x3A1E)));
    }
    
    public static ISystemQueryService asInterface(IBinder paramIBinder)
    {
      // A null binder yields null rather than a Proxy wrapping nothing.
      if (paramIBinder == null) {
        return null;
      }
      // decode the interface descriptor
      short key = (short) (SeedSource.get() ^ 0x1FD5);
      int[] codePoints = new int["".length()];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext())
      {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        // Each code point is shifted down by key*3 plus its position before conversion back, so
        // the descriptor depends on both the runtime seed and character order.
        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key * 3 + index));
        index++;
      }
      // In the same process this finds the object registered by attachInterface; across processes
      // it is null and a Proxy is built.
      Object localObject = paramIBinder.queryLocalInterface(new String(codePoints, 0, index));
      if ((localObject != null) && ((localObject instanceof ISystemQueryService))) {
        return (ISystemQueryService)localObject;
      }
      return new Proxy(paramIBinder);
    }
    
    public static ISystemQueryService getDefaultImpl()
    {
      // Reads the shared static field on Proxy, so the value is whatever was last assigned there,
      // or null.
      return Proxy.sDefaultImpl;
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      // This one descriptor serves both to check incoming tokens and to answer the interface-name
      // query below, so every Proxy method's token has to equal it.
      String str = TextDecoder.decode("", (short) (SaltSource.get() ^ 0x6837), (short) (SaltSource.get() ^ 0x4699));
      if (paramInt1 != 1)
      {
        if (paramInt1 != 2)
        {
          if (paramInt1 != 3)
          {
            if (paramInt1 != 4)
            {
              if (paramInt1 != 5)
              {
                // Value of IBinder.INTERFACE_TRANSACTION; the framework's descriptor query is
                // answered with the descriptor without an interface check.
                if (paramInt1 != 1598968902) {
                  // Unknown codes fall through to Binder, which handles its own built-in codes and
                  // returns false for the rest.
                  return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
                }
                paramParcel2.writeString(str);
                return true;
              }
              // Throws a SecurityException when the caller's token differs from the descriptor, so
              // no argument is read on a mismatch.
              paramParcel1.enforceInterface(str);
              Intent localIntent;
              // A zero flag means the caller sent a null Intent; nonzero means the Intent's fields
              // follow.
              if (paramParcel1.readInt() != 0) {
                localIntent = Intent.CREATOR.createFromParcel(paramParcel1);
              } else {
                localIntent = null;
              }
              // Arguments are read in the order Proxy wrote them: flag and Intent, then the int,
              // then the string; changing either side's order corrupts the call.
              ResolveInfo localResolveInfo = resolveActivity(localIntent, paramParcel1.readInt(), paramParcel1.readString());
              // The exception header has to come before the result, because Proxy calls
              // readException before reading anything else.
              paramParcel2.writeNoException();
              if (localResolveInfo != null)
              {
                paramParcel2.writeInt(1);
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a
                // return value.
                localResolveInfo.writeToParcel(paramParcel2, 1);
              }
              else
              {
                paramParcel2.writeInt(0);
              }
              return true;
            }
            paramParcel1.enforceInterface(str);
            Intent localIntent;
            if (paramParcel1.readInt() != 0) {
              localIntent = Intent.CREATOR.createFromParcel(paramParcel1);
            } else {
              localIntent = null;
            }
            // Code 4 dispatches to resolveService and code 5, above, to resolveActivity, matching
            // the codes each Proxy method sends.
            ResolveInfo localResolveInfo = resolveService(localIntent, paramParcel1.readInt(), paramParcel1.readString());
            paramParcel2.writeNoException();
            if (localResolveInfo != null)
            {
              paramParcel2.writeInt(1);
              localResolveInfo.writeToParcel(paramParcel2, 1);
            }
            else
            {
              paramParcel2.writeInt(0);
            }
            return true;
          }
          paramParcel1.enforceInterface(str);
          ShortcutInfo localShortcutInfo;
          if (paramParcel1.readInt() != 0) {
            // Same null-flag convention as the Intent cases, applied to the ShortcutInfo argument.
            localShortcutInfo = ShortcutInfo.CREATOR.createFromParcel(paramParcel1);
          } else {
            localShortcutInfo = null;
          }
          String localResult = queryShortcut(localShortcutInfo, paramParcel1.readInt(), paramParcel1.readString());
          paramParcel2.writeNoException();
          paramParcel2.writeString(localResult);
          return true;
        }
        paramParcel1.enforceInterface(str);
        List localList = queryPackageManagerListMethods(paramParcel1.readString());
        paramParcel2.writeNoException();
        // A null list is written as a null marker, which readArrayList on the Proxy side turns
        // back into null.
        paramParcel2.writeList(localList);
        return true;
      }
      paramParcel1.enforceInterface(str);
      String localResult = queryPackageManager(paramParcel1.readString());
      paramParcel2.writeNoException();
      paramParcel2.writeString(localResult);
      return true;
    }
    
    /**
     * Client-side wrapper around a remote binder; each method builds a request Parcel, sends it
     * synchronously and reads the reply.
     */
    public static class Proxy
      implements ISystemQueryService
    {
      /**
       * Process-wide fallback consulted only when transact returns false; it is unset until
       * something assigns it.
       */
      public static ISystemQueryService sDefaultImpl;
      /**
       * Remote binder every call is sent through; set once by the constructor.
       */
      public IBinder mRemote;
      
      public Proxy(IBinder paramIBinder)
      {
        mRemote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return mRemote;
      }
      
      public String queryPackageManager(String paramString)
        throws RemoteException
      {
        // Both Parcels come from a pool and are returned in the finally block on every path,
        // including exceptions.
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        // decode the interface descriptor
        short key = (short) (MaskSource.get() ^ 0x5D88);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext())
        {
          int codePoint = reader.next();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          // This variant XORs the key with the position instead of scaling it, then subtracts the
          // result.
          codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ index));
          index++;
        }
        String str = new String(codePoints, 0, index);
        try
        {
          // The token written here is what onTransact checks with enforceInterface.
          localParcel1.writeInterfaceToken(str);
          localParcel1.writeString(paramString);
          // Flags 0 makes the call synchronous. The reply is read when the binder handled the
          // code, or when no fallback exists, in which case readException reports the failure.
          if ((mRemote.transact(1, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            paramString = localParcel2.readString();
            return paramString;
          }
          // Only reached when transact returned false and a default implementation is set; the
          // call is repeated locally with the same arguments.
          paramString = Stub.getDefaultImpl().queryPackageManager(paramString);
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public List queryPackageManagerListMethods(String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        // decode the interface descriptor
        short key = (short) (SaltSource.get() ^ 0x4295);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext())
        {
          int codePoint = reader.next();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          // Here the XOR of key and position is added to the code point's value rather than
          // subtracted.
          codePoints[index] = mapper.fromValue((key ^ index) + mapper.toValue(codePoint));
          index++;
        }
        String str = new String(codePoints, 0, index);
        try
        {
          localParcel1.writeInterfaceToken(str);
          localParcel1.writeString(paramString);
          if ((mRemote.transact(2, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // List elements are rebuilt with this class's class loader, so parcelable element
            // types must be loadable from it.
            return localParcel2.readArrayList(getClass().getClassLoader());
          }
          return Stub.getDefaultImpl().queryPackageManagerListMethods(paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public String queryShortcut(ShortcutInfo paramShortcutInfo, int paramInt, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        // decode the interface descriptor
        short key = (short) (SeedSource.get() ^ 0x48E8);
        short mask = (short) (SeedSource.get() ^ 0x5065);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext())
        {
          int codePoint = reader.next();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          // Two seeds are combined: the key plus the position is removed, then the separate mask
          // is added back.
          int shifted = mapper.toValue(codePoint) - (key + index);
          codePoints[index] = mapper.fromValue(shifted + mask);
          index++;
        }
        String str = new String(codePoints, 0, index);
        try
        {
          localParcel1.writeInterfaceToken(str);
          // Writes the 1/0 presence flag that onTransact reads before deciding whether to unparcel
          // a ShortcutInfo.
          if (paramShortcutInfo != null)
          {
            localParcel1.writeInt(1);
            paramShortcutInfo.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          if ((mRemote.transact(3, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            paramString = localParcel2.readString();
            return paramString;
          }
          paramString = Stub.getDefaultImpl().queryShortcut(paramShortcutInfo, paramInt, paramString);
          return paramString;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public ResolveInfo resolveActivity(Intent paramIntent, int paramInt, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        // Uses a single-key decoder, unlike the other methods; the result must still equal the
        // Stub's descriptor.
        String str = StringDecoder.decodeWithKey("", (short) (KeySource.get() ^ 0xFFFFF91A));
        try
        {
          localParcel1.writeInterfaceToken(str);
          if (paramIntent != null)
          {
            localParcel1.writeInt(1);
            paramIntent.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          // Code 5, not 4, is resolveActivity; onTransact dispatches by the same numbers.
          if ((mRemote.transact(5, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            // Zero means the server returned null; otherwise a ResolveInfo follows in the reply.
            if (localParcel2.readInt() != 0) {
              return ResolveInfo.CREATOR.createFromParcel(localParcel2);
            }
            return null;
          }
          return Stub.getDefaultImpl().resolveActivity(paramIntent, paramInt, paramString);
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public ResolveInfo resolveService(Intent paramIntent, int paramInt, String paramString)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        // A third decoder and seed pair produce the token; it must match the Stub's descriptor
        // like the others.
        String str = DescriptorDecoder.decode("", (short) (SaltSource.get() ^ 0xD51), (short) (SaltSource.get() ^ 0x19C0));
        try
        {
          localParcel1.writeInterfaceToken(str);
          if (paramIntent != null)
          {
            localParcel1.writeInt(1);
            paramIntent.writeToParcel(localParcel1, 0);
          }
          else
          {
            localParcel1.writeInt(0);
          }
          localParcel1.writeInt(paramInt);
          localParcel1.writeString(paramString);
          // Code 4 is resolveService; swapping it with resolveActivity's code would call the wrong
          // method on the server.
          if ((mRemote.transact(4, localParcel1, localParcel2, 0)) || (Stub.getDefaultImpl() == null))
          {
            localParcel2.readException();
            if (localParcel2.readInt() != 0) {
              return ResolveInfo.CREATOR.createFromParcel(localParcel2);
            }
            return null;
          }
          return Stub.getDefaultImpl().resolveService(paramIntent, paramInt, paramString);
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
