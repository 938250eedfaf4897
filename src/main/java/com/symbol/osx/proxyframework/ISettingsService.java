/*
 * Declares a Binder remote interface for changing device settings: secure settings values,
 * backlight, animation scales, location providers, device admins, key shortcuts, app state,
 * storage mounting, locales, lock screen, proxies, a power-save whitelist and a set of UI toggles.
 * Stub turns each incoming transaction into a call on its abstract methods. onTransact hands the
 * code and parcels to handle, which checks the interface descriptor, reads the arguments from the
 * data parcel in order, calls the method and writes a success header and then the result into the
 * reply. _Parcel carries nullable Parcelable values as a 0/1 flag followed by the object body.
 * Default implements each method as a no-op that routes an integer key through its own switch, and
 * in all three switches the key is first reduced modulo a divisor computed at runtime from
 * ModulusSource.
 */
package com.symbol.osx.proxyframework;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

import xf.CharCodec;
import xf.CodePointReader;
import xf.KeyTable;
import xf.ModulusSource;
import xf.SeedSource;

/**
 * Every method can throw RemoteException because a call may cross a process boundary through
 * Binder. The Stub serves these methods as transaction codes 1 to 68, in the order they are
 * declared here. Those codes are written out by hand in Stub's switch, so adding a method here
 * also needs a matching case there.
 */
public interface ISettingsService extends IInterface {
	/**
	 * Transaction code 1: the key string is read before the value, and the boolean result goes
	 * back as the int 1 or 0.
	 */
	public boolean securePutString(String key, String value)
			throws RemoteException;

	public boolean securePutInt(String key, int value) throws RemoteException;

	public boolean securePutLong(String key, long value) throws RemoteException;

	public boolean securePutFloat(String key, float value)
			throws RemoteException;

	/**
	 * Code 5 carries one int and returns nothing but the success header; code 6 is the matching
	 * getter, which replies with one int.
	 */
	public void setBacklightBrightness(int value) throws RemoteException;

	public int getBacklightBrightness() throws RemoteException;

	/**
	 * Codes 7 and 8 move the whole array in one step, with writeFloatArray on the way out and
	 * createFloatArray on the way in.
	 */
	public float[] getAnimationScales() throws RemoteException;

	public void setAnimationScales(float[] value) throws RemoteException;

	/**
	 * Codes 9 and 10 identify the provider by its string; the flag for the setter crosses the
	 * parcel as an int, and any nonzero value counts as true.
	 */
	public boolean isLocationProviderEnabled(String provider)
			throws RemoteException;

	public void setLocationProviderEnabled(String provider, boolean enabled)
			throws RemoteException;

	/**
	 * The admin list goes back through writeTypedList. The single-admin calls below carry one
	 * ComponentName, framed with _Parcel's null flag.
	 */
	public List<ComponentName> getAllDeviceAdmins() throws RemoteException;

	public void setActiveAdmin(ComponentName admin) throws RemoteException;

	public void removeActiveAdmin(ComponentName admin) throws RemoteException;

	/**
	 * Shortcut keys cross the parcel as an int and are cast back to char, which keeps only the low
	 * 16 bits.
	 */
	public Intent getIntentForShortcut(char key) throws RemoteException;

	public void clearShortcut(char key) throws RemoteException;

	public void updateShortcut(char key, Intent Intent)
			throws RemoteException;

	public void forceAppStop(String packageName) throws RemoteException;

	public boolean clearAppData(String packageName) throws RemoteException;

	public boolean changeAppSDCardState(String packageName, boolean enable)
			throws RemoteException;

	public PackageStats getPackageSize(String packageName)
			throws RemoteException;

	/**
	 * Deprecated, yet the Stub still serves it as code 21.
	 */
	@Deprecated
	public void setBackgroundDataSetting(boolean setting)
			throws RemoteException;

	public void setTime(long when) throws RemoteException;

	public void setTimeZone(String timeZone) throws RemoteException;

	/**
	 * Codes 24 to 26 take no arguments and reply with a 1/0 int.
	 */
	public boolean mountSDCard() throws RemoteException;

	public boolean unMountSDCard() throws RemoteException;

	public boolean eraseSDCard() throws RemoteException;

	/**
	 * Code 27 replies with a string list; code 28 replies with one string, and code 29 returns
	 * success as 1/0.
	 */
	public List<String> getAllLocales() throws RemoteException;

	public String getCurrentLocale() throws RemoteException;

	public boolean setCurrentLocale(String localeName) throws RemoteException;

	public void closeSettingsActivities() throws RemoteException;

	/**
	 * In codes 31 to 34 the key is always read first and the default or value second, so both
	 * sides must keep that order.
	 */
	public boolean latinIMEGetBoolean(String key, boolean defaultValue)
			throws RemoteException;

	public void latinIMEPutBoolean(String key, boolean value)
			throws RemoteException;

	public String latinIMEGetString(String key, String defaultValue)
			throws RemoteException;

	public void latinIMEPutString(String key, String value)
			throws RemoteException;

	public void clearLock() throws RemoteException;

	public void saveLockPassword(String password) throws RemoteException;
	
	public boolean isLockPasswordEnabled() throws RemoteException;

