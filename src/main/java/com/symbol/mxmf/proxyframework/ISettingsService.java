/*
 * Defines a Binder interface for device-setting operations, with a server-side Stub that turns
 * incoming transactions into calls on the abstract methods. Stub.onTransact passes its four
 * arguments to dispatch, which picks a branch from an index reduced modulo a value derived from
 * RandomSource.next(). For each method code, the transaction branch builds the interface
 * descriptor, checks the parcel against it, reads the arguments in a fixed order, calls the method
 * and writes the result. The TRANSACTION_ constants fix each method's code, so a caller must
 * marshal its arguments with the same code and in the same order. Default implements every method
 * by routing a fixed index and the boxed arguments through $__invokeDefault.
 */
package com.symbol.mxmf.proxyframework;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.StringDecoder;

import java.util.List;

/**
 * Every implementation, Stub and Default included, must also supply invoke, which forwards an
 * integer index and boxed arguments to its own internal dispatcher. The index is reduced modulo a
 * value computed at run time before any branch is chosen, so the same index can select different
 * branches if RandomSource.next() returns different values.
 */
public interface ISettingsService extends IInterface
{
	/**
	 * Server-side base class. A service extends Stub, implements the abstract setting methods and
	 * hands the Stub to the Binder framework, which calls onTransact for each incoming
	 * transaction. Stub implements none of the setting methods itself, so it stays abstract.
	 */
	public static abstract class Stub extends  Binder implements ISettingsService
	{ 
		/**
		 * Registers this object as the local implementation for the descriptor returned by
		 * StringDecoder.decode. A queryLocalInterface call in the same process with that
		 * descriptor then returns this object instead of a proxy. The key passed to decode is the
		 * XOR of RandomGenerator.next() with a constant, truncated to a short.
		 */
		public  Stub()
		{ 
			this.attachInterface(this, StringDecoder.decode("", (short) (RandomGenerator.next() ^ 0xffffc0a7)));
		}

		/**
		 * Satisfies IInterface by asking dispatch for an object and casting it to IBinder. The
		 * call yields the Stub itself only when the index lands on the branch that returns this.
		 */
		public IBinder asBinder()
		{
			return (IBinder) dispatch(202963);
		}

		/**
		 * Boxes the Binder arguments into dispatch's varargs in the order code, data, reply,
		 * flags, which is the order the transaction branch unpacks them. The returned Object is
		 * cast to Boolean and unboxed, so this returns normally only when the index reaches that
		 * branch. A RemoteException or other throwable raised inside dispatch reaches the
		 * framework unchanged.
		 */
		public  boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
		{
			return (Boolean) dispatch(119252, code, data, reply, flags);
		}

		/**
		 * Public entry that exposes dispatch to callers holding only the interface type. Any index
		 * is accepted and passed through untouched, so the same modulo selection applies.
		 */
		public Object invoke(int $__method_index, Object... $__params)
		{
			return dispatch($__method_index, $__params);
		}

