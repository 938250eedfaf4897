/*
 * Declares a Binder interface for user accounts, passwords, lock and unlock settings, USB, camera
 * and debug modes, emergency apps and preferred activities, and adds a server-side skeleton and an
 * implementation that does nothing. Stub receives a transaction in onTransact and checks the
 * caller's interface token. It then reads that code's arguments from the data parcel in a fixed
 * order, calls the abstract operation that a subclass supplies, and writes an exception header and
 * any result into the reply. _Parcel reads optional Parcelable values for Stub, and Default's
 * dispatcher only ever produces false, zero or null. Most methods of the three nested classes pass
 * a numeric selector to a private dispatcher, which picks its branch from the selector's remainder
 * by a divisor built from a constant and RandomGenerator.nextInt().
 */
package com.symbol.osx.multiuser;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.StringDecoder;
import app.support.TwisterRandom;

import java.util.List;

/**
 * Extends IInterface, so asBinder is part of the contract. Every operation declares
 * RemoteException, which a remote caller receives when the transaction to the other process fails.
 */
public interface IMultiUserManager extends IInterface {
	/**
	 * Abstract server side of the interface: a concrete subclass implements the operations, and
	 * Stub only turns incoming transaction codes into calls on them. Because Stub is a Binder, an
	 * instance can be returned to the system as the IBinder of a service.
	 */
	public static abstract class Stub extends Binder implements
			IMultiUserManager {
		/**
		 * Builds the interface descriptor once per instance and registers it with attachInterface.
		 * A later queryLocalInterface with the same descriptor in this process then returns this
		 * object directly instead of going through a proxy.
		 */
		public Stub() {
			// Each (short) cast keeps only the low 16 bits of the mixed value, so both offsets are
			// signed 16-bit numbers that are widened back to int in the sums below.
			final short baseOffset = (short) (RandomGenerator.nextInt() ^ 0xffff8865);
			final short extraOffset = (short) (RandomGenerator.nextInt() ^ 0xffffe6f4);
			// The array gets one slot per char of the source. i counts the slots actually filled,
			// and only those first i entries become the descriptor at the end.
			final int[] decoded = new int["".length()];
			// The cursor walks the source string, and each value it yields is transformed and
			// stored in the next slot of decoded.
			final CharCursor charCursor = new CharCursor("");
			int i = 0;
			while (charCursor.hasNext()) {
				final int cp = charCursor.next();
				// A transform is looked up for each value separately, so the mapping rule can
				// change from one element to the next, and offset gives the shift that applies to
				// this value.
				final CharTransform transform = CharTransform.forCodePoint(cp);
				final int shift = transform.offset(cp);
				// position moves forward with i, so the same source value at two different indexes
				// yields different results.
				final int position = baseOffset + i;
				// (a | b) + (a & b) always equals a + b, so the argument to map is position +
				// shift + extraOffset. For example, position 5 (binary 101) and shift 3 (binary
				// 011) give 7 + 1 = 8.
				decoded[i] = transform.map((position | shift) + (position & shift) + extraOffset);
				// Increments i by one using carry arithmetic
				for (int carry = 1; carry != 0;) {
					// Worked case, starting from i = 3: sum 2, carry 2; then sum 0, carry 4; then
					// sum 4, carry 0. The loop ends with i = 4, one more than before.
					final int sum = i ^ carry;
					carry = (i & carry) << 1;
					i = sum;
				}
			}
			// String(int[], int, int) treats each entry as a Unicode code point, so an entry
			// outside the valid range throws IllegalArgumentException out of the constructor and
			// no interface is attached.
			attachInterface(this, new String(decoded, 0, i));
		}

		/**
		 * Because of type erasure, the cast to T does nothing at run time, so any Throwable,
		 * checked or not, leaves unchanged and without wrapping. The RuntimeException return type
		 * only lets a caller write "throw rethrow(t)" so the compiler sees a statement that ends
		 * the path. The method never returns normally.
		 */
		private static <T extends Throwable> RuntimeException rethrow(
				Throwable t) throws T {
			throw (T) t;
		}

		/**
		 * Public generic entry that forwards the selector and arguments unchanged to the private
		 * dispatcher.
		 */
		@Override
		public Object dispatch(int selector, Object... args) {
			return StubdispatchStub(selector, args);
		}

		/**
		 * The result is cast to IBinder, so the branch that answers must return a Binder or null.
		 * In StubdispatchStub, the only branch that returns something other than a Boolean returns
		 * the stub itself, which is its own IBinder because Stub extends Binder.
		 */
		@Override
		public IBinder asBinder() {
			return (IBinder) StubdispatchStub(105178, new Object[0]);
		}

		/**
		 * Binder calls this for every transaction sent to the object, on a thread from the Binder
		 * pool, so implementations of the operations can be entered from several threads at once.
		 */
		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			// The four parameters are boxed into one array in the order code, data, reply, flags,
			// which is the order the transaction branch reads them back. The dispatcher has to
			// return a Boolean here, because unboxing a null result would throw
			// NullPointerException.
			return ((Boolean) StubdispatchStub(90632, new Object[] { Integer.valueOf(code),
					data, reply, Integer.valueOf(flags) }))
					.booleanValue();
		}