	public boolean setApplicationEnabledSetting(String packageName,
			boolean newState) throws RemoteException;
	
	public boolean getApplicationEnabledSetting(String packageName) throws RemoteException;

	public void forceStopPackage(String packageName) throws RemoteException;

	/**
	 * Each of these toggles and status calls sends at most one string or boolean and gets a 1/0
	 * int back, except the screen lock type calls, which exchange strings.
	 */
	public boolean setWifiProxySettings(String comment) throws RemoteException;
	
	public boolean setBackgroundDataUI(boolean on) throws RemoteException;
	
	public boolean getBackgroundDataUIStatus() throws RemoteException;
	
	public boolean getBackgroundDataStatus() throws RemoteException;
	
	public boolean setDataRoamingUI(boolean on) throws RemoteException;
	
	public boolean getDataRoamingUIStatus() throws RemoteException;
	
	public boolean setDataRoaming(boolean on) throws RemoteException;
	
	public boolean getDataRoamingStatus() throws RemoteException;
	
	public boolean clearRecentApp(String packageName) throws RemoteException;
	
	public String  setScreenLockType(String type) throws RemoteException;
	
	public String  getScreenLockType() throws RemoteException;
	
	public boolean  setBootEncryptLock(boolean type) throws RemoteException;
	
	public boolean  getBootEncryptLock() throws RemoteException;
	/**
	 * Code 54 reads host, port and bypass list as three strings, in that order.
	 */
	public boolean setEthernetProxySettings(String host, String port, String bypassHosts) throws RemoteException;
	
	public boolean resetEthernetProxySettings() throws RemoteException;
	
	/**
	 * Codes 56 and 57 send one package name and return 1/0; code 58 replies with the whole list as
	 * strings.
	 */
	public boolean addpowerSaveWhitelist(String packageName) throws RemoteException;
	
	public boolean removepowerSaveWhitelist(String packageName) throws RemoteException;
	 
	public List<String> getpowerSaveWhitelist() throws RemoteException;
	
	public boolean setCellularDataUI(boolean on) throws RemoteException;
	public boolean getCellularDataUIStatus() throws RemoteException;
	
	public boolean setCellularDataLimitUI(boolean on) throws RemoteException;
	public boolean getCellularDataLimitUIStatus() throws RemoteException ;
	
	public boolean setTetheringUI(boolean on) throws RemoteException;
	public boolean getTetheringUIStatus() throws RemoteException;
	
	public boolean setDateTimeUI(boolean on) throws RemoteException;
	public boolean getDateTimeUIStatus() throws RemoteException;
	
	/**
	 * Codes 67 and 68 carry no arguments and return only the success header.
	 */
	public void enableVCheck() throws RemoteException;
	public void disableVCheck() throws RemoteException;

	/**
	 * Routes a call to the integer-keyed handler of the implementation.
	 */
	public Object dispatch(int key, Object... args);

	/**
	 * Static helpers for Parcelable values that may be null. Each public helper forwards its
	 * arguments to call under a fixed key, and call picks one of four cases from that key's
	 * remainder. Cases 3 and 4 read and write the null-flag encoding directly, while cases 1 and 2
	 * send the work back through readTypedObject and writeTypedObject.
	 */
	class _Parcel {
		public static Object readNullable(Parcel parcel, Parcelable.Creator creator) {
			return (Object) call(124084, parcel, creator);
		}

		public static void writeNullable(Parcel parcel, Parcelable parcelable, int flags) {
			call(51095, parcel, parcelable, flags);
		}

		public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
			return (T) call(165447, parcel, creator);
		}

		public static <T extends Parcelable> void writeTypedObject(Parcel parcel, T parcelable, int flags) {
			call(87592, parcel, parcelable, flags);
		}