		/**
		 * Central dispatcher for Stub. The reduced index picks one of three outcomes: the
		 * transaction branch, a branch returning this, or null. The whole body is wrapped so that
		 * any throwable, checked or not, escapes without being wrapped in another exception type.
		 */
		private Object dispatch(int $__method_index, Object... $__params)
		{
			try
			{
				// The divisor is a constant XOR the value RandomSource.next() returns. Java's %
				// keeps the sign of the dividend, so a positive index gives a non-negative
				// remainder whether the divisor is positive or negative; for example, 17 % 5 and
				// 17 % -5 are both 2. A zero divisor throws ArithmeticException, which the catch
				// below rethrows.
				switch ($__method_index % (0xa5de9c61 ^ RandomSource.next()))
				{
					// Transaction branch. It unpacks the Binder arguments, rebuilds the
					// descriptor, then selects on the transaction code.
					case 2 :
					{
						// The casts must match the boxing done in onTransact: an Integer at
						// positions 0 and 3 and a Parcel at positions 1 and 2. A mismatch throws
						// ClassCastException, which the outer catch rethrows.
						final int $__code = ((java.lang.Integer) $__params [0]).intValue();
						final android.os.Parcel $__data = ((android.os.Parcel) $__params [1]);
						final android.os.Parcel $__reply = ((android.os.Parcel) $__params [2]);
						final int $__flags = ((java.lang.Integer) $__params [3]).intValue();
						// Decodes the interface descriptor.
						short key = (short) (RandomSource.next() ^ 0xfffff8e9);
						// Key and step each come from a separate RandomSource.next() call XORed
						// with a constant. The short cast keeps only the low 16 bits, and those
						// are sign-extended again when the values take part in int arithmetic
						// below.
						short step = (short) (RandomSource.next() ^ 0xffffbabb);
						// The array is sized from the source string's length and filled from index
						// 0. count records how many entries were written, and only those entries
						// are used to build the descriptor.
						int[] codePoints = new int["".length()];
						CharCursor cursor = new CharCursor("");
						int count = 0;
						// Each pass reads the next value from the cursor and lets CharTransform.of
						// choose a transform for it. The value is mapped through decode, offset by
						// the position mask, and mapped back through encode.
						while (cursor.hasNext())
						{
							int current = cursor.next();
							CharTransform transform = CharTransform.of(current);
							int decoded = transform.decode(current);
							// Multiplication binds tighter than XOR, so this is (count * step) ^
							// key. With count 3, step 5 and key 2 it gives 15 ^ 2 = 13. Because
							// key and step are widened from short to int, the mask is negative
							// whenever the sign bit of the XOR result is set.
							int mask = count * step ^ key;
							codePoints[count] = transform.encode(mask + decoded);
							count++;
						}
						// The descriptor is rebuilt on every transaction instead of being stored
						// in a field. Each enforceInterface check and the INTERFACE_TRANSACTION
						// reply therefore use a freshly computed string. It must equal the
						// descriptor the calling side writes, or enforceInterface rejects the
						// call.
						final java.lang.String descriptor = new java.lang.String(codePoints, 0, count);
						switch ($__code)
						{
							// Answers the framework's descriptor query by writing the descriptor
							// without calling enforceInterface, because this request carries no
							// interface token to check.
							case IBinder.INTERFACE_TRANSACTION:
							{
								$__reply.writeString(descriptor);
								return true;
							}
							// Every method branch first calls enforceInterface, which reads the
							// interface token the caller wrote at the start of the parcel and
							// throws SecurityException if it differs from the descriptor. The
							// arguments are then read in exactly the order the caller wrote them;
							// here that is two strings.
							case TRANSACTION_securePutString:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								boolean _result = this.securePutString(_arg0, _arg1);
								// writeNoException must come before the result, so that the
								// caller's readException finds a success header before it reads
								// the returned value.
								$__reply.writeNoException();
								// Booleans travel as ints, with true written as 1 and false as 0.
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_securePutInt:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								int _arg1;
								_arg1 = $__data.readInt();
								boolean _result = this.securePutInt(_arg0, _arg1);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_securePutLong:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								long _arg1;
								_arg1 = $__data.readLong();
								boolean _result = this.securePutLong(_arg0, _arg1);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_securePutFloat:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								float _arg1;
								_arg1 = $__data.readFloat();
								boolean _result = this.securePutFloat(_arg0, _arg1);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							// Void methods reply with only the no-exception header and no payload.
							case TRANSACTION_setBacklightBrightness:
							{
								$__data.enforceInterface(descriptor);
								int _arg0;
								_arg0 = $__data.readInt();
								this.setBacklightBrightness(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_getBacklightBrightness:
							{
								$__data.enforceInterface(descriptor);
								// Takes no arguments, so nothing more is read from data after the
								// token check.
								int _result = this.getBacklightBrightness();
								$__reply.writeNoException();
								$__reply.writeInt(_result);
								return true;
							}
							case TRANSACTION_isLocationProviderEnabled:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.isLocationProviderEnabled(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_setLocationProviderEnabled:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _arg1;
								// The boolean arrives as an int, and any nonzero value is taken as
								// true, not only 1; a 2 also enables.
								_arg1 = (0 != $__data.readInt());
								this.setLocationProviderEnabled(_arg0, _arg1);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_getAllDeviceAdmins:
							{
								$__data.enforceInterface(descriptor);
								// writeTypedList writes the element count and then each
								// ComponentName through its Parcelable writer. A null list is
								// written as a count of -1.
								java.util.List<android.content.ComponentName> _result = this.getAllDeviceAdmins();
								$__reply.writeNoException();
								$__reply.writeTypedList(_result);
								return true;
							}
							case TRANSACTION_setActiveAdmin:
							{
								$__data.enforceInterface(descriptor);
								android.content.ComponentName _arg0;
								// A leading int says whether a ComponentName follows. Nonzero
								// means the object is read with CREATOR; zero means the caller
								// sent null and nothing more is read, so setActiveAdmin can
								// receive null.
								if ((0 != $__data.readInt()))
								{
									_arg0 = android.content.ComponentName.CREATOR.createFromParcel($__data);
								}
								else
								{
									_arg0 = null;
								}
								this.setActiveAdmin(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_removeActiveAdmin:
							{
								$__data.enforceInterface(descriptor);
								android.content.ComponentName _arg0;
								// Uses the same null-marker scheme as setActiveAdmin. The caller
								// must write the flag int before the ComponentName fields, or
								// every later read is out of step.
								if ((0 != $__data.readInt()))
								{
									_arg0 = android.content.ComponentName.CREATOR.createFromParcel($__data);
								}
								else
								{
									_arg0 = null;
								}
								this.removeActiveAdmin(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_forceAppStop:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								this.forceAppStop(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_clearAppData:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.clearAppData(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_setBackgroundDataSetting:
							{
								$__data.enforceInterface(descriptor);
								boolean _arg0;
								_arg0 = (0 != $__data.readInt());
								this.setBackgroundDataSetting(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setTime:
							{
								$__data.enforceInterface(descriptor);
								long _arg0;
								// The value is read with readLong, so the caller must have written
								// it with writeLong; reading a long where an int was written
								// misreads the value.
								_arg0 = $__data.readLong();
								this.setTime(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setTimeZone:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								this.setTimeZone(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_mountSDCard:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.mountSDCard();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_unMountSDCard:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.unMountSDCard();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_eraseSDCard:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.eraseSDCard();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_getAllLocales:
							{
								$__data.enforceInterface(descriptor);
								java.util.List<java.lang.String> _result = this.getAllLocales();
								$__reply.writeNoException();
								// writeStringList writes the count followed by each string. A null
								// list is sent as -1, so the caller can tell null from empty.
								$__reply.writeStringList(_result);
								return true;
							}
							case TRANSACTION_getCurrentLocale:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _result = this.getCurrentLocale();
								$__reply.writeNoException();
								$__reply.writeString(_result);
								return true;
							}
							case TRANSACTION_setCurrentLocale:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.setCurrentLocale(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_closeSettingsActivities:
							{
								$__data.enforceInterface(descriptor);
								this.closeSettingsActivities();
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setApplicationEnabledSetting:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _arg1;
								_arg1 = (0 != $__data.readInt());
								boolean _result = this.setApplicationEnabledSetting(_arg0, _arg1);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_getApplicationEnabledSetting:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.getApplicationEnabledSetting(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_forceStopPackage:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								this.forceStopPackage(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_getBackgroundDataStatus:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.getBackgroundDataStatus();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_clearRecentApp:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.clearRecentApp(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_addpowerSaveWhitelist:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.addpowerSaveWhitelist(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_removepowerSaveWhitelist:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.removepowerSaveWhitelist(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_goToSleep:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.goToSleep();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_setStaticIP:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								// Five strings are read in the parameter order Address, Netmask,
								// Gateway, DNS1, DNS2. The caller must write them in that same
								// order, because Parcel reads are positional.
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								java.lang.String _arg2;
								_arg2 = $__data.readString();
								java.lang.String _arg3;
								_arg3 = $__data.readString();
								java.lang.String _arg4;
								_arg4 = $__data.readString();
								this.setStaticIP(_arg0, _arg1, _arg2, _arg3, _arg4);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setDHCP:
							{
								$__data.enforceInterface(descriptor);
								this.setDHCP();
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setAppBackgroundDataSetting:
							{
								$__data.enforceInterface(descriptor);
								boolean _arg0;
								// Unlike most two-argument methods here, the boolean comes first
								// and the package string second, matching
								// setAppBackgroundDataSetting(boolean, String).
								_arg0 = (0 != $__data.readInt());
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								this.setAppBackgroundDataSetting(_arg0, _arg1);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_getAppBackgroundDataStatus:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.getAppBackgroundDataStatus(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_setScreenUnlockedFunctions:
							{
								$__data.enforceInterface(descriptor);
								long _arg0;
								// Reads a 64-bit value with readLong and passes it through
								// unchanged.
								_arg0 = $__data.readLong();
								boolean _result = this.setScreenUnlockedFunctions(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_clearRecentApps:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.clearRecentApps();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_addOrRemovePhysicalKeyboardLayout:
							{
								$__data.enforceInterface(descriptor);
								int _arg0;
								// Reads an int followed by two strings, in the order of
								// addOrRemovePhysicalKeyboardLayout's parameters.
								_arg0 = $__data.readInt();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								java.lang.String _arg2;
								_arg2 = $__data.readString();
								boolean _result = this.addOrRemovePhysicalKeyboardLayout(_arg0, _arg1, _arg2);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_getpowerSaveWhitelist:
							{
								$__data.enforceInterface(descriptor);
								java.util.List<java.lang.String> _result = this.getpowerSaveWhitelist();
								$__reply.writeNoException();
								$__reply.writeStringList(_result);
								return true;
							}
							case TRANSACTION_addWord:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								java.lang.String _arg2;
								_arg2 = $__data.readString();
								this.addWord(_arg0, _arg1, _arg2);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_deleteWord:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								java.lang.String _arg2;
								_arg2 = $__data.readString();
								this.deleteWord(_arg0, _arg1, _arg2);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_queryWords:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								// Takes one string and replies with a string list, written with
								// the same count-prefixed scheme as getAllLocales.
								java.util.List<java.lang.String> _result = this.queryWords(_arg0);
								$__reply.writeNoException();
								$__reply.writeStringList(_result);
								return true;
							}
							case TRANSACTION_deleteAllWords:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								this.deleteAllWords(_arg0);
								$__reply.writeNoException();
								return true;
							}
							case TRANSACTION_setEthernetProxySettings:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								java.lang.String _arg2;
								_arg2 = $__data.readString();
								boolean _result = this.setEthernetProxySettings(_arg0, _arg1, _arg2);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_resetEthernetProxySettings:
							{
								$__data.enforceInterface(descriptor);
								boolean _result = this.resetEthernetProxySettings();
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_setNotificationAction:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								java.lang.String _arg1;
								_arg1 = $__data.readString();
								boolean _result = this.setNotificationAction(_arg0, _arg1);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							case TRANSACTION_enableDefaultAppChange:
							{
								$__data.enforceInterface(descriptor);
								java.lang.String _arg0;
								_arg0 = $__data.readString();
								boolean _result = this.enableDefaultAppChange(_arg0);
								$__reply.writeNoException();
								$__reply.writeInt(((_result) ? (1) : (0)));
								return true;
							}
							default :
								// Codes not listed fall through to Binder.onTransact, which
								// handles the framework's own codes such as dump. It returns false
								// for anything unknown, so the caller sees the transaction as not
								// handled.
								return super.onTransact(
								$__code, $__data, $__reply, $__flags );
						}
					}
					case 238 :
					{
						// Returns the Stub itself, which is the object asBinder needs.
						return this;
					}
					default :
						// Any other remainder yields null with no side effect.
						return null;
				}
			}
			catch (Throwable $__throwable)
			{
				// Rethrows the caught throwable as it is. $__rethrowUnchecked never returns
				// normally; the throw keyword here only satisfies the compiler's need for the
				// block to end in a return or throw.
				throw $__rethrowUnchecked($__throwable);
			}
		}

		/**
		 * Generic rethrow: T is inferred as RuntimeException at the call site, and the cast to T
		 * is unchecked and erased. The original object, even a checked RemoteException, is
		 * therefore thrown unchanged although dispatch declares no checked exceptions.
		 */
		private static <T extends Throwable> RuntimeException $__rethrowUnchecked
		(Throwable $__throwable) throws T
		{
			throw (T) $__throwable;
		}

		/**
		 * Codes run consecutively from IBinder.FIRST_CALL_TRANSACTION, which the platform defines
		 * as 1, so securePutString is 1 and enableDefaultAppChange is 47. The calling side must
		 * use the same numbering; inserting or reordering an entry shifts every later code.
		 */
		static final int TRANSACTION_securePutString = (IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_securePutInt = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_securePutLong = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_securePutFloat = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_setBacklightBrightness = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_getBacklightBrightness = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_isLocationProviderEnabled = (IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_setLocationProviderEnabled = (IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_getAllDeviceAdmins = (IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_setActiveAdmin = (IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_removeActiveAdmin = (IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_forceAppStop = (IBinder.FIRST_CALL_TRANSACTION + 11);
		static final int TRANSACTION_clearAppData = (IBinder.FIRST_CALL_TRANSACTION + 12);
		static final int TRANSACTION_setBackgroundDataSetting = (IBinder.FIRST_CALL_TRANSACTION + 13);
		static final int TRANSACTION_setTime = (IBinder.FIRST_CALL_TRANSACTION + 14);
		static final int TRANSACTION_setTimeZone = (IBinder.FIRST_CALL_TRANSACTION + 15);
		static final int TRANSACTION_mountSDCard = (IBinder.FIRST_CALL_TRANSACTION + 16);
		static final int TRANSACTION_unMountSDCard = (IBinder.FIRST_CALL_TRANSACTION + 17);
		static final int TRANSACTION_eraseSDCard = (IBinder.FIRST_CALL_TRANSACTION + 18);
		static final int TRANSACTION_getAllLocales = (IBinder.FIRST_CALL_TRANSACTION + 19);
		static final int TRANSACTION_getCurrentLocale = (IBinder.FIRST_CALL_TRANSACTION + 20);
		static final int TRANSACTION_setCurrentLocale = (IBinder.FIRST_CALL_TRANSACTION + 21);
		static final int TRANSACTION_closeSettingsActivities = (IBinder.FIRST_CALL_TRANSACTION + 22);
		static final int TRANSACTION_setApplicationEnabledSetting = (IBinder.FIRST_CALL_TRANSACTION + 23);
		static final int TRANSACTION_getApplicationEnabledSetting = (IBinder.FIRST_CALL_TRANSACTION + 24);
		static final int TRANSACTION_forceStopPackage = (IBinder.FIRST_CALL_TRANSACTION + 25);
		static final int TRANSACTION_getBackgroundDataStatus = (IBinder.FIRST_CALL_TRANSACTION + 26);
		static final int TRANSACTION_clearRecentApp = (IBinder.FIRST_CALL_TRANSACTION + 27);
		static final int TRANSACTION_addpowerSaveWhitelist = (IBinder.FIRST_CALL_TRANSACTION + 28);
		static final int TRANSACTION_removepowerSaveWhitelist = (IBinder.FIRST_CALL_TRANSACTION + 29);
		static final int TRANSACTION_goToSleep = (IBinder.FIRST_CALL_TRANSACTION + 30);
		static final int TRANSACTION_setStaticIP = (IBinder.FIRST_CALL_TRANSACTION + 31);
		static final int TRANSACTION_setDHCP = (IBinder.FIRST_CALL_TRANSACTION + 32);
		static final int TRANSACTION_setAppBackgroundDataSetting = (IBinder.FIRST_CALL_TRANSACTION + 33);
		static final int TRANSACTION_getAppBackgroundDataStatus = (IBinder.FIRST_CALL_TRANSACTION + 34);
		static final int TRANSACTION_setScreenUnlockedFunctions = (IBinder.FIRST_CALL_TRANSACTION + 35);
		static final int TRANSACTION_clearRecentApps = (IBinder.FIRST_CALL_TRANSACTION + 36);
		static final int TRANSACTION_addOrRemovePhysicalKeyboardLayout = (IBinder.FIRST_CALL_TRANSACTION + 37);
		static final int TRANSACTION_getpowerSaveWhitelist = (IBinder.FIRST_CALL_TRANSACTION + 38);
		static final int TRANSACTION_addWord = (IBinder.FIRST_CALL_TRANSACTION + 39);
		static final int TRANSACTION_deleteWord = (IBinder.FIRST_CALL_TRANSACTION + 40);
		static final int TRANSACTION_queryWords = (IBinder.FIRST_CALL_TRANSACTION + 41);
		static final int TRANSACTION_deleteAllWords = (IBinder.FIRST_CALL_TRANSACTION + 42);
		static final int TRANSACTION_setEthernetProxySettings = (IBinder.FIRST_CALL_TRANSACTION + 43);
		static final int TRANSACTION_resetEthernetProxySettings = (IBinder.FIRST_CALL_TRANSACTION + 44);
		static final int TRANSACTION_setNotificationAction = (IBinder.FIRST_CALL_TRANSACTION + 45);
		/**
		 * Last code. A new method placed after it, at offset 47, leaves all existing codes
		 * unchanged.
		 */
		static final int TRANSACTION_enableDefaultAppChange = (IBinder.FIRST_CALL_TRANSACTION + 46);
	}

	/**
	 * The four securePut methods share a name-and-value shape and differ only in the value type.
	 * That type decides the Parcel read in onTransact: readString, readInt, readLong or readFloat.
	 */
	public abstract boolean securePutString(String name, String value) throws RemoteException;

    public abstract boolean securePutInt(String name, int value) throws RemoteException;

    public abstract boolean securePutLong(String name, long value) throws RemoteException;

    public abstract boolean securePutFloat(String name, float value) throws RemoteException;

    /**
     * The brightness is carried as a plain int in both directions, and onTransact applies no range
     * check to it.
     */
    public abstract void setBacklightBrightness(int brightness) throws RemoteException;

    public abstract int getBacklightBrightness() throws RemoteException;

    public abstract boolean isLocationProviderEnabled(java.lang.String locationProvider) throws RemoteException;

    public abstract void setLocationProviderEnabled(java.lang.String locationProvider, boolean enabled) throws RemoteException;

    /**
     * The returned list is marshalled with writeTypedList, so each element must be a
     * ComponentName; a null list reaches the caller as null.
     */
    public abstract List<android.content.ComponentName> getAllDeviceAdmins() throws RemoteException;

    /**
     * component may be null, because onTransact forwards null when the caller's flag int is zero.
     */
    public abstract void setActiveAdmin(ComponentName component) throws RemoteException;

    public abstract void removeActiveAdmin(ComponentName component) throws RemoteException;

    public abstract void forceAppStop(String packageName) throws RemoteException;

    public abstract boolean clearAppData(String packageName) throws RemoteException;

    public abstract void setBackgroundDataSetting(boolean enable) throws RemoteException;

    /**
     * The time is sent as a long, and onTransact applies no range check, so any value reaches the
     * implementation.
     */
    public abstract void setTime(long When) throws RemoteException;

    public abstract void setTimeZone(String timeZone) throws RemoteException;

    public abstract boolean mountSDCard() throws RemoteException;

    public abstract boolean unMountSDCard() throws RemoteException;

    public abstract boolean eraseSDCard() throws RemoteException;

    public abstract List<String> getAllLocales() throws RemoteException;

    public abstract String getCurrentLocale() throws RemoteException;

    public abstract boolean setCurrentLocale(String newLocale) throws RemoteException;

    public abstract void closeSettingsActivities() throws RemoteException;

    public abstract boolean setApplicationEnabledSetting(String packageName, boolean enable) throws RemoteException;

    public abstract boolean getApplicationEnabledSetting(String packageName) throws RemoteException;

    public abstract void forceStopPackage(String packageName) throws RemoteException;

    public abstract boolean getBackgroundDataStatus() throws RemoteException;

    public abstract boolean clearRecentApp(String PackageName) throws RemoteException;

    public abstract boolean addpowerSaveWhitelist(String PackageName) throws RemoteException;

    public abstract boolean removepowerSaveWhitelist(String PackageName) throws RemoteException;

    public abstract boolean goToSleep() throws RemoteException;

    /**
     * All five address values are strings. onTransact does no parsing or validation, so the
     * implementation receives them exactly as sent.
     */
    public abstract void setStaticIP(String Address, String Netmask, String Gateway, String DNS1, String DNS2) throws RemoteException;

    public abstract void setDHCP() throws RemoteException;

    public abstract void setAppBackgroundDataSetting(boolean enable, String PackageName) throws RemoteException;

    public abstract boolean getAppBackgroundDataStatus(String PackageName) throws RemoteException;

    public abstract boolean setScreenUnlockedFunctions(long biasSettings) throws RemoteException;

    public abstract boolean clearRecentApps() throws RemoteException;

    /**
     * onTransact passes opTag through as an int without interpreting it.
     */
    public abstract boolean addOrRemovePhysicalKeyboardLayout(int opTag, String language, String layout) throws RemoteException;

    public abstract List<String> getpowerSaveWhitelist() throws RemoteException;

    /**
     * addWord and deleteWord take the same three strings in the same order, so their transaction
     * branches read identically.
     */
    public abstract void addWord(String language, String word, String shortCut) throws RemoteException;

    public abstract void deleteWord(String language, String word, String shortCut) throws RemoteException;

    public abstract List<String> queryWords(String language) throws RemoteException;

    public abstract void deleteAllWords(String language) throws RemoteException;

    /**
     * All three proxy values, including the port, arrive as strings.
     */
    public abstract boolean setEthernetProxySettings(String Host, String Port, String ExclusitonList) throws RemoteException;

    public abstract boolean resetEthernetProxySettings() throws RemoteException;

    public abstract boolean setNotificationAction(String packageName, String action) throws RemoteException;

    public abstract boolean enableDefaultAppChange(String packageName) throws RemoteException;

	/**
	 * Fallback implementation. Each public method forwards a fixed index and its boxed arguments
	 * to $__invokeDefault and converts the result to the method's return type. No state is kept
	 * between calls.
	 */
	static class Default implements ISettingsService
	{ 
		// Every call returns false, 0 or null.
		private Object $__invokeDefault(int $__method_index, Object... $__params)
		{
			// Uses the same modulus expression as Stub.dispatch, so which branch an index reaches
			// depends on what RandomSource.next() returns at call time. A zero divisor throws
			// ArithmeticException, which is not caught here.
			switch ($__method_index % (0xa5de9c61 ^ RandomSource.next()))
			{
				// Each branch casts its arguments to the expected boxed types before discarding
				// them. An argument of the wrong type therefore fails with ClassCastException even
				// though the value is never used.
				case 189 :
				{
					int _arg0;
					_arg0 = ((java.lang.Integer) $__params [0]).intValue();
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					java.lang.String _arg2;
					_arg2 = ((java.lang.String) $__params [2]);
					return false;
				}
				case 212 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					java.lang.String _arg2;
					_arg2 = ((java.lang.String) $__params [2]);
					return null;
				}
				case 213 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 238 :
				{
					return null;
				}
				case 306 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 316 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 317 :
				{
					return false;
				}
				// Two labels share one body, which returns null without reading any arguments.
				case 327 :
				case 1904 :
				{
					return null;
				}
				case 386 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return null;
				}
				case 401 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					java.lang.String _arg2;
					_arg2 = ((java.lang.String) $__params [2]);
					return null;
				}
				case 480 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 519 :
				{
					return false;
				}
				case 563 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return null;
				}
				case 564 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return null;
				}
				case 594 :
				{
					return null;
				}
				case 595 :
				{
					return null;
				}
				case 607 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 616 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 629 :
				{
					return false;
				}
				case 631 :
				{
					// This is the only branch that returns a number: 0 is autoboxed to Integer,
					// while the boolean branches box false to Boolean.
					return 0;
				}
				case 695 :
				{
					return null;
				}
				case 1047 :
				{
					return null;
				}
				case 1048 :
				{
					return false;
				}
				case 1184 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 1283 :
				{
					return false;
				}
				case 1683 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return null;
				}
				case 1748 :
				{
					android.content.ComponentName _arg0;
					_arg0 = ((android.content.ComponentName) $__params [0]);
					return null;
				}
				case 1781 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 1804 :
				{
					return false;
				}
				case 1839 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					float _arg1;
					_arg1 = ((java.lang.Float) $__params [1]).floatValue();
					return false;
				}
				case 1840 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					int _arg1;
					_arg1 = ((java.lang.Integer) $__params [1]).intValue();
					return false;
				}
				case 1841 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					long _arg1;
					_arg1 = ((java.lang.Long) $__params [1]).longValue();
					return false;
				}
				case 1842 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					return false;
				}
				case 1856 :
				{
					android.content.ComponentName _arg0;
					_arg0 = ((android.content.ComponentName) $__params [0]);
					return null;
				}
				case 1869 :
				{
					boolean _arg0;
					_arg0 = ((java.lang.Boolean) $__params [0]).booleanValue();
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					return null;
				}
				case 1874 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					boolean _arg1;
					_arg1 = ((java.lang.Boolean) $__params [1]).booleanValue();
					return false;
				}
				case 1877 :
				{
					boolean _arg0;
					_arg0 = ((java.lang.Boolean) $__params [0]).booleanValue();
					return null;
				}
				case 1880 :
				{
					int _arg0;
					_arg0 = ((java.lang.Integer) $__params [0]).intValue();
					return null;
				}
				case 1903 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return false;
				}
				case 1931 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					java.lang.String _arg2;
					_arg2 = ((java.lang.String) $__params [2]);
					return false;
				}
				case 1977 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					boolean _arg1;
					_arg1 = ((java.lang.Boolean) $__params [1]).booleanValue();
					return null;
				}
				case 1990 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					return false;
				}
				case 2036 :
				{
					long _arg0;
					_arg0 = ((java.lang.Long) $__params [0]).longValue();
					return false;
				}
				case 2053 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					java.lang.String _arg1;
					_arg1 = ((java.lang.String) $__params [1]);
					java.lang.String _arg2;
					_arg2 = ((java.lang.String) $__params [2]);
					java.lang.String _arg3;
					_arg3 = ((java.lang.String) $__params [3]);
					java.lang.String _arg4;
					_arg4 = ((java.lang.String) $__params [4]);
					return null;
				}
				case 2076 :
				{
					long _arg0;
					_arg0 = ((java.lang.Long) $__params [0]).longValue();
					return null;
				}
				case 2077 :
				{
					java.lang.String _arg0;
					_arg0 = ((java.lang.String) $__params [0]);
					return null;
				}
				case 2246 :
				{
					return false;
				}
				default :
					// Remainders that match no branch also return null.
					return null;
			}
		}

		public boolean securePutString(String name, String value) throws RemoteException
		{
			// The result is cast to Boolean and unboxed, so this returns normally only when the
			// index reaches a branch that returns a Boolean.
			return ((java.lang.Boolean) $__invokeDefault(135402, name, value)).booleanValue();
		}
		
		public boolean securePutInt(String name, int value) throws RemoteException
		{
			// The int value is autoboxed to Integer so it can go into the varargs array.
			return ((java.lang.Boolean) $__invokeDefault(166405, name, value)).booleanValue();
		}
		
		public boolean securePutLong(String name, long value) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(35231, name, value)).booleanValue();
		}
		
		public boolean securePutFloat(String name, float value) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(20919, name, value)).booleanValue();
		}
		
		public void setBacklightBrightness(int brightness) throws RemoteException
		{
			// Void methods call $__invokeDefault only for its argument casts and ignore the
			// returned value, so any branch result is accepted.
			$__invokeDefault(216530, brightness);
		}
		
		public int getBacklightBrightness() throws RemoteException
		{
			// The result is unboxed with intValue, so the index must reach a branch that returns
			// an Integer.
			return ((java.lang.Integer) $__invokeDefault(148501)).intValue();
		}
		
		public boolean isLocationProviderEnabled(String LocationProvider) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(191984, LocationProvider)).booleanValue();
		}
		
		public void setLocationProviderEnabled(String LocationProvider, boolean enabled) throws RemoteException
		{
			$__invokeDefault(59217, LocationProvider, enabled);
		}
		
		public List<ComponentName> getAllDeviceAdmins() throws RemoteException
		{
			// Unchecked cast to List<ComponentName>; a null result passes through as null.
			return ((java.util.List<android.content.ComponentName>) $__invokeDefault(38754));
		}
		
		public void setActiveAdmin(ComponentName component) throws RemoteException
		{
			$__invokeDefault(118721, component);
		}
		
		public void removeActiveAdmin(ComponentName component) throws RemoteException
		{
			$__invokeDefault(235478, component);
		}
		
		public void forceAppStop(String packageName) throws RemoteException
		{
			$__invokeDefault(60188, packageName);
		}
		
		public boolean clearAppData(String packagePath) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(83781, packagePath)).booleanValue();
		}
		
		public void setBackgroundDataSetting(boolean enable) throws RemoteException
		{
			$__invokeDefault(40037, enable);
		}
		
		public void setTime(long Time) throws RemoteException
		{
			$__invokeDefault(6846, Time);
		}
		
		public void setTimeZone(String timeZone) throws RemoteException
		{
			$__invokeDefault(233422, timeZone);
		}
		
		public boolean mountSDCard() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(235013)).booleanValue();
		}
		
		public boolean unMountSDCard() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(107186)).booleanValue();
		}
		
		public boolean eraseSDCard() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(215169)).booleanValue();
		}
		
		public List<String> getAllLocales() throws RemoteException
		{
			return ((java.util.List<java.lang.String>) $__invokeDefault(14905));
		}
		
		public String getCurrentLocale() throws RemoteException
		{
			return ((java.lang.String) $__invokeDefault(31700));
		}
		
		public boolean setCurrentLocale(String newLocale) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(214168, newLocale)).booleanValue();
		}
		