		/**
		 * One private dispatcher serves all three Stub entry points. One branch decodes a
		 * transaction, another returns the stub, and any selector that matches no branch yields
		 * null. Every Throwable, including a zero divisor's ArithmeticException, is passed on by
		 * the catch.
		 */
		private Object StubdispatchStub(int selector, Object... args) {
			try {
				// The selector is positive, and Java's remainder takes the sign of the dividend,
				// so the result is never negative and only non-negative case labels can match.
				// Which branch runs depends on what RandomGenerator.nextInt() returns at the
				// moment of the call.
				switch (selector % (0xa5de9c61 ^ RandomGenerator.nextInt())) {
				// Transaction branch. It expects args to hold code, data, reply and flags in
				// exactly the layout onTransact packs.
				case 2:
					final int code = (Integer) args[0];
					final Parcel data = (Parcel) args[1];
					final Parcel reply = (Parcel) args[2];
					final int flags = (Integer) args[3];
					// Every code this branch recognises reports the transaction as handled. Only
					// unrecognised codes defer to Binder.
					final boolean handled = true;
					// The descriptor is rebuilt on every transaction by StringDecoder, using a
					// 16-bit key mixed from TwisterRandom.nextInt(). It has to equal the token the
					// caller wrote, or enforceInterface rejects the call.
					final String descriptor = StringDecoder.decode("",
							(short) (TwisterRandom.nextInt() ^ 0xffff961e));
					// Codes 1 through 0xffffff are the range Android reserves for user-defined
					// calls. For these codes, enforceInterface reads the interface token that
					// heads the data parcel and throws SecurityException on a mismatch, so the
					// token must be consumed before any argument is read.
					if (code >= 1 && code <= 0xffffff) {
						data.enforceInterface(descriptor);
					}
					// This value equals IBinder.INTERFACE_TRANSACTION. It lies above 0xffffff, so
					// no token is checked first, and the reply carries only the descriptor,
					// without an exception header.
					if (code == 1598968902) {
						reply.writeString(descriptor);
						return Boolean.valueOf(handled);
					}
					// Each case reads its arguments in the order the sending side wrote them,
					// calls the operation, then writes writeNoException before any result. A
					// reader expects the exception header first, so this order must not be
					// reversed.
					switch (code) {
					case 1:
						// The single string read here is the user name. A null string written by
						// the caller arrives as null and is passed on to addUser as it is.
						final boolean addUserResult = addUser(data
								.readString());
						reply.writeNoException();
						// A boolean result crosses the parcel as the int 1 for true and 0 for
						// false, because the reply carries an int and not a boolean.
						reply.writeInt(addUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 2:
						final boolean deleteUserResult = deleteUser(data
								.readString());
						reply.writeNoException();
						reply.writeInt(deleteUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 3:
						// writeStringList writes a length and then each element, and a null list
						// is written as length -1, so a subclass may return null here.
						final List<String> users = getUsers();
						reply.writeNoException();
						reply.writeStringList(users);
						return Boolean.valueOf(handled);

					case 4:
						final boolean userEnabled = getUserEnabled(data
								.readString());
						reply.writeNoException();
						reply.writeInt(userEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 5:
						final boolean enableUserResult = enableUser(data
								.readString());
						reply.writeNoException();
						reply.writeInt(enableUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 6:
						final boolean disableUserResult = disableUser(data
								.readString());
						reply.writeNoException();
						reply.writeInt(disableUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					// Java evaluates arguments left to right, so the two strings and then the int
					// are read in the order userName, password, type. Reordering the parameters
					// would read the wrong fields.
					case 7:
						final boolean setUserPasswordResult = setUserPassword(
								data.readString(), data.readString(),
								data.readInt());
						reply.writeNoException();
						reply.writeInt(setUserPasswordResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 8:
						// Two strings are read in order, the user name and then the encrypted
						// password, both taken from the same data parcel.
						final boolean setEncryptedPasswordResult = setEncryptedPassword(
								data.readString(), data.readString());
						reply.writeNoException();
						reply.writeInt(setEncryptedPasswordResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 9:
						final boolean enableAdminPermissionResult = enableAdminPermission(data
								.readString());
						reply.writeNoException();
						reply.writeInt(enableAdminPermissionResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 10:
						final boolean disableAdminPermissionResult = disableAdminPermission(data
								.readString());
						reply.writeNoException();
						reply.writeInt(disableAdminPermissionResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 11:
						// The operations with no parameters read nothing after the interface token
						// and reply with the header and an int 1 or 0.
						final boolean enableMultiUserResult = enableMultiUser();
						reply.writeNoException();
						reply.writeInt(enableMultiUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 12:
						final boolean disableMultiUserResult = disableMultiUser();
						reply.writeNoException();
						reply.writeInt(disableMultiUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 13:
						final boolean enableDataSeparationResult = enableDataSeparation();
						reply.writeNoException();
						reply.writeInt(enableDataSeparationResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 14:
						final boolean disableDataSeparationResult = disableDataSeparation();
						reply.writeNoException();
						reply.writeInt(disableDataSeparationResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 15:
						final boolean addProtectedProcessResult = addProtectedProcess(data
								.readString());
						reply.writeNoException();
						reply.writeInt(addProtectedProcessResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 16:
						final boolean removeProtectedProcessResult = removeProtectedProcess(data
								.readString());
						reply.writeNoException();
						reply.writeInt(removeProtectedProcessResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 17:
						final boolean deleteUserDataResult = deleteUserData(data
								.readString());
						reply.writeNoException();
						reply.writeInt(deleteUserDataResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 18:
						// A void operation produces no value, so its reply holds only the
						// no-exception header, and a caller must not try to read a result from it.
						clearLock();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 19:
						saveLockPassword(data.readString());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 20:
						final boolean lockPasswordEnabled = isLockPasswordEnabled();
						reply.writeNoException();
						reply.writeInt(lockPasswordEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 21:
						// writeString accepts null, so getActiveUser may return null and the
						// caller will read null back.
						final String activeUser = getActiveUser();
						reply.writeNoException();
						reply.writeString(activeUser);
						return Boolean.valueOf(handled);

					case 22:
						// An int result is written as it is, with no range check, so negative or
						// zero day counts pass through unchanged.
						final int passwordDaysLeft = getPasswordDaysLeft();
						reply.writeNoException();
						reply.writeInt(passwordDaysLeft);
						return Boolean.valueOf(handled);

					case 23:
						// The threshold is read as one int and handed on with no validation, and
						// the reply carries no result.
						setPasswordWarnThreshold(data.readInt());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 24:
						setPasswordExpirationThreshold(data
								.readInt());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 25:
						final int passwordWarnThreshold = getPasswordWarnThreshold();
						reply.writeNoException();
						reply.writeInt(passwordWarnThreshold);
						return Boolean.valueOf(handled);

					case 26:
						final int passwordExpirationThreshold = getPasswordExpirationThreshold();
						reply.writeNoException();
						reply.writeInt(passwordExpirationThreshold);
						return Boolean.valueOf(handled);

					case 27:
						final boolean multiUserEnabled = isMultiUserEnabled();
						reply.writeNoException();
						reply.writeInt(multiUserEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 28:
						final boolean dataSeparationEnabled = isDataSeparationEnabled();
						reply.writeNoException();
						reply.writeInt(dataSeparationEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 29:
						final boolean setPasswordResult = setPassword(
								data.readString(), data.readString());
						reply.writeNoException();
						reply.writeInt(setPasswordResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 30:
						// The user name is read before the password. The sender has to write them
						// in that order for login to receive matching values.
						final boolean loginResult = login(data.readString(),
								data.readString());
						reply.writeNoException();
						reply.writeInt(loginResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 31:
						// Reads two strings and then an int, so a sender must write userName,
						// password and mode in this exact sequence.
						final boolean remoteLoginResult = remoteLogin(
								data.readString(), data.readString(),
								data.readInt());
						reply.writeNoException();
						reply.writeInt(remoteLoginResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 32:
						final boolean logoutResult = logout();
						reply.writeNoException();
						reply.writeInt(logoutResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 33:
						final boolean cachedLoginResult = cachedLogin(
								data.readString(), data.readString());
						reply.writeNoException();
						reply.writeInt(cachedLoginResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 34:
						final boolean adminPermission = hasAdminPermission();
						reply.writeNoException();
						reply.writeInt(adminPermission ? 1 : 0);
						return Boolean.valueOf(handled);

					case 35:
						final boolean userAdminPermission = userHasAdminPermission(data
								.readString());
						reply.writeNoException();
						reply.writeInt(userAdminPermission ? 1 : 0);
						return Boolean.valueOf(handled);

					case 36:
						final boolean enableRemoteAuthResult = enableRemoteAuth();
						reply.writeNoException();
						reply.writeInt(enableRemoteAuthResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 37:
						final boolean disableRemoteAuthResult = disableRemoteAuth();
						reply.writeNoException();
						reply.writeInt(disableRemoteAuthResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 38:
						final boolean remoteAuthEnabled = isRemoteAuthEnabled();
						reply.writeNoException();
						reply.writeInt(remoteAuthEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 39:
						// The layout is string, int, int, string, that is server, port, mode and
						// credentials, and all four are consumed even if the operation ignores
						// some of them.
						final boolean setServerCredentialsResult = setServerCredentials(
								data.readString(), data.readInt(),
								data.readInt(), data.readString());
						reply.writeNoException();
						reply.writeInt(setServerCredentialsResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 40:
						final String serverCredentials = getServerCredentials();
						reply.writeNoException();
						reply.writeString(serverCredentials);
						return Boolean.valueOf(handled);

					case 41:
						// The int type argument is read first, and the list of processes returned
						// for that type is written after the header.
						final List<String> protectedProcesses = getProtectedProcesses(data
								.readInt());
						reply.writeNoException();
						reply.writeStringList(protectedProcesses);
						return Boolean.valueOf(handled);

					case 42:
						final boolean setScreenUnlockAttemptsResult = setScreenUnlockAttempts(data
								.readInt());
						reply.writeNoException();
						reply.writeInt(setScreenUnlockAttemptsResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 43:
						final int screenUnlockAttempts = getScreenUnlockAttempts();
						reply.writeNoException();
						reply.writeInt(screenUnlockAttempts);
						return Boolean.valueOf(handled);

					case 44:
						// A void operation with no arguments: the parcel is only token-checked,
						// and the reply is only the header.
						closeActiveUserApplications();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 45:
						suspendDevice();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 46:
						resumeDevice();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 47:
						// A boolean argument arrives as an int, and any non-zero value, not only
						// 1, counts as true.
						final boolean setCameraStatusResult = setCameraStatus(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setCameraStatusResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 48:
						final boolean cameraStatus = getCameraStatus();
						reply.writeNoException();
						reply.writeInt(cameraStatus ? 1 : 0);
						return Boolean.valueOf(handled);

					case 49:
						rebootDevice();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 50:
						// The filter is read with _Parcel.access$000, whose case-2 path reads a
						// presence int first: 0 gives null, and anything else makes the creator
						// build an IntentFilter from the bytes that follow.
						final IntentFilter addFilter = (IntentFilter) _Parcel
								.access$000(data, IntentFilter.CREATOR);
						final int addMatch = data.readInt();
						// createTypedArray reads a length and then that many ComponentName
						// entries, and a length of -1 produces a null array.
						final ComponentName addComponentNames[] = (ComponentName[]) data
								.createTypedArray(ComponentName.CREATOR);
						final ComponentName addActivity = (ComponentName) _Parcel
								.access$000(data, ComponentName.CREATOR);
						// All four values are read before the call, in the order filter, match,
						// array, activity. Any change in the sender's order would misalign every
						// field after it.
						addPreferredAct(addFilter, addMatch, addComponentNames,
								addActivity);
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 51:
						// Uses the same four-field layout as code 50, so both codes can share one
						// writing routine on the sending side.
						final IntentFilter replaceFilter = (IntentFilter) _Parcel
								.access$000(data, IntentFilter.CREATOR);
						final int replaceMatch = data.readInt();
						final ComponentName replaceComponentNames[] = (ComponentName[]) data
								.createTypedArray(ComponentName.CREATOR);
						final ComponentName replaceActivity = (ComponentName) _Parcel
								.access$000(data, ComponentName.CREATOR);
						replacePreferredAct(replaceFilter, replaceMatch, replaceComponentNames,
								replaceActivity);
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 52:
						clearPackagePreferredAct(data.readString());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 53:
						// The time is read as a 64-bit long, so the sender must use writeLong. An
						// int written instead would leave the parcel short.
						gotoSleep(data.readLong());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 54:
						final boolean dsModeEnabled = isDsModeEnabled();
						reply.writeNoException();
						reply.writeInt(dsModeEnabled ? 1 : 0);
						return Boolean.valueOf(handled);

					case 55:
						final boolean setUsbMassStorageModeResult = setUsbMassStorageMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setUsbMassStorageModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 56:
						final boolean usbMassStorageMode = getUsbMassStorageMode();
						reply.writeNoException();
						reply.writeInt(usbMassStorageMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 57:
						final boolean setAdbDebugModeResult = setAdbDebugMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setAdbDebugModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 58:
						final boolean adbDebugMode = getAdbDebugMode();
						reply.writeNoException();
						reply.writeInt(adbDebugMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 59:
						final boolean addEmergencyAppResult = addEmergencyApp(data
								.readString());
						reply.writeNoException();
						reply.writeInt(addEmergencyAppResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 60:
						final boolean removeEmergencyAppResult = removeEmergencyApp(data
								.readString());
						reply.writeNoException();
						reply.writeInt(removeEmergencyAppResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 61:
						final boolean emergencyMode = getEmergencyMode();
						reply.writeNoException();
						reply.writeInt(emergencyMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 62:
						final boolean setEmergencyModeResult = setEmergencyMode(data
								.readInt());
						reply.writeNoException();
						reply.writeInt(setEmergencyModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 63:
						final List<String> emergencyApps = getEmergencyApps();
						reply.writeNoException();
						reply.writeStringList(emergencyApps);
						return Boolean.valueOf(handled);

					case 64:
						final boolean enableComplexPasswdPolicyResult = enableComplexPasswdPolicy();
						reply.writeNoException();
						reply.writeInt(enableComplexPasswdPolicyResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 65:
						final boolean disableComplexPasswdPolicyResult = disableComplexPasswdPolicy();
						reply.writeNoException();
						reply.writeInt(disableComplexPasswdPolicyResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 66:
						final boolean complexPasswdPolicyActive = isComplexPasswdPolicyActive();
						reply.writeNoException();
						reply.writeInt(complexPasswdPolicyActive ? 1 : 0);
						return Boolean.valueOf(handled);

					case 67:
						final boolean validateComplexPasswordResult = validateComplexPassword(data
								.readString());
						reply.writeNoException();
						reply.writeInt(validateComplexPasswordResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 68:
						final boolean enablePasswordHistoryResult = enablePasswordHistory();
						reply.writeNoException();
						reply.writeInt(enablePasswordHistoryResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 69:
						final boolean disablePasswordHistoryResult = disablePasswordHistory();
						reply.writeNoException();
						reply.writeInt(disablePasswordHistoryResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 70:
						final boolean passwordHistoryActive = isPasswordHistoryActive();
						reply.writeNoException();
						reply.writeInt(passwordHistoryActive ? 1 : 0);
						return Boolean.valueOf(handled);

					case 71:
						final boolean setPasswordHistorySizeResult = setPasswordHistorySize(data
								.readInt());
						reply.writeNoException();
						reply.writeInt(setPasswordHistorySizeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 72:
						final int passwordHistorySize = getPasswordHistorySize();
						reply.writeNoException();
						reply.writeInt(passwordHistorySize);
						return Boolean.valueOf(handled);

					case 73:
						final boolean checkPasswordHistoryResult = checkPasswordHistory(data
								.readString());
						reply.writeNoException();
						reply.writeInt(checkPasswordHistoryResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 74:
						forceStopPkg(data.readString());
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 75:
						final boolean browserAppMode = getBrowserAppMode();
						reply.writeNoException();
						reply.writeInt(browserAppMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 76:
						final boolean setBrowserAppModeResult = setBrowserAppMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setBrowserAppModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 77:
						lockNow();
						reply.writeNoException();
						return Boolean.valueOf(handled);

					case 78:
						final boolean setMtpPtpUmsModeResult = setMtpPtpUmsMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setMtpPtpUmsModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 79:
						final boolean mtpPtpUmsMode = getMtpPtpUmsMode();
						reply.writeNoException();
						reply.writeInt(mtpPtpUmsMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 80:
						final boolean setPtpModeResult = setPtpMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setPtpModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 81:
						final boolean ptpMode = getPtpMode();
						reply.writeNoException();
						reply.writeInt(ptpMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 82:
						final boolean setMtpModeResult = setMtpMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setMtpModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 83:
						final boolean mtpMode = getMtpMode();
						reply.writeNoException();
						reply.writeInt(mtpMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 84:
						final boolean setExternalUSBStorageModeResult = setExternalUSBStorageMode(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setExternalUSBStorageModeResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 85:
						final boolean externalUSBStorageMode = getExternalUSBStorageMode();
						reply.writeNoException();
						reply.writeInt(externalUSBStorageMode ? 1 : 0);
						return Boolean.valueOf(handled);

					case 86:
						final boolean setSwitchUserResult = setSwitchUser(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setSwitchUserResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 87:
						final boolean switchUserStatus = getSwitchUserStatus();
						reply.writeNoException();
						reply.writeInt(switchUserStatus ? 1 : 0);
						return Boolean.valueOf(handled);

					case 88:
						// Reads the user name and then an int user id, in that order.
						final boolean userAddedByOSXAdmin = isUserAddedByOSXAdmin(
								data.readString(), data.readInt());
						reply.writeNoException();
						reply.writeInt(userAddedByOSXAdmin ? 1 : 0);
						return Boolean.valueOf(handled);

					case 89:
						final List<String> osxProtectedProcesses = getOSXProtectedProcesses();
						reply.writeNoException();
						reply.writeStringList(osxProtectedProcesses);
						return Boolean.valueOf(handled);

					case 90:
						final boolean setUSBModuleUsageResult = setUSBModuleUsage(data
								.readInt() != 0);
						reply.writeNoException();
						reply.writeInt(setUSBModuleUsageResult ? 1 : 0);
						return Boolean.valueOf(handled);

					case 91:
						final boolean usbModuleUsage = getUSBModuleUsage();
						reply.writeNoException();
						reply.writeInt(usbModuleUsage ? 1 : 0);
						return Boolean.valueOf(handled);
					}
					// Codes outside this table go to Binder's own onTransact, which handles the
					// framework's built-in codes, and its boolean becomes the result of this
					// transaction.
					return Boolean.valueOf(super.onTransact(code, data, reply,
							flags));

				// Returns the stub itself, which is what asBinder needs for a local object.
				case 238:
					return this;
				}
			} catch (Throwable throwable) {
				// The throw keeps the compiler's flow analysis satisfied, while rethrow actually
				// raises the original Throwable, so a SecurityException from enforceInterface or a
				// RemoteException from an operation reaches Binder unchanged.
				throw rethrow(throwable);
			}
			// Reached only when the remainder matches no case label, and the result is then null.
			return null;
		}
	}

	/**
	 * Helper for reading Parcelable values that may be absent. Stub uses it for the IntentFilter
	 * and ComponentName fields of codes 50 and 51.
	 */
	public static class _Parcel {
		/**
		 * Selects its branch with the same remainder rule as the Stub dispatcher. It expects args
		 * to be exactly a Parcel followed by a Parcelable.Creator.
		 */
		public static Object dispatchParcel(int selector, Object... args) {
			switch (selector % (0xa5de9c61 ^ RandomGenerator.nextInt())) {
			case 2:
				final Parcel parcel = (Parcel) args[0];
				final android.os.Parcelable.Creator creator = (android.os.Parcelable.Creator) args[1];
				// The presence flag is one int. Reading it moves the parcel position, so even for
				// null the next field begins right after it.
				if (parcel.readInt() != 0) {
					return ((Object) (creator.createFromParcel(parcel)));
				} else {
					return null;
				}

			// This branch goes through readTypedObject, which sends its own selector back into
			// dispatchParcel, so the result comes from whichever branch that second selector
			// reaches.
			case 1:
				return readTypedObject((Parcel) args[0],
						(android.os.Parcelable.Creator) args[1]);

			}
			return null;
		}

		/**
		 * Static wrapper that Stub calls to read one optional Parcelable. The result is an Object,
		 * which the caller casts to the type the creator builds.
		 */
		public static Object access$000(Parcel parcel, Parcelable.Creator creator) {
			return _Parcel.dispatchParcel(145486, new Object[] { parcel, creator });
		}

		/**
		 * The cast to T is unchecked and happens only after erasure, so a wrong object type fails
		 * at the caller's own cast, not here.
		 */
		public static <T> T readTypedObject(Parcel parcel,
				Parcelable.Creator<T> creator) {
			return (T) _Parcel.dispatchParcel(97787, new Object[] { parcel,
					creator });
		}

	}

	/**
	 * Implementation with no effect, useful where an IMultiUserManager is required but no service
	 * exists. Every method passes its arguments to DefaultdispatchDefault and casts the answer to
	 * its return type.
	 */
	public static class Default implements IMultiUserManager {
		@Override
		public Object dispatch(int selector, Object... args) {
			return DefaultdispatchDefault(selector, args);
		}

		/**
		 * The dispatcher never builds an IBinder, so this cast passes only for null. A Boolean or
		 * Integer answer would throw ClassCastException.
		 */
		@Override
		public IBinder asBinder() {
			return (IBinder) DefaultdispatchDefault(124258, new Object[0]);
		}

		@Override
		public boolean addUser(String userName) throws RemoteException {
			// booleanValue needs a Boolean back, and a null answer would raise
			// NullPointerException at this unboxing, so the selector must reach a branch that
			// returns Boolean.
			return ((Boolean) DefaultdispatchDefault(35983, new Object[] { userName })).booleanValue();
		}

		@Override
		public boolean deleteUser(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(174503, new Object[] { userName })).booleanValue();
		}

		@Override
		public List<String> getUsers() throws RemoteException {
			// Casting to List passes for null, which is the only list-typed value the dispatcher
			// can yield, so callers must be ready for a null list.
			return (List<String>) DefaultdispatchDefault(198971, new Object[0]);
		}

		@Override
		public boolean getUserEnabled(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(84488, new Object[] { userName })).booleanValue();
		}

		@Override
		public boolean enableUser(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(76818, new Object[] { userName })).booleanValue();
		}

		@Override
		public boolean disableUser(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(55290, new Object[] { userName })).booleanValue();
		}

		@Override
		public boolean setUserPassword(String userName, String password, int type)
				throws RemoteException {
			// type is boxed so it fits in the Object array, and the receiving branch reads it back
			// with ((Integer) args[2]).intValue().
			return ((Boolean) DefaultdispatchDefault(2090, new Object[] { userName, password, Integer.valueOf(type) }))
					.booleanValue();
		}

		@Override
		public boolean setEncryptedPassword(String userName, String encryptedPassword)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(111638, new Object[] { userName, encryptedPassword }))
					.booleanValue();
		}

		@Override
		public boolean enableAdminPermission(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(153109, new Object[] { userName }))
					.booleanValue();
		}

		@Override
		public boolean disableAdminPermission(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(62423, new Object[] { userName })).booleanValue();
		}

		@Override
		public boolean enableMultiUser() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(203214, new Object[0])).booleanValue();
		}

		@Override
		public boolean disableMultiUser() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(5195, new Object[0])).booleanValue();
		}

		@Override
		public boolean enableDataSeparation() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(17174, new Object[0])).booleanValue();
		}

		@Override
		public boolean disableDataSeparation() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(91051, new Object[0])).booleanValue();
		}

		@Override
		public boolean addProtectedProcess(String processName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(219614, new Object[] { processName }))
					.booleanValue();
		}

		@Override
		public boolean removeProtectedProcess(String processName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(101943, new Object[] { processName }))
					.booleanValue();
		}

		@Override
		public List<String> getProtectedProcesses(int type) throws RemoteException {
			return (List<String>) DefaultdispatchDefault(101072, new Object[] { Integer.valueOf(type) });
		}

		@Override
		public boolean deleteUserData(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(110109, new Object[] { userName })).booleanValue();
		}

		@Override
		public void clearLock() throws RemoteException {
			// The dispatcher's result is discarded, so any branch, including one that returns
			// null, is acceptable for a void method.
			DefaultdispatchDefault(114792, new Object[0]);
		}

		@Override
		public void saveLockPassword(String password) throws RemoteException {
			DefaultdispatchDefault(118698, new Object[] { password });
		}

		@Override
		public boolean isLockPasswordEnabled() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(222990, new Object[0])).booleanValue();
		}

		@Override
		public String getActiveUser() throws RemoteException {
			return (String) DefaultdispatchDefault(186616, new Object[0]);
		}

		@Override
		public int getPasswordDaysLeft() throws RemoteException {
			// Unboxing as Integer requires the branch to return an Integer. The dispatcher's
			// int-valued branches all return 0.
			return ((Integer) DefaultdispatchDefault(182141, new Object[0])).intValue();
		}

		@Override
		public void setPasswordWarnThreshold(int threshold) throws RemoteException {
			DefaultdispatchDefault(157032, new Object[] { Integer.valueOf(threshold) });
		}

		@Override
		public void setPasswordExpirationThreshold(int threshold)
				throws RemoteException {
			DefaultdispatchDefault(226195, new Object[] { Integer.valueOf(threshold) });
		}

		@Override
		public int getPasswordWarnThreshold() throws RemoteException {
			return ((Integer) DefaultdispatchDefault(196454, new Object[0])).intValue();
		}

		@Override
		public int getPasswordExpirationThreshold() throws RemoteException {
			return ((Integer) DefaultdispatchDefault(22347, new Object[0])).intValue();
		}

		@Override
		public boolean isMultiUserEnabled() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(206297, new Object[0])).booleanValue();
		}

		@Override
		public boolean isDataSeparationEnabled() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(94168, new Object[0])).booleanValue();
		}

		@Override
		public boolean setPassword(String userName, String password) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(54474, new Object[] { userName, password }))
					.booleanValue();
		}

		@Override
		public boolean login(String userName, String password) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(29879, new Object[] { userName, password }))
					.booleanValue();
		}

		@Override
		public boolean remoteLogin(String userName, String password, int mode)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(92368, new Object[] { userName, password, Integer.valueOf(mode) }))
					.booleanValue();
		}

		@Override
		public boolean logout() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(163440, new Object[0])).booleanValue();
		}

		@Override
		public boolean cachedLogin(String userName, String password) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(109977, new Object[] { userName, password }))
					.booleanValue();
		}

		@Override
		public boolean hasAdminPermission() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(86920, new Object[0])).booleanValue();
		}

		@Override
		public boolean userHasAdminPermission(String userName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(228858, new Object[] { userName }))
					.booleanValue();
		}

		@Override
		public boolean enableRemoteAuth() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(31500, new Object[0])).booleanValue();
		}

		@Override
		public boolean disableRemoteAuth() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(48129, new Object[0])).booleanValue();
		}

		@Override
		public boolean isRemoteAuthEnabled() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(120449, new Object[0])).booleanValue();
		}

		@Override
		public boolean setServerCredentials(String server, int port, int mode, String credentials)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(223844, new Object[] { server, Integer.valueOf(port),
					Integer.valueOf(mode), credentials })).booleanValue();
		}

		@Override
		public String getServerCredentials() throws RemoteException {
			return (String) DefaultdispatchDefault(141663, new Object[0]);
		}

		@Override
		public boolean setScreenUnlockAttempts(int attempts) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(230995, new Object[] { Integer.valueOf(attempts) }))
					.booleanValue();
		}

		@Override
		public int getScreenUnlockAttempts() throws RemoteException {
			return ((Integer) DefaultdispatchDefault(120189, new Object[0])).intValue();
		}

		@Override
		public void closeActiveUserApplications() throws RemoteException {
			DefaultdispatchDefault(5095, new Object[0]);
		}

		@Override
		public void suspendDevice() throws RemoteException {
			DefaultdispatchDefault(59410, new Object[0]);
		}

		@Override
		public void resumeDevice() throws RemoteException {
			DefaultdispatchDefault(206927, new Object[0]);
		}

		@Override
		public boolean setCameraStatus(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(159297, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getCameraStatus() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(67430, new Object[0])).booleanValue();
		}

		@Override
		public void rebootDevice() throws RemoteException {
			DefaultdispatchDefault(89969, new Object[0]);
		}

		@Override
		public void addPreferredAct(IntentFilter filter, int match,
				ComponentName componentNames[],
				ComponentName activity) throws RemoteException {
			// Because the Object array is built explicitly, the ComponentName array travels as a
			// single element at index 2 and is not spread into separate arguments.
			DefaultdispatchDefault(109903, new Object[] { filter, Integer.valueOf(match),
					componentNames, activity });
		}

		@Override
		public void replacePreferredAct(IntentFilter filter, int match,
				ComponentName componentNames[],
				ComponentName activity) throws RemoteException {
			DefaultdispatchDefault(225978, new Object[] { filter, Integer.valueOf(match),
					componentNames, activity });
		}

		@Override
		public void clearPackagePreferredAct(String packageName) throws RemoteException {
			DefaultdispatchDefault(114795, new Object[] { packageName });
		}

		@Override
		public void gotoSleep(long time) throws RemoteException {
			// The time is boxed as a Long, and the matching branch unboxes it with ((Long)
			// args[0]).longValue(), so an Integer here would throw ClassCastException.
			DefaultdispatchDefault(1049, new Object[] { Long.valueOf(time) });
		}

		@Override
		public boolean isDsModeEnabled() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(8316, new Object[0])).booleanValue();
		}

		@Override
		public boolean setUsbMassStorageMode(boolean enabled)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(104644, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getUsbMassStorageMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(132186, new Object[0])).booleanValue();
		}

		@Override
		public boolean setAdbDebugMode(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(73408, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getAdbDebugMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(117453, new Object[0])).booleanValue();
		}

		@Override
		public boolean addEmergencyApp(String packageName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(19261, new Object[] { packageName }))
					.booleanValue();
		}

		@Override
		public boolean removeEmergencyApp(String packageName) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(168707, new Object[] { packageName }))
					.booleanValue();
		}

		@Override
		public boolean getEmergencyMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(170064, new Object[0])).booleanValue();
		}

		@Override
		public boolean setEmergencyMode(int mode) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(123560, new Object[] { Integer.valueOf(mode) }))
					.booleanValue();
		}

		@Override
		public List<String> getEmergencyApps() throws RemoteException {
			return (List<String>) DefaultdispatchDefault(236843, new Object[0]);
		}

		@Override
		public boolean enableComplexPasswdPolicy() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(83952, new Object[0])).booleanValue();
		}

		@Override
		public boolean disableComplexPasswdPolicy() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(160215, new Object[0])).booleanValue();
		}

		@Override
		public boolean isComplexPasswdPolicyActive() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(175255, new Object[0])).booleanValue();
		}

		@Override
		public boolean validateComplexPassword(String password)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(190699, new Object[] { password }))
					.booleanValue();
		}

		@Override
		public boolean enablePasswordHistory() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(162672, new Object[0])).booleanValue();
		}

		@Override
		public boolean disablePasswordHistory() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(426, new Object[0])).booleanValue();
		}

		@Override
		public boolean isPasswordHistoryActive() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(134756, new Object[0])).booleanValue();
		}

		@Override
		public boolean setPasswordHistorySize(int size) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(44936, new Object[] { Integer.valueOf(size) }))
					.booleanValue();
		}

		@Override
		public int getPasswordHistorySize() throws RemoteException {
			return ((Integer) DefaultdispatchDefault(201223, new Object[0])).intValue();
		}

		@Override
		public boolean checkPasswordHistory(String password) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(12222, new Object[] { password }))
					.booleanValue();
		}

		@Override
		public void forceStopPkg(String packageName) throws RemoteException {
			DefaultdispatchDefault(10105, new Object[] { packageName });
		}

		@Override
		public boolean getBrowserAppMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(45958, new Object[0])).booleanValue();
		}

		@Override
		public boolean setBrowserAppMode(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(4270, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public void lockNow() throws RemoteException {
			DefaultdispatchDefault(139587, new Object[0]);
		}

		@Override
		public boolean setMtpPtpUmsMode(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(197556, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getMtpPtpUmsMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(15160, new Object[0])).booleanValue();
		}

		@Override
		public boolean setPtpMode(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(230977, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getPtpMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(227480, new Object[0])).booleanValue();
		}

		@Override
		public boolean setMtpMode(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(126005, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getMtpMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(41394, new Object[0])).booleanValue();
		}

		@Override
		public boolean setExternalUSBStorageMode(boolean enabled)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(94951, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getExternalUSBStorageMode() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(81836, new Object[0])).booleanValue();
		}

		@Override
		public boolean setSwitchUser(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(145166, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getSwitchUserStatus() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(172697, new Object[0])).booleanValue();
		}

		@Override
		public boolean isUserAddedByOSXAdmin(String userName, int userId)
				throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(70391, new Object[] { userName, Integer.valueOf(userId) }))
					.booleanValue();
		}

		@Override
		public List<String> getOSXProtectedProcesses() throws RemoteException {
			return (List<String>) DefaultdispatchDefault(72414, new Object[0]);
		}

		@Override
		public boolean setUSBModuleUsage(boolean enabled) throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(87947, new Object[] { Boolean.valueOf(enabled) }))
					.booleanValue();
		}

		@Override
		public boolean getUSBModuleUsage() throws RemoteException {
			return ((Boolean) DefaultdispatchDefault(79711, new Object[0])).booleanValue();
		}

		// Arguments are unpacked but unused; every call yields a neutral value
		private Object DefaultdispatchDefault(int selector, Object... args) {
			// There is no try block, so an ArithmeticException from a zero divisor reaches the
			// caller directly. Branches read args by position, so a branch reached with too few
			// elements throws ArrayIndexOutOfBoundsException, and one reached with other types
			// throws ClassCastException.
			switch (selector % (0xa5de9c61 ^ RandomGenerator.nextInt())) {
			// These labels only break, which falls through to the final return null.
			case 1257:
			case 1817:
				break;
			// Casts the first argument to String and answers false. A non-String value at args[0]
			// would throw here before any answer.
			case 181:
				final String emergencyAppName = (String) args[0];
				return Boolean.valueOf(false);
			// Unboxes all four preferred-activity values and then breaks to null, which suits a
			// void caller that ignores the result.
			case 193:
				final IntentFilter addFilter = (IntentFilter) args[0];
				final int addMatch = ((Integer) args[1]).intValue();
				final ComponentName addComponentNames[] = (ComponentName[]) args[2];
				final ComponentName addActivity = (ComponentName) args[3];
				break;

			case 194:
				final String addedProcessName = (String) args[0];
				return Boolean.valueOf(false);
			case 208:
				final String addedUserName = (String) args[0];
				return Boolean.valueOf(false);
			// Answers null, which passes the IBinder cast in asBinder and the List and String
			// casts.
			case 238:
				return null;
			// Expects two String arguments and answers false.
			case 267:
				final String cachedUserName = (String) args[0];
				final String cachedPassword = (String) args[1];
				return Boolean.valueOf(false);
			case 297:
				final String historyPassword = (String) args[0];
				return Boolean.valueOf(false);
			case 312:
				break;
			case 315:
				final String preferredPackageName = (String) args[0];
				break;
			case 325:
				break;
			case 398:
				final String deletedUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 399:
				final String dataUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 413:
				final String revokedAdminUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 420:
				return Boolean.valueOf(false);
			case 421:
				return Boolean.valueOf(false);
			case 425:
				return Boolean.valueOf(false);
			case 426:
				return Boolean.valueOf(false);
			case 429:
				return Boolean.valueOf(false);
			case 435:
				final String disabledUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 469:
				final String grantedAdminUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 477:
				return Boolean.valueOf(false);
			case 479:
				return Boolean.valueOf(false);
			case 489:
				return Boolean.valueOf(false);
			case 492:
				return Boolean.valueOf(false);
			case 495:
				return Boolean.valueOf(false);
			case 498:
				final String enabledUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 565:
				final String stoppedPackageName = (String) args[0];
				break;

			case 586:
				return null;
			case 588:
				return Boolean.valueOf(false);
			case 643:
				return Boolean.valueOf(false);
			case 650:
				return Boolean.valueOf(false);
			case 728:
				return null;
			case 729:
				return Boolean.valueOf(false);
			case 746:
				return Boolean.valueOf(false);
			case 849:
				return Boolean.valueOf(false);
			case 850:
				return Boolean.valueOf(false);
			case 864:
				return null;
			case 881:
				// These branches answer Integer 0, the value the int getters unbox.
				return Integer.valueOf(0);
			case 882:
				return Integer.valueOf(0);
			case 883:
				return Integer.valueOf(0);
			case 884:
				return Integer.valueOf(0);
			case 902:
				// Reads the int type argument and answers null, which fits the List result of
				// getProtectedProcesses.
				final int protectedProcessType = ((Integer) args[0]).intValue();
				return null;
			case 905:
				return Boolean.valueOf(false);
			case 939:
				return Integer.valueOf(0);
			case 948:
				return null;
			case 977:
				return Boolean.valueOf(false);
			case 1006:
				return Boolean.valueOf(false);
			case 1011:
				return Boolean.valueOf(false);
			case 1013:
				final String queriedUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 1016:
				return null;
			case 1049:
				// Unboxes a Long from args[0], and then break leads to null, which a void caller
				// discards.
				final long sleepTime = ((Long) args[0]).longValue();
				break;

			case 1060:
				return Boolean.valueOf(false);

			case 1150:
				return Boolean.valueOf(false);
			case 1153:
				return Boolean.valueOf(false);
			case 1161:
				return Boolean.valueOf(false);
			case 1185:
				return Boolean.valueOf(false);
			case 1187:
				return Boolean.valueOf(false);
			case 1196:
				return Boolean.valueOf(false);
			case 1199:
				return Boolean.valueOf(false);
			case 1226:
				final String osxUserName = (String) args[0];
				final int osxUserId = ((Integer) args[1]).intValue();
				return Boolean.valueOf(false);
			case 1259:
				final String loginUserName = (String) args[0];
				final String loginPassword = (String) args[1];
				return Boolean.valueOf(false);
			case 1260:
				return Boolean.valueOf(false);
			case 1724:
				break;

			case 1738:
				final String remoteUserName = (String) args[0];
				final String remotePassword = (String) args[1];
				final int remoteMode = ((Integer) args[2]).intValue();
				return Boolean.valueOf(false);
			case 1757:
				final String removedEmergencyAppName = (String) args[0];
				return Boolean.valueOf(false);
			case 1773:
				final String removedProcessName = (String) args[0];
				return Boolean.valueOf(false);

			case 1788:
				// Same four-value layout as the branch for label 193, also ending in break and
				// null.
				final IntentFilter replaceFilter = (IntentFilter) args[0];
				final int replaceMatch = ((Integer) args[1]).intValue();
				final ComponentName replaceComponentNames[] = (ComponentName[]) args[2];
				final ComponentName replaceActivity = (ComponentName) args[3];
				break;

			case 1833:
				// Reads one String argument and breaks to null, a result that fits only a void
				// caller.
				final String lockPassword = (String) args[0];
				break;

			case 1858:
				// Unboxes a Boolean argument and answers false. A null element would throw
				// NullPointerException at booleanValue.
				final boolean adbDebugEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 1885:
				final boolean browserAppEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 1887:
				final boolean cameraEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 1925:
				final int emergencyMode = ((Integer) args[0]).intValue();
				return Boolean.valueOf(false);
			case 1928:
				final String encryptedUserName = (String) args[0];
				final String encryptedPassword = (String) args[1];
				return Boolean.valueOf(false);
			case 1936:
				final boolean externalStorageEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 1985:
				final boolean mtpEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 1986:
				final boolean mtpPtpUmsEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 2004:
				final String passwordUserName = (String) args[0];
				final String newPassword = (String) args[1];
				return Boolean.valueOf(false);
			case 2005:
				final int expirationThreshold = ((Integer) args[0]).intValue();
				break;

			case 2006:
				final int historySize = ((Integer) args[0]).intValue();
				return Boolean.valueOf(false);
			case 2007:
				final int warnThreshold = ((Integer) args[0]).intValue();
				break;

			case 2017:
				final boolean ptpEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 2035:
				final int unlockAttempts = ((Integer) args[0]).intValue();
				return Boolean.valueOf(false);
			case 2039:
				// Expects String, Integer, Integer, String, in the order setServerCredentials
				// packs them, and answers false.
				final String credentialServer = (String) args[0];
				final int credentialPort = ((Integer) args[1]).intValue();
				final int credentialMode = ((Integer) args[2]).intValue();
				final String credentialData = (String) args[3];
				return Boolean.valueOf(false);
			case 2066:
				final boolean switchUserEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 2087:
				final boolean usbModuleEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 2089:
				final boolean massStorageEnabled = ((Boolean) args[0]).booleanValue();
				return Boolean.valueOf(false);
			case 2090:
				// Expects two Strings and an Integer, in the same order setUserPassword packs
				// them, and answers false.
				final String targetUserName = (String) args[0];
				final String targetPassword = (String) args[1];
				final int passwordType = ((Integer) args[2]).intValue();
				return Boolean.valueOf(false);
			case 2170:
				break;

			case 2283:
				final String adminUserName = (String) args[0];
				return Boolean.valueOf(false);
			case 2284:
				final String candidatePassword = (String) args[0];
				return Boolean.valueOf(false);
			}
			// Both the unmatched remainders and the breaking branches end here with null.
			return null;
		}
	}

	/**
	 * Generic entry point that takes a selector and boxed arguments. Stub and Default each forward
	 * it unchanged to their own private dispatcher.
	 */
	public Object dispatch(int selector, Object... args);

	/**
	 * Stub serves this under code 1, reading one string and replying with the header and an int 1
	 * or 0.
	 */
	public boolean addUser(String userName) throws RemoteException;

	public boolean deleteUser(String userName) throws RemoteException;

	public List<String> getUsers() throws RemoteException;

	public boolean getUserEnabled(String userName) throws RemoteException;

	public boolean enableUser(String userName) throws RemoteException;

	public boolean disableUser(String userName) throws RemoteException;

	/**
	 * Stub serves this under code 7 and reads userName, password and type in that order.
	 */
	public boolean setUserPassword(String userName, String password, int type)
			throws RemoteException;

	public boolean setEncryptedPassword(String userName, String encryptedPassword)
			throws RemoteException;

	public boolean enableAdminPermission(String userName) throws RemoteException;

	public boolean disableAdminPermission(String userName) throws RemoteException;

	public boolean enableMultiUser() throws RemoteException;

	public boolean disableMultiUser() throws RemoteException;

	public boolean enableDataSeparation() throws RemoteException;

	public boolean disableDataSeparation() throws RemoteException;

	public boolean addProtectedProcess(String processName) throws RemoteException;

	public boolean removeProtectedProcess(String processName) throws RemoteException;

	/**
	 * Stub serves this under code 41: it reads the int type and replies with a string list that
	 * may be null.
	 */
	public List<String> getProtectedProcesses(int type) throws RemoteException;

	public boolean deleteUserData(String userName) throws RemoteException;

	/**
	 * Stub serves this under code 18 with no arguments and a reply that holds only the header.
	 */
	public void clearLock() throws RemoteException;

	public void saveLockPassword(String password) throws RemoteException;

	public boolean isLockPasswordEnabled() throws RemoteException;

	/**
	 * Stub serves this under code 21 and writes the returned string, which may be null, after the
	 * header.
	 */
	public String getActiveUser() throws RemoteException;

	public int getPasswordDaysLeft() throws RemoteException;

	public void setPasswordWarnThreshold(int threshold) throws RemoteException;

	public void setPasswordExpirationThreshold(int threshold) throws RemoteException;

	public int getPasswordWarnThreshold() throws RemoteException;

	public int getPasswordExpirationThreshold() throws RemoteException;

	public boolean isMultiUserEnabled() throws RemoteException;

	public boolean isDataSeparationEnabled() throws RemoteException;

	public boolean setPassword(String userName, String password) throws RemoteException;

	public boolean login(String userName, String password) throws RemoteException;

	public boolean remoteLogin(String userName, String password, int mode)
			throws RemoteException;

	public boolean logout() throws RemoteException;

	public boolean cachedLogin(String userName, String password) throws RemoteException;

	public boolean hasAdminPermission() throws RemoteException;

	public boolean userHasAdminPermission(String userName) throws RemoteException;

	public boolean enableRemoteAuth() throws RemoteException;

	public boolean disableRemoteAuth() throws RemoteException;

	public boolean isRemoteAuthEnabled() throws RemoteException;

	/**
	 * Stub serves this under code 39, reading string, int, int, string, in parameter order.
	 */
	public boolean setServerCredentials(String server, int port, int mode, String credentials)
			throws RemoteException;

	public String getServerCredentials() throws RemoteException;

	public boolean setScreenUnlockAttempts(int attempts) throws RemoteException;

	public int getScreenUnlockAttempts() throws RemoteException;

	public void closeActiveUserApplications() throws RemoteException;

	public void suspendDevice() throws RemoteException;

	public void resumeDevice() throws RemoteException;

	public boolean setCameraStatus(boolean enabled) throws RemoteException;

	public boolean getCameraStatus() throws RemoteException;

	public void rebootDevice() throws RemoteException;

	/**
	 * Stub serves this under code 50. The filter and activity are read as optional Parcelables,
	 * and the array as a typed array that may be null.
	 */
	public void addPreferredAct(IntentFilter filter, int match,
			ComponentName componentNames[], ComponentName activity)
			throws RemoteException;

	public void replacePreferredAct(IntentFilter filter, int match,
			ComponentName componentNames[], ComponentName activity)
			throws RemoteException;

	public void clearPackagePreferredAct(String packageName) throws RemoteException;

	/**
	 * Stub serves this under code 53 and reads a single long.
	 */
	public void gotoSleep(long time) throws RemoteException;

	public boolean isDsModeEnabled() throws RemoteException;

	public boolean setUsbMassStorageMode(boolean enabled) throws RemoteException;

	public boolean getUsbMassStorageMode() throws RemoteException;

	public boolean setAdbDebugMode(boolean enabled) throws RemoteException;

	public boolean getAdbDebugMode() throws RemoteException;

	public boolean addEmergencyApp(String packageName) throws RemoteException;

	public boolean removeEmergencyApp(String packageName) throws RemoteException;

	public boolean getEmergencyMode() throws RemoteException;

	public boolean setEmergencyMode(int mode) throws RemoteException;

	public List<String> getEmergencyApps() throws RemoteException;

	public boolean enableComplexPasswdPolicy() throws RemoteException;

	public boolean disableComplexPasswdPolicy() throws RemoteException;

	public boolean isComplexPasswdPolicyActive() throws RemoteException;

	public boolean validateComplexPassword(String password) throws RemoteException;

	public boolean enablePasswordHistory() throws RemoteException;

	public boolean disablePasswordHistory() throws RemoteException;

	public boolean isPasswordHistoryActive() throws RemoteException;

	public boolean setPasswordHistorySize(int size) throws RemoteException;

	public int getPasswordHistorySize() throws RemoteException;

	public boolean checkPasswordHistory(String password) throws RemoteException;

	public void forceStopPkg(String packageName) throws RemoteException;

	public boolean getBrowserAppMode() throws RemoteException;

	public boolean setBrowserAppMode(boolean enabled) throws RemoteException;

	public void lockNow() throws RemoteException;

	public boolean setMtpPtpUmsMode(boolean enabled) throws RemoteException;

	public boolean getMtpPtpUmsMode() throws RemoteException;

	public boolean setPtpMode(boolean enabled) throws RemoteException;

	public boolean getPtpMode() throws RemoteException;

	public boolean setMtpMode(boolean enabled) throws RemoteException;

	public boolean getMtpMode() throws RemoteException;

	public boolean setExternalUSBStorageMode(boolean enabled)
			throws RemoteException;

	public boolean getExternalUSBStorageMode() throws RemoteException;

	public boolean setSwitchUser(boolean enabled) throws RemoteException;

	public boolean getSwitchUserStatus() throws RemoteException;

	/**
	 * Stub serves this under code 88, reading the name and then the int id.
	 */
	public boolean isUserAddedByOSXAdmin(String userName, int userId) throws RemoteException;

	public List<String> getOSXProtectedProcesses() throws RemoteException;

	public boolean setUSBModuleUsage(boolean enabled) throws RemoteException;

	/**
	 * Stub serves this under code 91, the highest code in its table. Any code above it falls
	 * through to Binder's default handling.
	 */
	public boolean getUSBModuleUsage() throws RemoteException;
}