		public static Object call(int key, Object... args) {
			Object result = null;
			// The divisor is 0x164ebf11 XOR ModulusSource.value(). A case runs only when the key's
			// remainder equals its label. If the divisor were zero, Java's % would throw
			// ArithmeticException.
			switch (key % (0x164ebf11 ^ ModulusSource.value())) {
			case 1:
				result = readTypedObject((Parcel) args[0], (Parcelable.Creator) args[1]);
				break;
			case 2:
				writeTypedObject((Parcel) args[0], (Parcelable) args[1], (Integer) args[2]);
				break;
			case 3: {
				// The flag must be read before the body, because the creator reads the object from
				// the parcel's current position.
				Parcel parcel = (Parcel) args[0];
				Parcelable.Creator creator = (Parcelable.Creator) args[1];
				// A leading zero marks a null object
				result = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
				break;
			}
			case 4: {
				Parcel parcel = (Parcel) args[0];
				Parcelable parcelable = (Parcelable) args[1];
				int flags = (Integer) args[2];
				// This mirrors case 3: a non-null value is written as 1 followed by its body, and
				// null is written as a lone 0. Reader and writer must agree on this framing, or
				// every later field in the parcel is misaligned.
				if (parcelable != null) {
					parcel.writeInt(1);
					parcelable.writeToParcel(parcel, flags);
					break;
				}
				parcel.writeInt(0);
				break;
			}
			default:
				// A key that matches no case returns null, so a read helper then yields null and a
				// write helper adds nothing to the parcel.
				return null;
			}
			return result;
		}
	}

	/**
	 * Server-side base class. A subclass supplies the interface methods, and this class decodes
	 * the Binder transactions that drive them. The constructor registers the object under a
	 * descriptor string that it builds itself.
	 */
	public static abstract class Stub extends Binder implements ISettingsService {
		public Stub() {
			// Decodes the interface descriptor
			short seed = (short) (SeedSource.value() ^ 0xffffc9f2);
			// The buffer has one slot per char of the source. That is always enough, because a
			// string never has more code points than chars.
			int[] codePoints = new int["".length()];
			CodePointReader reader = new CodePointReader("");
			int length = 0;
			while (reader.hasNext()) {
				int codePoint = reader.next();
				CharCodec codec = CharCodec.of(codePoint);
				int decoded = codec.decode(codePoint);
				// This comes out as three times seed: for a non-negative seed, seed & seed and
				// seed | seed both equal seed. With seed 2 the result is 6.
				int shift = (seed & seed) + (seed | seed) + seed;
				int carry = length;
				// This adds length to shift using only bit operations: XOR gives the sum without
				// carries, and AND shifted left gives the carries, until none are left. For shift
				// 6 and length 3, the steps go (5, carry 4), then (1, carry 8), then (9, carry 0),
				// and 9 = 6 + 3.
				while (carry != 0) {
					int sum = shift ^ carry;
					carry = (shift & carry) << 1;
					shift = sum;
				}
				// Each output code point is the decoded input plus 3*seed plus its index,
				// re-encoded by the same codec that decoded it.
				codePoints[length] = codec.encode(shift + decoded);
				length++;
			}
			// attachInterface stores this object together with the descriptor, so a caller in the
			// same process that queries by that descriptor gets this object back directly.
			this.attachInterface(this, new String(codePoints, 0, length));
		}

		/**
		 * Central dispatcher for Stub, shared by onTransact, asBinder and dispatch. The result
		 * starts out as this object, so a case that sets nothing returns the Stub itself. Anything
		 * thrown inside is rethrown unchanged through sneakyThrow, so RemoteException and runtime
		 * exceptions reach the caller without a wrapper.
		 */
		private Object handle(int key, Object... args) {
			try {
				Object result = this;
				switch (key % (0x164ebf11 ^ ModulusSource.value())) {
				case 2: {
					int code = (Integer) args[0];
					Parcel data = (Parcel) args[1];
					Parcel reply = (Parcel) args[2];
					int flags = (Integer) args[3];
					boolean handled = true;
					// Decodes the interface descriptor
					short seed = (short) (SeedSource.value() ^ 0xffffe073);
					short step = (short) (SeedSource.value() ^ 0xffffa091);
					int[] codePoints = new int["".length()];
					CodePointReader reader = new CodePointReader("");
					int length = 0;
					while (reader.hasNext()) {
						int codePoint = reader.next();
						CharCodec codec = CharCodec.of(codePoint);
						int decoded = codec.decode(codePoint);
						short[] keys = KeyTable.VALUES;
						// Precedence matters here: * and + bind tighter than ^. So the value
						// subtracted is keys[i] XOR (i*step + seed). With i 2, step 3, seed 1 and
						// key 5, that is 5 XOR 7 = 2, so 2 is taken off the decoded value.
						codePoints[length] = codec.encode(decoded - (keys[length % keys.length] ^ length * step + seed));
						// This adds one to length through the same carry loop, which also moves
						// the loop on to the next slot. From 3 the steps go (2, carry 2), then (0,
						// carry 4), then (4, carry 0), giving 4.
						int carry = 1;
						while (carry != 0) {
							int sum = length ^ carry;
							carry = (length & carry) << 1;
							length = sum;
						}
					}
					String descriptor = new String(codePoints, 0, length);
					// Codes 1 to 16777215 are the range open to user-defined calls. Only these
					// must start with the interface token, and enforceInterface throws
					// SecurityException when that token differs from the descriptor. System codes
					// outside the range skip this check.
					if (code >= 1 && code <= 16777215) {
						data.enforceInterface(descriptor);
					}
					// 1598968902 is Binder's interface-query code. It is answered in the else
					// branch by writing the descriptor, with no method called.
					if (code != 1598968902) {
						// This is used as the false arm wherever an int read from the parcel is
						// turned into a boolean.
						boolean falseValue = false;
						switch (code) {
						// Cases 1 to 68 follow the order in which the methods are declared.
						// Arguments are read in parameter order, and a boolean result goes back as
						// the int 1 or 0.
						case 1: {
							int securePutString = securePutString(data.readString(),
									data.readString()) ? 1 : 0;
							// The success header has to come before the result, because the caller
							// reads the exception slot first and only then the value.
							reply.writeNoException();
							reply.writeInt(securePutString);
							break;
						}
						case 2: {
							int securePutInt = securePutInt(data.readString(), data.readInt()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(securePutInt);
							break;
						}
						case 3: {
							int securePutLong = securePutLong(data.readString(), data.readLong()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(securePutLong);
							break;
						}
						case 4: {
							int securePutFloat = securePutFloat(data.readString(), data.readFloat()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(securePutFloat);
							break;
						}
						case 5:
							setBacklightBrightness(data.readInt());
							reply.writeNoException();
							break;
						case 6: {
							int backlightBrightness = getBacklightBrightness();
							reply.writeNoException();
							reply.writeInt(backlightBrightness);
							break;
						}
						case 7: {
							float[] animationScales = getAnimationScales();
							reply.writeNoException();
							// writeFloatArray writes the length and then the elements, which
							// createFloatArray in case 8 reads back.
							reply.writeFloatArray(animationScales);
							break;
						}
						case 8:
							setAnimationScales(data.createFloatArray());
							reply.writeNoException();
							break;
						case 9: {
							int locationProviderEnabled = isLocationProviderEnabled(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(locationProviderEnabled);
							break;
						}
						case 10:
							// Any nonzero int counts as true; for example, 2 turns on the provider
							// just as 1 does.
							setLocationProviderEnabled(data.readString(),
									data.readInt() != 0 ? true : falseValue);
							reply.writeNoException();
							break;
						case 11: {
							// writeTypedList writes the list size and then each ComponentName with
							// its own presence marker.
							List allDeviceAdmins = getAllDeviceAdmins();
							reply.writeNoException();
							reply.writeTypedList(allDeviceAdmins);
							break;
						}
						case 12:
							// readNullable reads the 0/1 flag and then, if the flag is set, builds
							// the ComponentName through its CREATOR; a 0 flag passes null to the
							// method.
							setActiveAdmin((ComponentName) ISettingsService._Parcel.readNullable(data,
									ComponentName.CREATOR));
							reply.writeNoException();
							break;
						case 13:
							removeActiveAdmin((ComponentName) ISettingsService._Parcel.readNullable(data,
									ComponentName.CREATOR));
							reply.writeNoException();
							break;
						case 14: {
							// The int is cast down to char, so only its low 16 bits survive:
							// 0x10041 arrives as 0x41.
							Intent intentForShortcut = getIntentForShortcut((char) data.readInt());
							reply.writeNoException();
							// Flag value 1 is the Parcelable flag for writing a return value. A
							// null Intent goes back as a lone 0.
							ISettingsService._Parcel.writeNullable(reply, intentForShortcut, 1);
							break;
						}
						case 15:
							clearShortcut((char) data.readInt());
							reply.writeNoException();
							break;
						case 16:
							// The key char is read before the Intent, matching the order of the
							// parameters.
							updateShortcut((char) data.readInt(),
									(Intent) ISettingsService._Parcel.readNullable(data, Intent.CREATOR));
							reply.writeNoException();
							break;
						case 17:
							forceAppStop(data.readString());
							reply.writeNoException();
							break;
						case 18: {
							int clearAppData = clearAppData(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(clearAppData);
							break;
						}
						case 19: {
							int changeAppSDCardState = changeAppSDCardState(data.readString(),
									data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(changeAppSDCardState);
							break;
						}
						case 20: {
							PackageStats packageSize = getPackageSize(data.readString());
							reply.writeNoException();
							// PackageStats goes back in the same nullable framing as the Intent in
							// case 14.
							ISettingsService._Parcel.writeNullable(reply, packageSize, 1);
							break;
						}
						case 21:
							// The deprecated setter is still served here, taking its boolean as an
							// int.
							setBackgroundDataSetting(data.readInt() != 0 ? true : falseValue);
							reply.writeNoException();
							break;
						case 22:
							setTime(data.readLong());
							reply.writeNoException();
							break;
						case 23:
							setTimeZone(data.readString());
							reply.writeNoException();
							break;
						case 24: {
							int mountSDCard = mountSDCard() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(mountSDCard);
							break;
						}
						case 25: {
							int unMountSDCard = unMountSDCard() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(unMountSDCard);
							break;
						}
						case 26: {
							int eraseSDCard = eraseSDCard() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(eraseSDCard);
							break;
						}
						case 27: {
							List<String> allLocales = getAllLocales();
							reply.writeNoException();
							// writeStringList writes the count followed by each string, in list
							// order.
							reply.writeStringList(allLocales);
							break;
						}
						case 28: {
							String currentLocale = getCurrentLocale();
							reply.writeNoException();
							reply.writeString(currentLocale);
							break;
						}
						case 29: {
							int setCurrentLocale = setCurrentLocale(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setCurrentLocale);
							break;
						}
						case 30:
							closeSettingsActivities();
							reply.writeNoException();
							break;
						case 31: {
							int latinIMEGetBoolean = latinIMEGetBoolean(data.readString(),
									data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(latinIMEGetBoolean);
							break;
						}
						case 32:
							latinIMEPutBoolean(data.readString(), data.readInt() != 0 ? true : falseValue);
							reply.writeNoException();
							break;
						case 33: {
							// The key is read first and the fallback value second, as two strings
							// in a row.
							String value = latinIMEGetString(data.readString(), data.readString());
							reply.writeNoException();
							reply.writeString(value);
							break;
						}
						case 34:
							latinIMEPutString(data.readString(), data.readString());
							reply.writeNoException();
							break;
						case 35:
							clearLock();
							reply.writeNoException();
							break;
						case 36:
							saveLockPassword(data.readString());
							reply.writeNoException();
							break;
						case 37: {
							int lockPasswordEnabled = isLockPasswordEnabled() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(lockPasswordEnabled);
							break;
						}
						case 38: {
							int setApplicationEnabledSetting = setApplicationEnabledSetting(data.readString(),
									data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setApplicationEnabledSetting);
							break;
						}
						case 39: {
							int applicationEnabledSetting = getApplicationEnabledSetting(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(applicationEnabledSetting);
							break;
						}
						case 40:
							forceStopPackage(data.readString());
							reply.writeNoException();
							break;
						case 41: {
							int setWifiProxySettings = setWifiProxySettings(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setWifiProxySettings);
							break;
						}
						case 42: {
							int setBackgroundDataUI = setBackgroundDataUI(data.readInt() != 0 ? true
									: falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setBackgroundDataUI);
							break;
						}
						case 43: {
							int backgroundDataUIStatus = getBackgroundDataUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(backgroundDataUIStatus);
							break;
						}
						case 44: {
							int backgroundDataStatus = getBackgroundDataStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(backgroundDataStatus);
							break;
						}
						case 45: {
							int setDataRoamingUI = setDataRoamingUI(data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setDataRoamingUI);
							break;
						}
						case 46: {
							int dataRoamingUIStatus = getDataRoamingUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(dataRoamingUIStatus);
							break;
						}
						case 47: {
							int setDataRoaming = setDataRoaming(data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setDataRoaming);
							break;
						}
						case 48: {
							int dataRoamingStatus = getDataRoamingStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(dataRoamingStatus);
							break;
						}
						case 49: {
							int clearRecentApp = clearRecentApp(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(clearRecentApp);
							break;
						}
						case 50: {
							// Unlike the other setters, this one replies with a string, not a 1/0
							// flag.
							String value = setScreenLockType(data.readString());
							reply.writeNoException();
							reply.writeString(value);
							break;
						}
						case 51: {
							String screenLockType = getScreenLockType();
							reply.writeNoException();
							reply.writeString(screenLockType);
							break;
						}
						case 52: {
							int setBootEncryptLock = setBootEncryptLock(data.readInt() != 0 ? true
									: falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setBootEncryptLock);
							break;
						}
						case 53: {
							int bootEncryptLock = getBootEncryptLock() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(bootEncryptLock);
							break;
						}
						case 54: {
							int setEthernetProxySettings = setEthernetProxySettings(data.readString(),
									data.readString(), data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setEthernetProxySettings);
							break;
						}
						case 55: {
							int resetEthernetProxySettings = resetEthernetProxySettings() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(resetEthernetProxySettings);
							break;
						}
						case 56: {
							int addpowerSaveWhitelist = addpowerSaveWhitelist(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(addpowerSaveWhitelist);
							break;
						}
						case 57: {
							int removepowerSaveWhitelist = removepowerSaveWhitelist(data.readString()) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(removepowerSaveWhitelist);
							break;
						}
						case 58: {
							// The whitelist goes back as a string list, in the order the
							// implementation returns it.
							List<String> list = getpowerSaveWhitelist();
							reply.writeNoException();
							reply.writeStringList(list);
							break;
						}
						case 59: {
							int setCellularDataUI = setCellularDataUI(data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setCellularDataUI);
							break;
						}
						case 60: {
							int cellularDataUIStatus = getCellularDataUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(cellularDataUIStatus);
							break;
						}
						case 61: {
							int setCellularDataLimitUI = setCellularDataLimitUI(data.readInt() != 0
									? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setCellularDataLimitUI);
							break;
						}
						case 62: {
							int cellularDataLimitUIStatus = getCellularDataLimitUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(cellularDataLimitUIStatus);
							break;
						}
						case 63: {
							int setTetheringUI = setTetheringUI(data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setTetheringUI);
							break;
						}
						case 64: {
							int tetheringUIStatus = getTetheringUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(tetheringUIStatus);
							break;
						}
						case 65: {
							int setDateTimeUI = setDateTimeUI(data.readInt() != 0 ? true : falseValue) ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(setDateTimeUI);
							break;
						}
						case 66: {
							int dateTimeUIStatus = getDateTimeUIStatus() ? 1 : 0;
							reply.writeNoException();
							reply.writeInt(dateTimeUIStatus);
							break;
						}
						case 67:
							enableVCheck();
							reply.writeNoException();
							break;
						case 68:
							disableVCheck();
							reply.writeNoException();
							break;
						default:
							// Codes that no case handles fall through to Binder's own onTransact.
							// For a code it does not recognise, that returns false, and false is
							// then reported as not handled.
							handled = super.onTransact(code, data, reply, flags);
							break;
						}
					} else {
						// The descriptor is written bare, with no success header, because that is
						// how the interface-query reply is framed.
						reply.writeString(descriptor);
					}
					// The boxed boolean becomes handle's result, and onTransact unboxes it.
					result = handled;
					break;
				}
				// This leaves the result as this object, so a key that lands here yields the Stub
				// itself.
				case 244:
					break;
				default:
					return null;
				}
				return result;
			} catch (Throwable thrown) {
				// The return type of sneakyThrow lets this line be written as a throw, but the
				// method always throws before it could return.
				throw sneakyThrow(thrown);
			}
		}

		/**
		 * Return the interface shared between this Binder and the caller.
		 */
		@Override
		public IBinder asBinder() {
			// The binder returned is whatever handle yields for this key: the Stub itself if the
			// key lands on case 244, and null if it lands on no case.
			return (IBinder) handle(233812);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// The Boolean cast only works if the key reaches the transaction case; any other
			// outcome returns null or this, and that cast would then fail.
			return (Boolean) handle(194642, code, data, reply, flags);
		}

		@Override
		public Object dispatch(int key, Object... args) {
			// The varargs array is passed straight through, so args[0] here is args[0] inside
			// handle.
			return handle(key, args);
		}

		/**
		 * T is erased, so the cast checks nothing at runtime, and callers do not have to declare
		 * checked exceptions that pass through here. The method never completes normally; the
		 * declared return type only lets a caller write throw at the call site.
		 */
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * A no-op implementation whose methods all go through handle. Depending on the case their key
	 * reaches, they return false, zero, null or nothing.
	 */
	public static class Default implements ISettingsService {
		private Object handle(int key, Object... args) {
			Object result = null;
			// This uses the same runtime divisor as Stub and _Parcel, so which case a key reaches
			// depends on ModulusSource.value().
			switch (key % (0x164ebf11 ^ ModulusSource.value())) {
			case 214: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 244:
				result = null;
				break;
			case 291: {
				String value = (String) args[0];
				((Boolean) args[1]).booleanValue();
				result = false;
				break;
			}
			case 313: {
				String value = (String) args[0];
				result = false;
				break;
			}
			// These four labels share one body that ignores its arguments and leaves the result
			// null.
			case 319:
			case 334:
			case 445:
			case 508:
				break;
			case 323: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 325: {
				((Character) args[0]).charValue();
				break;
			}
			case 528:
				result = false;
				break;
			case 571: {
				String value = (String) args[0];
				break;
			}
			case 572: {
				String value = (String) args[0];
				break;
			}
			case 603:
				result = null;
				break;
			case 604:
				result = null;
				break;
			case 612:
				result = null;
				break;
			case 625: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 638:
				result = false;
				break;
			case 639:
				result = false;
				break;
			case 640:
				// Boxed as Integer, which fits the Integer cast in getBacklightBrightness.
				result = 0;
				break;
			case 650:
				result = false;
				break;
			case 662:
				result = false;
				break;
			case 663:
				result = false;
				break;
			case 706:
				result = null;
				break;
			case 713:
				result = false;
				break;
			case 714:
				result = false;
				break;
			case 715:
				result = false;
				break;
			case 812: {
				((Character) args[0]).charValue();
				result = null;
				break;
			}
			case 888: {
				String value = (String) args[0];
				result = null;
				break;
			}
			case 953:
				result = null;
				break;
			case 1004:
				result = false;
				break;
			case 1068:
				result = null;
				break;
			case 1206: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 1207:
				result = false;
				break;
			case 1266: {
				String value = (String) args[0];
				((Boolean) args[1]).booleanValue();
				result = false;
				break;
			}
			case 1267: {
				String first = (String) args[0];
				String second = (String) args[1];
				result = null;
				break;
			}
			case 1268: {
				String value = (String) args[0];
				((Boolean) args[1]).booleanValue();
				break;
			}
			case 1269: {
				String first = (String) args[0];
				String second = (String) args[1];
				break;
			}
			case 1306:
				result = false;
				break;
			case 1778: {
				ComponentName component = (ComponentName) args[0];
				break;
			}
			case 1812: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 1836:
				result = false;
				break;
			case 1866: {
				String value = (String) args[0];
				break;
			}
			case 1873: {
				String value = (String) args[0];
				((Float) args[1]).floatValue();
				result = false;
				break;
			}
			case 1874: {
				String value = (String) args[0];
				((Integer) args[1]).intValue();
				result = false;
				break;
			}
			case 1875: {
				String value = (String) args[0];
				((Long) args[1]).longValue();
				result = false;
				break;
			}
			case 1876: {
				String first = (String) args[0];
				String second = (String) args[1];
				result = false;
				break;
			}
			case 1890: {
				ComponentName component = (ComponentName) args[0];
				break;
			}
			case 1903: {
				float[] scales = (float[]) args[0];
				break;
			}
			case 1909: {
				String value = (String) args[0];
				((Boolean) args[1]).booleanValue();
				result = false;
				break;
			}
			case 1912: {
				((Boolean) args[0]).booleanValue();
				break;
			}
			case 1913: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1915: {
				((Integer) args[0]).intValue();
				break;
			}
			case 1919: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1925: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1926: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1941: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 1946: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1947: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1948: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 1970: {
				String first = (String) args[0];
				String second = (String) args[1];
				String third = (String) args[2];
				result = false;
				break;
			}
			case 2018: {
				String value = (String) args[0];
				((Boolean) args[1]).booleanValue();
				break;
			}
			case 2077: {
				String value = (String) args[0];
				result = null;
				break;
			}
			case 2115: {
				((Boolean) args[0]).booleanValue();
				result = false;
				break;
			}
			case 2122: {
				((Long) args[0]).longValue();
				break;
			}
			case 2123: {
				String value = (String) args[0];
				break;
			}
			case 2147: {
				String value = (String) args[0];
				result = false;
				break;
			}
			case 2297:
				result = false;
				break;
			case 2328: {
				((Character) args[0]).charValue();
				// The Intent is only cast, never used; a null Intent passes this cast without
				// error.
				Intent intent = (Intent) args[1];
				break;
			}
			default:
				// A key that matches no label returns null. A method that unboxes that null into
				// boolean or int throws NullPointerException.
				return null;
			}
			return result;
		}

		@Override
		public boolean addpowerSaveWhitelist(String packageName) throws RemoteException {
			// The result is unboxed into boolean, so this needs a case that sets false; the
			// package name only has to pass the String cast.
			return (Boolean) handle(2647, packageName);
		}

		/**
		 * Return the interface shared between this Binder and the caller.
		 */
		@Override
		public IBinder asBinder() {
			// As in Stub, this returns whatever handle gives back for the key; in this class, case
			// 244 returns null.
			return (IBinder) handle(163255);
		}

		@Override
		public boolean changeAppSDCardState(String packageName, boolean enable)
				throws RemoteException {
			// The primitive boolean is autoboxed into args[1], which the matching case unboxes
			// again.
			return (Boolean) handle(214395, packageName, enable);
		}

		@Override
		public boolean clearAppData(String packageName) throws RemoteException {
			return (Boolean) handle(153592, packageName);
		}

		@Override
		public void clearLock() throws RemoteException {
			handle(19783);
		}

		@Override
		public boolean clearRecentApp(String packageName) throws RemoteException {
			return (Boolean) handle(192530, packageName);
		}

		@Override
		public void clearShortcut(char key) throws RemoteException {
			handle(204697, key);
		}

		@Override
		public void closeSettingsActivities() throws RemoteException {
			handle(22231);
		}

		@Override
		public void disableVCheck() throws RemoteException {
			handle(238879);
		}

		@Override
		public void enableVCheck() throws RemoteException {
			handle(168385);
		}

		@Override
		public boolean eraseSDCard() throws RemoteException {
			return (Boolean) handle(112446);
		}

		@Override
		public void forceAppStop(String packageName) throws RemoteException {
			handle(54097, packageName);
		}

		@Override
		public void forceStopPackage(String packageName) throws RemoteException {
			handle(75995, packageName);
		}

		@Override
		public List<ComponentName> getAllDeviceAdmins() throws RemoteException {
			// The raw List from handle is returned unchecked as List<ComponentName>; in this class
			// every list case yields null.
			return (List) handle(83325);
		}

		@Override
		public List<String> getAllLocales() throws RemoteException {
			return (List) handle(168481);
		}

		@Override
		public float[] getAnimationScales() throws RemoteException {
			return (float[]) handle(156324);
		}

		@Override
		public boolean getApplicationEnabledSetting(String packageName)
				throws RemoteException {
			return (Boolean) handle(132007, packageName);
		}

		@Override
		public boolean getBackgroundDataStatus() throws RemoteException {
			return (Boolean) handle(163649);
		}

		@Override
		public boolean getBackgroundDataUIStatus() throws RemoteException {
			return (Boolean) handle(90660);
		}

		@Override
		public int getBacklightBrightness() throws RemoteException {
			// Unboxed into int, so only a key that reaches the case returning 0 produces a value.
			return (Integer) handle(27403);
		}

		@Override
		public boolean getBootEncryptLock() throws RemoteException {
			return (Boolean) handle(68774);
		}

		@Override
		public boolean getCellularDataLimitUIStatus() throws RemoteException {
			return (Boolean) handle(68786);
		}

		@Override
		public boolean getCellularDataUIStatus() throws RemoteException {
			return (Boolean) handle(170973);
		}

		@Override
		public String getCurrentLocale() throws RemoteException {
			return (String) handle(37201);
		}

		@Override
		public boolean getDataRoamingStatus() throws RemoteException {
			return (Boolean) handle(153992);
		}

		@Override
		public boolean getDataRoamingUIStatus() throws RemoteException {
			return (Boolean) handle(112632);
		}

		@Override
		public boolean getDateTimeUIStatus() throws RemoteException {
			return (Boolean) handle(17746);
		}

		@Override
		public Intent getIntentForShortcut(char key) throws RemoteException {
			return (Intent) handle(183287, key);
		}

		@Override
		public PackageStats getPackageSize(String packageName) throws RemoteException {
			return (PackageStats) handle(166332, packageName);
		}

		@Override
		public String getScreenLockType() throws RemoteException {
			return (String) handle(108005);
		}

		@Override
		public boolean getTetheringUIStatus() throws RemoteException {
			// The literal 1004 keeps its value under the modulus whenever the divisor is larger
			// than 1004, since 1004 % d is then 1004. In that case it reaches case 1004 and
			// returns false.
			return (Boolean) handle(1004);
		}

		@Override
		public List<String> getpowerSaveWhitelist() throws RemoteException {
			return (List) handle(203007);
		}

		@Override
		public boolean isLocationProviderEnabled(String provider)
				throws RemoteException {
			return (Boolean) handle(103392, provider);
		}

		@Override
		public boolean isLockPasswordEnabled() throws RemoteException {
			return (Boolean) handle(62032);
		}

		@Override
		public boolean latinIMEGetBoolean(String key, boolean defaultValue)
				throws RemoteException {
			return (Boolean) handle(156978, key, defaultValue);
		}

		@Override
		public String latinIMEGetString(String key, String defaultValue)
				throws RemoteException {
			return (String) handle(20731, key, defaultValue);
		}

		@Override
		public void latinIMEPutBoolean(String key, boolean value)
				throws RemoteException {
			handle(183743, key, value);
		}

		@Override
		public void latinIMEPutString(String key, String value)
				throws RemoteException {
			handle(227538, key, value);
		}

		@Override
		public boolean mountSDCard() throws RemoteException {
			return (Boolean) handle(23203);
		}

		@Override
		public void removeActiveAdmin(ComponentName admin) throws RemoteException {
			handle(186686, admin);
		}

		@Override
		public boolean removepowerSaveWhitelist(String packageName)
				throws RemoteException {
			return (Boolean) handle(4245, packageName);
		}

		@Override
		public boolean resetEthernetProxySettings() throws RemoteException {
			return (Boolean) handle(181878);
		}

		@Override
		public void saveLockPassword(String password) throws RemoteException {
			handle(194073, password);
		}

		@Override
		public boolean securePutFloat(String key, float value)
				throws RemoteException {
			return (Boolean) handle(87028, key, value);
		}

		@Override
		public boolean securePutInt(String key, int value)
				throws RemoteException {
			return (Boolean) handle(18905, key, value);
		}

		@Override
		public boolean securePutLong(String key, long value)
				throws RemoteException {
			return (Boolean) handle(65133, key, value);
		}

		@Override
		public boolean securePutString(String key, String value)
				throws RemoteException {
			return (Boolean) handle(145423, key, value);
		}

		@Override
		public void setActiveAdmin(ComponentName admin) throws RemoteException {
			handle(228159, admin);
		}

		@Override
		public void setAnimationScales(float[] value) throws RemoteException {
			// The array is wrapped by hand so that args[0] inside handle is the float array
			// itself.
			handle(189244, new Object[]{value});
		}

		@Override
		public boolean setApplicationEnabledSetting(String packageName,
				boolean newState) throws RemoteException {
			return (Boolean) handle(99229, packageName, newState);
		}

		@Override
		public void setBackgroundDataSetting(boolean setting)
				throws RemoteException {
			handle(213583, setting);
		}

		@Override
		public boolean setBackgroundDataUI(boolean on) throws RemoteException {
			return (Boolean) handle(116264, on);
		}

		@Override
		public void setBacklightBrightness(int value) throws RemoteException {
			handle(242782, value);
		}

		@Override
		public boolean setBootEncryptLock(boolean type) throws RemoteException {
			return (Boolean) handle(237920, type);
		}

		@Override
		public boolean setCellularDataLimitUI(boolean on) throws RemoteException {
			return (Boolean) handle(143039, on);
		}

		@Override
		public boolean setCellularDataUI(boolean on) throws RemoteException {
			return (Boolean) handle(216030, on);
		}

		@Override
		public boolean setCurrentLocale(String localeName) throws RemoteException {
			return (Boolean) handle(140622, localeName);
		}

		@Override
		public boolean setDataRoaming(boolean on) throws RemoteException {
			return (Boolean) handle(53039, on);
		}

		@Override
		public boolean setDataRoamingUI(boolean on) throws RemoteException {
			return (Boolean) handle(79803, on);
		}

		@Override
		public boolean setDateTimeUI(boolean on) throws RemoteException {
			return (Boolean) handle(106567, on);
		}

		@Override
		public boolean setEthernetProxySettings(String host, String port,
				String bypassHosts) throws RemoteException {
			return (Boolean) handle(199043, host, port, bypassHosts);
		}

		@Override
		public void setLocationProviderEnabled(String provider, boolean enabled)
				throws RemoteException {
			handle(150431, provider, enabled);
		}

		@Override
		public String setScreenLockType(String type) throws RemoteException {
			return (String) handle(89665, type);
		}

		@Override
		public boolean setTetheringUI(boolean on) throws RemoteException {
			return (Boolean) handle(45909, on);
		}

		@Override
		public void setTime(long when) throws RemoteException {
			handle(182164, when);
		}

		@Override
		public void setTimeZone(String timeZone) throws RemoteException {
			handle(128639, timeZone);
		}

		@Override
		public boolean setWifiProxySettings(String comment) throws RemoteException {
			return (Boolean) handle(211385, comment);
		}

		@Override
		public boolean unMountSDCard() throws RemoteException {
			return (Boolean) handle(53390);
		}

		@Override
		public void updateShortcut(char key, Intent Intent)
				throws RemoteException {
			// The parameter named Intent shadows the class name only as a variable; it is passed
			// on as args[1], after the char key.
			handle(158040, key, Intent);
		}

		@Override
		public Object dispatch(int key, Object... args) {
			// The key and the arguments go to handle exactly as given, so any key lands on
			// whichever case its remainder selects.
			return handle(key, args);
		}
	}
}