		public void closeSettingsActivities() throws RemoteException
		{
			$__invokeDefault(124347);
		}
		
		public boolean setApplicationEnabledSetting(String packageName, boolean enable) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(237989, packageName, enable)).booleanValue();
		}
		
		public boolean getApplicationEnabledSetting(String packageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(103171, packageName)).booleanValue();
		}
		
		public void forceStopPackage(String packageName) throws RemoteException
		{
			$__invokeDefault(215214, packageName);
		}
		
		public boolean getBackgroundDataStatus() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(50714)).booleanValue();
		}
		
		public boolean clearRecentApp(String PackageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(9856, PackageName)).booleanValue();
		}
		
		public boolean addpowerSaveWhitelist(String PackageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(188628, PackageName)).booleanValue();
		}
		
		public boolean removepowerSaveWhitelist(String PackageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(32786, PackageName)).booleanValue();
		}
		
		public boolean goToSleep() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(215698)).booleanValue();
		}
		
		public void setStaticIP(String Address, String Netmask, String Gateway, String DNS1, String DNS2) throws RemoteException
		{
			// All five strings are packed into the varargs array in parameter order.
			$__invokeDefault(102223, Address, Netmask, Gateway, DNS1, DNS2);
		}
		
		public void setDHCP() throws RemoteException
		{
			$__invokeDefault(216554);
		}
		
		public void setAppBackgroundDataSetting(boolean enable, String PackageName) throws RemoteException
		{
			$__invokeDefault(87729, enable, PackageName);
		}
		
		public boolean getAppBackgroundDataStatus(String PackageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(5377, PackageName)).booleanValue();
		}
		
		public boolean setScreenUnlockedFunctions(long biasSettings) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(209531, biasSettings)).booleanValue();
		}
		
		public boolean clearRecentApps() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(145802)).booleanValue();
		}
		
		public boolean addOrRemovePhysicalKeyboardLayout(int opTag, String language, String layout) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(200529, opTag, language, layout)).booleanValue();
		}
		
		public List<String> getpowerSaveWhitelist() throws RemoteException
		{
			return ((java.util.List<java.lang.String>) $__invokeDefault(10587));
		}
		
		public void addWord(String language, String word, String shortCut) throws RemoteException
		{
			$__invokeDefault(229172, language, word, shortCut);
		}
		
		public void deleteWord(String language, String word, String shortCut) throws RemoteException
		{
			$__invokeDefault(31406, language, word, shortCut);
		}
		
		public List<String> queryWords(String language) throws RemoteException
		{
			return ((java.util.List<java.lang.String>) $__invokeDefault(211563, language));
		}
		
		public void deleteAllWords(String language) throws RemoteException
		{
			$__invokeDefault(141101, language);
		}
		
		public boolean setEthernetProxySettings(String Host, String Port, String ExclusitonList) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(54401, Host, Port, ExclusitonList)).booleanValue();
		}
		
		public boolean resetEthernetProxySettings() throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(75739)).booleanValue();
		}
		
		public boolean setNotificationAction(String packageName, String action) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(104545, packageName, action)).booleanValue();
		}
		
		public boolean enableDefaultAppChange(String packageName) throws RemoteException
		{
			return ((java.lang.Boolean) $__invokeDefault(145965, packageName)).booleanValue();
		}
		
		public android.os.IBinder asBinder()
		{
			// The result is cast to IBinder. A null result passes through as null, and a Boolean
			// result would throw ClassCastException.
			return ((android.os.IBinder) $__invokeDefault(31243));
		}

		public Object invoke(int $__method_index, Object... $__params)
		{
			// Exposes $__invokeDefault with the caller's own index, applying the same modulo
			// branch selection.
			return $__invokeDefault($__method_index, $__params);
		}
		
	}

	/**
	 * Generic entry point. Implementations pass the index and boxed arguments to their own
	 * dispatcher and return its result, which the caller must cast to the expected type.
	 */
	public Object invoke(int $__method_index, Object... $__params);
}
