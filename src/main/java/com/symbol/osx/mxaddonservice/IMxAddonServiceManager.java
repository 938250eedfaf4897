/*
 * Defines a Binder interface whose calls set or query device settings, plus a generic invoke
 * method that takes an integer selector and untyped arguments. Stub is the receiving side:
 * asBinder, onTransact and invoke all pass through one private dispatch that reduces the selector
 * by a modulus computed at run time and then picks a case. Its transaction case handles codes 1
 * through 190: it reads the arguments from the data Parcel, calls the matching abstract method and
 * writes the result into the reply. _Parcel supplies the nullable typed-object read used for
 * ComponentName and Signature arguments. Default answers calls locally with fixed values (false, 0
 * or null) through its own selector-driven dispatch.
 */
package com.symbol.osx.mxaddonservice;

import android.content.ComponentName;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.support.AppBootstrap;
import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;
import app.support.StateRegistry;
import app.support.XorShiftRandom;

import java.util.List;
import java.util.Map;

/**
 * Extends IInterface, so every implementation must supply asBinder. invoke is the only method here
 * without a RemoteException clause. It returns whatever the implementation's dispatch produces for
 * the selector, and that can be null.
 */
public interface IMxAddonServiceManager extends IInterface {
    /**
     * Callers of invoke must pass arguments in exactly the slot order and types that the reached
     * case casts to, because nothing here checks the count or the layout in advance.
     */
    Object invoke(int selector, Object... args);

    /**
     * Extends Binder, so the framework delivers incoming transactions to onTransact. It implements
     * the interface without defining the policy methods, so a concrete subclass must implement all
     * of them before a stub can be created. Each transaction case calls one of those abstract
     * methods on this object.
     */
    public static abstract class Stub extends Binder implements IMxAddonServiceManager {
        // Selectors are reduced by a runtime modulus before they pick a case
        private Object dispatch(int selector, Object... args) {
            // The whole body sits in one try block. Any throwable then leaves through rethrow
            // unchanged and is never wrapped, whether it is a RemoteException from an
            // implementation method or a ClassCastException from a mismatched args array.
            try {
                // result starts as this, so a reduced value of 238, which only breaks, hands back
                // the stub itself. A reduced value of 2 replaces result with the Boolean handled
                // flag, and any other value returns null before result is used.
                Object result = this;
                // If the xor ever gave zero, % would throw ArithmeticException. The catch below
                // would then rethrow it to whoever called dispatch.
                switch (selector % (0xa5de9c61 ^ RandomGenerator.size())) {
                    case 2:
                        {
                            // The slots arrive in onTransact's order: code, data, reply, flags.
                            // Unboxing code or flags from a null slot throws NullPointerException,
                            // and a wrongly typed slot throws ClassCastException before any data
                            // is read.
                            int code = (Integer) args[0];
                            Parcel data = (Parcel) args[1];
                            Parcel reply = (Parcel) args[2];
                            int flags = (Integer) args[3];
                            // This flag starts true and only the superclass fallback overwrites
                            // it. So every code handled in the switch below, and the descriptor
                            // query too, reports the transaction as consumed.
                            boolean handled = true;
                            // The cast to short keeps only the low 16 bits of each xor. When seed
                            // is later copied into an int it is sign extended, so a value whose
                            // top bit in those 16 is set becomes negative.
                            short seed = (short) (XorShiftRandom.next() ^ 0xffffd9ca);
                            // bias is drawn right after seed and is subtracted once per position
                            // just before mapping. seed is added into the accumulator and bias is
                            // taken away, with the per-position terms added in between.
                            short bias = (short) (XorShiftRandom.next() ^ 0xffff810d);
                            // Decode the interface descriptor
                            int[] chars = new int["".length()];
                            CharCursor cursor = new CharCursor("");
                            // length is both the next write index and a per-position term added
                            // into the accumulator. The same transform therefore sees a different
                            // shifted input at each position.
                            int length = 0;
                            while (cursor.hasNext()) {
                                int cp = cursor.next();
                                // A transform is chosen from each input value. Its offset supplies
                                // the delta added to the accumulator, and its map turns the
                                // finished number into the stored output value, so one transform
                                // object brackets each step.
                                CharTransform transform = CharTransform.of(cp);
                                int delta = transform.offset(cp);
                                // acc restarts from the sign-extended seed at every position
                                // rather than carrying over from the previous one. Each output
                                // value therefore depends only on its own input, its index and the
                                // two shorts.
                                int acc = seed;
                                int carry = length;
                                // This is addition by carry propagation: xor gives the sum without
                                // carries, and the shifted and gives the carries, repeated until
                                // no carry remains. For acc 5 and length 3: 6 with carry 2, then 4
                                // with carry 4, then 0 with carry 8, then 8 with carry 0, which is
                                // 5 plus 3.
                                while (carry != 0) {
                                    int tmp = acc ^ carry;
                                    carry = (acc & carry) << 1;
                                    acc = tmp;
                                }
                                // The same loop now adds delta, so acc ends as seed plus length
                                // plus delta, wrapping on int overflow. A negative delta needs no
                                // special case: in two's complement the carry is shifted left
                                // until it falls off bit 31, so the loop always ends.
                                while (delta != 0) {
                                    int tmp = acc ^ delta;
                                    delta = (acc & delta) << 1;
                                    acc = tmp;
                                }
                                // Subtracting bias completes the offset before map turns the
                                // number back into an output value. Because acc and bias are both
                                // ints here, the subtraction wraps instead of failing on overflow.
                                chars[length] = transform.map(acc - bias);
                                // Since (a & b) + (a | b) equals a + b, this line adds one to
                                // length. For length 2 it gives 0 + 3 = 3, and for length 3 it
                                // gives 1 + 3 = 4, so the index advances by one per position.
                                length = (length & 1) + (length | 1);
                            }
                            // Only the filled slots become the string. String(int[], int, int)
                            // treats them as code points and throws IllegalArgumentException for
                            // any value outside the valid code point range.
                            String descriptor = new String(chars, 0, length);
                            // The range 1 to 16777215 is the Binder span from the first to the
                            // last user call code, so only policy calls check the interface token.
                            // enforceInterface throws SecurityException when the token the client
                            // wrote differs from the computed descriptor. Unknown codes in that
                            // range are checked before they reach the superclass fallback.
                            if (code >= 1 && code <= 16777215) {
                                data.enforceInterface(descriptor);
                            }
                            // 1598968902 is IBinder.INTERFACE_TRANSACTION. For that code the else
                            // branch writes only the descriptor string, and handled stays true.
                            if (code != 1598968902) {
                                // This is always false, so each boolean read below comes down to
                                // whether the int read is nonzero. Any nonzero value, not only 1,
                                // means true.
                                boolean defaultFlag = false;
                                // Each case reads its arguments left to right, which is Java's
                                // order for evaluating arguments, then calls the abstract method.
                                // It writes the no-exception header and then the result, with
                                // booleans sent as int 1 or 0. If the method throws,
                                // writeNoException is skipped and the exception propagates through
                                // the catch.
                                switch (code) {
                                    case 1:
                                        {
                                            // Code 1 reads one int flag and answers with
                                            // blockFrontCamera's boolean, sent as 1 or 0.
                                            int blockFrontCamera = blockFrontCamera(data.readInt() != 0 ? true : defaultFlag)
                                                    ? 1 : 0;
                                            // The header goes before the payload. writeNoException
                                            // writes the zero marker that the client's
                                            // readException checks before it reads the int that
                                            // follows.
                                            reply.writeNoException();
                                            reply.writeInt(blockFrontCamera);
                                            break;
                                        }
                                    case 2:
                                        {
                                            // Code 2 reads nothing from data. The int status goes
                                            // into the reply unchanged, so its possible values are
                                            // whatever the implementation returns, not just 0 and
                                            // 1.
                                            int frontCameraStatus = getFrontCameraStatus();
                                            reply.writeNoException();
                                            reply.writeInt(frontCameraStatus);
                                            break;
                                        }
                                    case 3:
                                        {
                                            // Code 3 follows the same layout as code 1: one int
                                            // flag in, one int of 0 or 1 out.
                                            int blockBackCamera = blockBackCamera(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(blockBackCamera);
                                            break;
                                        }
                                    case 4:
                                        {
                                            // Code 4, like code 2, passes the implementation's int
                                            // status straight through without turning it into a
                                            // boolean.
                                            int backCameraStatus = getBackCameraStatus();
                                            reply.writeNoException();
                                            reply.writeInt(backCameraStatus);
                                            break;
                                        }
                                    case 5:
                                        {
                                            // Code 5 reads a single flag and sends back the
                                            // boolean as 1 or 0.
                                            int blockImager = blockImager(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(blockImager);
                                            break;
                                        }
                                    case 6:
                                        {
                                            // Code 6 returns the int from getImagerStatus
                                            // unchanged.
                                            int imagerStatus = getImagerStatus();
                                            reply.writeNoException();
                                            reply.writeInt(imagerStatus);
                                            break;
                                        }
                                    case 7:
                                        {
                                            // Code 7 reads a string and then an int flag, in that
                                            // order. A client that wrote the flag first would have
                                            // its int taken as string data. The method's int
                                            // result is returned without conversion.
                                            int addToHostsFile = addToHostsFile(data.readString(),
                                                    data.readInt() != 0 ? true : defaultFlag);
                                            reply.writeNoException();
                                            reply.writeInt(addToHostsFile);
                                            break;
                                        }
                                    case 8:
                                        {
                                            // Code 8 treats the array as an in-out argument. The
                                            // client's array is read, handed to
                                            // getIpFromHostsFile, and written back after the int
                                            // result, so whatever the implementation stores in it
                                            // reaches the caller. createStringArray returns null
                                            // when the client wrote a negative length, and that
                                            // null is passed on and written back.
                                            String path = data.readString();
                                            String[] names = data.createStringArray();
                                            int ipFromHostsFile = getIpFromHostsFile(path, names);
                                            reply.writeNoException();
                                            reply.writeInt(ipFromHostsFile);
                                            // The array is written after the int, so the client
                                            // must read the result first and the array second.
                                            reply.writeStringArray(names);
                                            break;
                                        }
                                    case 9:
                                        {
                                            // Code 9 reads one string, which is null if the client
                                            // wrote null, and returns the int result as it is.
                                            int removeFromHostsFile = removeFromHostsFile(data.readString());
                                            reply.writeNoException();
                                            reply.writeInt(removeFromHostsFile);
                                            break;
                                        }
                                    case 10:
                                        {
                                            // Code 10 reads two strings, domain first and then the
                                            // address, and returns an int.
                                            int addToHostsFileWithIP = addToHostsFileWithIP(data.readString(),
                                                    data.readString());
                                            reply.writeNoException();
                                            reply.writeInt(addToHostsFileWithIP);
                                            break;
                                        }
                                    case 11:
                                        {
                                            // Code 11 reads a flag and returns 1 or 0.
                                            int blockBluetooth = blockBluetooth(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(blockBluetooth);
                                            break;
                                        }
                                    case 12:
                                        {
                                            // Code 12 returns the int status without mapping it to
                                            // a boolean, unlike most of the getters that follow.
                                            int bluetoothStatus = getBluetoothStatus();
                                            reply.writeNoException();
                                            reply.writeInt(bluetoothStatus);
                                            break;
                                        }
                                    case 13:
                                        {
                                            // Code 13 writes a string that may be null.
                                            // Parcel.writeString encodes null distinctly, so the
                                            // client's readString gets null back.
                                            String homePage = getHomePage();
                                            reply.writeNoException();
                                            reply.writeString(homePage);
                                            break;
                                        }
                                    case 14:
                                        {
                                            // Code 14 reads one string and returns the setter's
                                            // boolean as 1 or 0.
                                            int setHomePage = setHomePage(data.readString()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setHomePage);
                                            break;
                                        }
                                    case 15:
                                        {
                                            // Getters such as code 15 read nothing after the
                                            // token, so any extra data the client appended is
                                            // ignored.
                                            int saveFormData = getSaveFormData() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(saveFormData);
                                            break;
                                        }
                                    case 16:
                                        {
                                            // Code 16 reads a flag, and any nonzero int counts as
                                            // true. The result comes back as 1 or 0.
                                            int setSaveFormData = setSaveFormData(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setSaveFormData);
                                            break;
                                        }
                                    case 17:
                                        {
                                            // Code 17 has no arguments and returns one boolean as
                                            // an int.
                                            int rememberPasswords = getRememberPasswords() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(rememberPasswords);
                                            break;
                                        }
                                    case 18:
                                        {
                                            // Code 18 reads a flag for setRememberPasswords and
                                            // returns the boolean result as 1 or 0.
                                            int setRememberPasswords = setRememberPasswords(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setRememberPasswords);
                                            break;
                                        }
                                    case 19:
                                        {
                                            // Codes 19 to 22 take no arguments, and each returns
                                            // one boolean as 1 or 0.
                                            int enableClipboard = enableClipboard() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableClipboard);
                                            break;
                                        }
                                    case 20:
                                        {
                                            // The reply for code 20 is laid out the same way as
                                            // for code 19: the header, then the int.
                                            int disableClipboard = disableClipboard() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableClipboard);
                                            break;
                                        }
                                    case 21:
                                        {
                                            // Code 21 calls clearClipboard with no input and
                                            // returns its boolean.
                                            int clearClipboard = clearClipboard() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(clearClipboard);
                                            break;
                                        }
                                    case 22:
                                        {
                                            // Code 22 reports the clipboard status as a boolean,
                                            // unlike codes 2, 4 and 6, which return raw ints.
                                            int clipboardStatus = getClipboardStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(clipboardStatus);
                                            break;
                                        }
                                    case 23:
                                        // Codes 23 to 25 call void methods, so the reply carries
                                        // only the no-exception header. A client must not read a
                                        // result int after it.
                                        factoryReset();
                                        reply.writeNoException();
                                        break;
                                    case 24:
                                        // Code 24 has the same header-only reply as code 23.
                                        enterpriseReset();
                                        reply.writeNoException();
                                        break;
                                    case 25:
                                        // Code 25 also replies with nothing but the header. If
                                        // fullDeviceWipe throws, even that header is not written.
                                        fullDeviceWipe();
                                        reply.writeNoException();
                                        break;
                                    case 26:
                                        {
                                            // Codes 26 to 28 take no arguments and return
                                            // booleans; the reply is the header, then 0 or 1.
                                            int enableEnterpriseResetUI = enableEnterpriseResetUI() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableEnterpriseResetUI);
                                            break;
                                        }
                                    case 27:
                                        {
                                            // Code 27 is the read-only member of its group and has
                                            // no side effect in this method.
                                            int enterpriseResetUIStatus = getEnterpriseResetUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enterpriseResetUIStatus);
                                            break;
                                        }
                                    case 28:
                                        {
                                            // Code 28 returns the boolean from
                                            // disableEnterpriseResetUI.
                                            int disableEnterpriseResetUI = disableEnterpriseResetUI() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableEnterpriseResetUI);
                                            break;
                                        }
                                    case 29:
                                        {
                                            // Code 29 reads a flag and returns blockAppInfo's
                                            // boolean. Code 30 is its argument-free getter.
                                            int blockAppInfo = blockAppInfo(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(blockAppInfo);
                                            break;
                                        }
                                    case 30:
                                        {
                                            // Code 30 returns a boolean, not an int status like
                                            // the camera getters.
                                            int appInfoStatus = getAppInfoStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(appInfoStatus);
                                            break;
                                        }
                                    case 31:
                                        {
                                            // Code 31 reads a flag, and any nonzero value becomes
                                            // true before setWiFiUIStatus sees it.
                                            int setWiFiUIStatus = setWiFiUIStatus(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setWiFiUIStatus);
                                            break;
                                        }
                                    case 32:
                                        {
                                            // Code 32 reads nothing and returns a boolean.
                                            int wiFiUIStatus = getWiFiUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(wiFiUIStatus);
                                            break;
                                        }
                                    case 33:
                                        {
                                            // Codes 33 to 35 take no arguments. Enabling and
                                            // disabling are separate codes rather than one code
                                            // with a flag.
                                            int enableAutoCorrection = enableAutoCorrection() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableAutoCorrection);
                                            break;
                                        }
                                    case 34:
                                        {
                                            // Code 34 returns the boolean from
                                            // disableAutoCorrection.
                                            int disableAutoCorrection = disableAutoCorrection() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableAutoCorrection);
                                            break;
                                        }
                                    case 35:
                                        {
                                            // Code 35 reports the status as 1 or 0.
                                            int autoCorrectionStatus = getAutoCorrectionStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(autoCorrectionStatus);
                                            break;
                                        }
                                    case 36:
                                        {
                                            // Codes 36 to 38 use the same argument-free enable,
                                            // disable and status layout.
                                            int enableInstallApps = enableInstallApps() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableInstallApps);
                                            break;
                                        }
                                    case 37:
                                        {
                                            // Code 37 replies with the header and then the boolean
                                            // as an int.
                                            int disableInstallApps = disableInstallApps() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableInstallApps);
                                            break;
                                        }
                                    case 38:
                                        {
                                            // Code 38 returns the status of the install setting as
                                            // 1 or 0.
                                            int installAppsStatus = getInstallAppsStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(installAppsStatus);
                                            break;
                                        }
                                    case 39:
                                        {
                                            // Code 39 reads one flag for setWWANStatus, and code
                                            // 40 reads the state back as a boolean.
                                            int setWWANStatus = setWWANStatus(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setWWANStatus);
                                            break;
                                        }
                                    case 40:
                                        {
                                            // Code 40 reads nothing and writes one int.
                                            int wwanStatus = getWWANStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(wwanStatus);
                                            break;
                                        }
                                    case 41:
                                        {
                                            // Codes 41 to 43 are argument-free and each returns a
                                            // boolean.
                                            int enablePowerButtonInstantlyLock = enablePowerButtonInstantlyLock() ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enablePowerButtonInstantlyLock);
                                            break;
                                        }
                                    case 42:
                                        {
                                            // Code 42 returns the boolean from
                                            // disablePowerButtonInstantlyLock.
                                            int disablePowerButtonInstantlyLock = disablePowerButtonInstantlyLock() ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disablePowerButtonInstantlyLock);
                                            break;
                                        }
                                    case 43:
                                        {
                                            // Code 43 reports the setting as 1 or 0.
                                            int powerButtonInstantlyLockStatus = getPowerButtonInstantlyLockStatus() ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(powerButtonInstantlyLockStatus);
                                            break;
                                        }
                                    case 44:
                                        {
                                            // Code 44 reads nothing and returns the
                                            // implementation's boolean. This method reads no
                                            // caller identity, so whatever isCallingPackageOSX
                                            // checks happens inside the implementation.
                                            int callingPackageOSX = isCallingPackageOSX() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(callingPackageOSX);
                                            break;
                                        }
                                    case 45:
                                        {
                                            // Codes 45 to 47 are argument-free enable, disable and
                                            // status calls for storage card use.
                                            int enableSDcardUsage = enableSDcardUsage() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableSDcardUsage);
                                            break;
                                        }
                                    case 46:
                                        {
                                            // Code 46 writes the boolean from disableSDcardUsage.
                                            int disableSDcardUsage = disableSDcardUsage() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableSDcardUsage);
                                            break;
                                        }
                                    case 47:
                                        {
                                            // Code 47 reports the status as 1 or 0.
                                            int sDcardUsageStatus = getSDcardUsageStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(sDcardUsageStatus);
                                            break;
                                        }
                                    case 48:
                                        {
                                            // Code 48 passes the decoded flag to setAirplaneMode
                                            // and returns its boolean.
                                            int airplaneModeEnable = setAirplaneMode(data.readInt() != 0 ? true : defaultFlag)
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(airplaneModeEnable);
                                            break;
                                        }
                                    case 49:
                                        {
                                            // Code 49 reads nothing and returns a boolean.
                                            int airplaneModeStatus = getAirplaneModeStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(airplaneModeStatus);
                                            break;
                                        }
                                    case 50:
                                        {
                                            // Code 50 reads a flag for setSafeMode, and code 51
                                            // reads the status back.
                                            int safeModeEnable = setSafeMode(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(safeModeEnable);
                                            break;
                                        }
                                    case 51:
                                        {
                                            // Code 51 returns 1 or 0.
                                            int safeModeStatus = getSafeModeStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(safeModeStatus);
                                            break;
                                        }
                                    case 52:
                                        {
                                            // Codes 52 and 53 take no argument. Each calls a
                                            // separate on or off method instead of passing a flag.
                                            int turnOnPwrBtnInstantLock = turnOnPwrBtnInstantLock() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(turnOnPwrBtnInstantLock);
                                            break;
                                        }
                                    case 53:
                                        {
                                            // Code 53 returns the boolean from
                                            // turnOffPwrBtnInstantLock.
                                            int turnOffPwrBtnInstantLock = turnOffPwrBtnInstantLock() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(turnOffPwrBtnInstantLock);
                                            break;
                                        }
                                    case 54:
                                        {
                                            // Code 54 reports the state as 1 or 0.
                                            int turnOnPwrBtnInstantLockStatus = getTurnOnPwrBtnInstantLockStatus() ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(turnOnPwrBtnInstantLockStatus);
                                            break;
                                        }
                                    case 55:
                                        {
                                            // Code 55 reads one flag and returns the boolean from
                                            // setDisplayPwrBtnMenu.
                                            int setDisplayPwrBtnMenu = setDisplayPwrBtnMenu(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setDisplayPwrBtnMenu);
                                            break;
                                        }
                                    case 56:
                                        {
                                            // Code 56 reads nothing and returns a boolean.
                                            int displayPwrBtnMenuStatus = getDisplayPwrBtnMenuStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(displayPwrBtnMenuStatus);
                                            break;
                                        }
                                    case 57:
                                        {
                                            // Code 57 reads one flag and returns the boolean from
                                            // setEnablePwrBtnMenu.
                                            int setEnablePwrBtnMenu = setEnablePwrBtnMenu(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setEnablePwrBtnMenu);
                                            break;
                                        }
                                    case 58:
                                        {
                                            // Code 58 returns the state as 1 or 0.
                                            int enablePwrBtnMenuStatus = getEnablePwrBtnMenuStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enablePwrBtnMenuStatus);
                                            break;
                                        }
                                    case 59:
                                        {
                                            // Codes 59 to 61 are argument-free enable, disable and
                                            // status calls.
                                            int enableBTPairingPopup = enableBTPairingPopup() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableBTPairingPopup);
                                            break;
                                        }
                                    case 60:
                                        {
                                            // Code 60 writes the boolean from
                                            // disableBTPairingPopup.
                                            int disableBTPairingPopup = disableBTPairingPopup() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableBTPairingPopup);
                                            break;
                                        }
                                    case 61:
                                        {
                                            // Code 61 reports the status as 1 or 0.
                                            int btPairingPopupStatus = getBTPairingPopupStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(btPairingPopupStatus);
                                            break;
                                        }
                                    case 62:
                                        {
                                            // Code 62 decodes its flag exactly as code 48 does but
                                            // calls turnOnAirplaneMode, so the two codes reach
                                            // different implementation methods.
                                            int turnOnAirplaneMode = turnOnAirplaneMode(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(turnOnAirplaneMode);
                                            break;
                                        }
                                    case 63:
                                        {
                                            // Code 63 reads a flag and returns a boolean. Code 64
                                            // is the matching getter.
                                            int setReducedSysSettings = setReducedSysSettings(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setReducedSysSettings);
                                            break;
                                        }
                                    case 64:
                                        {
                                            // Code 64 reads nothing and writes 1 or 0.
                                            int reducedSysSettings = getReducedSysSettings() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(reducedSysSettings);
                                            break;
                                        }
                                    case 65:
                                        // Code 65 reads a key and then a value, two strings in
                                        // that order, and calls a void method, so the reply holds
                                        // only the header.
                                        setSystemProperty(data.readString(), data.readString());
                                        reply.writeNoException();
                                        break;
                                    case 66:
                                        {
                                            // Codes 66 to 68 are argument-free enable, disable and
                                            // query calls.
                                            int enableBrowserAddressBar = enableBrowserAddressBar() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableBrowserAddressBar);
                                            break;
                                        }
                                    case 67:
                                        {
                                            // Code 67 returns the boolean from
                                            // disableBrowserAddressBar.
                                            int disableBrowserAddressBar = disableBrowserAddressBar() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableBrowserAddressBar);
                                            break;
                                        }
                                    case 68:
                                        {
                                            // Code 68 writes 1 when isBrowserAddressBarEnabled
                                            // returns true and 0 otherwise.
                                            int browserAddressBarEnabled = isBrowserAddressBarEnabled() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(browserAddressBarEnabled);
                                            break;
                                        }
                                    case 69:
                                        {
                                            // Code 69 reads a flag and returns a boolean.
                                            int setEthernetUIStatus = setEthernetUIStatus(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setEthernetUIStatus);
                                            break;
                                        }
                                    case 70:
                                        {
                                            // Code 70 returns the setting as 1 or 0.
                                            int ethernetUIStatus = getEthernetUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(ethernetUIStatus);
                                            break;
                                        }
                                    case 71:
                                        {
                                            // Code 71 reads a flag for setEthernetState and
                                            // returns its boolean.
                                            int setEthernetState = setEthernetState(data.readInt() != 0 ? true : defaultFlag)
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setEthernetState);
                                            break;
                                        }
                                    case 72:
                                        {
                                            // Code 72 returns an int state, while its setter, code
                                            // 71, returns a boolean, so the two are encoded
                                            // differently in the reply.
                                            int ethernetState = getEthernetState();
                                            reply.writeNoException();
                                            reply.writeInt(ethernetState);
                                            break;
                                        }
                                    case 73:
                                        {
                                            // Code 73 reads one flag and returns a boolean.
                                            int setAppSectionSettingUI = setAppSectionSettingUI(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setAppSectionSettingUI);
                                            break;
                                        }
                                    case 74:
                                        {
                                            // Code 74 reads nothing and returns 1 or 0.
                                            int appSectionSettingUIStatus = getAppSectionSettingUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(appSectionSettingUIStatus);
                                            break;
                                        }
                                    case 75:
                                        {
                                            // Code 75 reads a flag for setNtpSyncUI.
                                            int setNtpSyncUI = setNtpSyncUI(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setNtpSyncUI);
                                            break;
                                        }
                                    case 76:
                                        {
                                            // Code 76 returns the state as a boolean.
                                            int ntpSyncUIStatus = getNtpSyncUIStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(ntpSyncUIStatus);
                                            break;
                                        }
                                    case 77:
                                        {
                                            // Code 77 takes no input and returns initiateNtpSync's
                                            // boolean after the header.
                                            int initiateNtpSync = initiateNtpSync() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(initiateNtpSync);
                                            break;
                                        }
                                    case 78:
                                        {
                                            // Codes 78 to 80 are argument-free enable, disable and
                                            // query calls.
                                            int enableScreenshot = enableScreenshot() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableScreenshot);
                                            break;
                                        }
                                    case 79:
                                        {
                                            // Code 79 returns the boolean from disableScreenshot.
                                            int disableScreenshot = disableScreenshot() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableScreenshot);
                                            break;
                                        }
                                    case 80:
                                        {
                                            // Code 80 writes the query result as 1 or 0.
                                            int screenshotEnabled = isScreenshotEnabled() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(screenshotEnabled);
                                            break;
                                        }
                                    case 81:
                                        {
                                            // Code 81 reads a flag and returns a boolean. Code 82
                                            // reads it back.
                                            int setNotificationPullDown = setNotificationPullDown(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setNotificationPullDown);
                                            break;
                                        }
                                    case 82:
                                        {
                                            // Code 82 reads nothing and writes one int.
                                            int notificationPullDown = getNotificationPullDown() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(notificationPullDown);
                                            break;
                                        }
                                    case 83:
                                        {
                                            // Code 83 reads a flag for
                                            // setNotificationSettingsMenu.
                                            int setNotificationSettingsMenu = setNotificationSettingsMenu(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setNotificationSettingsMenu);
                                            break;
                                        }
                                    case 84:
                                        {
                                            // Code 84 returns 1 or 0.
                                            int notificationSettingsMenu = getNotificationSettingsMenu() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(notificationSettingsMenu);
                                            break;
                                        }
                                    case 85:
                                        {
                                            // Code 85 reads a flag for setQuickSettingsMenu.
                                            int setQuickSettingsMenu = setQuickSettingsMenu(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setQuickSettingsMenu);
                                            break;
                                        }
                                    case 86:
                                        {
                                            // Code 86 returns the state as a boolean.
                                            int quickSettingsMenu = getQuickSettingsMenu() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(quickSettingsMenu);
                                            break;
                                        }
                                    case 87:
                                        {
                                            // Code 87 reads a flag and returns the setter's
                                            // boolean.
                                            int setNetworkMonitorNotification = setNetworkMonitorNotification(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setNetworkMonitorNotification);
                                            break;
                                        }
                                    case 88:
                                        {
                                            // Code 88 reads nothing and writes 1 or 0.
                                            int networkMonitorNotificationStatus = getNetworkMonitorNotificationStatus()
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(networkMonitorNotificationStatus);
                                            break;
                                        }
                                    case 89:
                                        {
                                            // Code 89 reads a flag for setNavigationVisibility.
                                            int setNavigationVisibility = setNavigationVisibility(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setNavigationVisibility);
                                            break;
                                        }
                                    case 90:
                                        {
                                            // Code 90 returns the visibility as a boolean.
                                            int navigationVisibility = getNavigationVisibility() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(navigationVisibility);
                                            break;
                                        }
                                    case 91:
                                        {
                                            // Code 91 reads a nullable ComponentName.
                                            // _Parcel.readTypedObject first reads an int marker
                                            // and builds the object only when that marker is
                                            // nonzero, so a client that wrote 0 passes null to the
                                            // method.
                                            int addAdminToProtectedList = addAdminToProtectedList((ComponentName) IMxAddonServiceManager._Parcel.readTypedObject(data,
                                                    ComponentName.CREATOR)) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(addAdminToProtectedList);
                                            break;
                                        }
                                    case 92:
                                        {
                                            // Code 92 reads the ComponentName the same way as code
                                            // 91, marker first.
                                            int removeAdminFromProtectedList = removeAdminFromProtectedList((ComponentName) IMxAddonServiceManager._Parcel.readTypedObject(data,
                                                    ComponentName.CREATOR)) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(removeAdminFromProtectedList);
                                            break;
                                        }
                                    case 93:
                                        {
                                            // Code 93 uses the same nullable read and returns the
                                            // boolean from isAdminProtected.
                                            int adminProtected = isAdminProtected((ComponentName) IMxAddonServiceManager._Parcel.readTypedObject(data,
                                                    ComponentName.CREATOR)) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(adminProtected);
                                            break;
                                        }
                                    case 94:
                                        {
                                            // Code 94 writes the array with flag 1,
                                            // PARCELABLE_WRITE_RETURN_VALUE. writeTypedArray
                                            // writes -1 as the length for a null array, and
                                            // otherwise writes each element with its own presence
                                            // marker.
                                            ComponentName[] adminProtectedList = getAdminProtectedList();
                                            reply.writeNoException();
                                            reply.writeTypedArray(adminProtectedList, 1);
                                            break;
                                        }
                                    case 95:
                                        {
                                            // Code 95 reads a flag and returns a boolean.
                                            int setClearCredential = setClearCredential(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setClearCredential);
                                            break;
                                        }
                                    case 96:
                                        {
                                            // Code 96 reads nothing and writes 1 or 0.
                                            int clearCredential = getClearCredential() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(clearCredential);
                                            break;
                                        }
                                    case 97:
                                        {
                                            // Code 97 reads a flag for setInstallCredential.
                                            int setInstallCredential = setInstallCredential(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setInstallCredential);
                                            break;
                                        }
                                    case 98:
                                        {
                                            // Code 98 returns the state as a boolean.
                                            int installCredential = getInstallCredential() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(installCredential);
                                            break;
                                        }
                                    case 99:
                                        {
                                            // Code 99 reads a flag for setRecentAppsButton.
                                            int setRecentAppsButton = setRecentAppsButton(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setRecentAppsButton);
                                            break;
                                        }
                                    case 100:
                                        {
                                            // Code 100 returns 1 or 0.
                                            int recentAppsButton = getRecentAppsButton() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(recentAppsButton);
                                            break;
                                        }
                                    case 101:
                                        {
                                            // Code 101 takes no argument and returns the boolean
                                            // from wipePersistentDataBlock.
                                            int wipePersistentDataBlock = wipePersistentDataBlock() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(wipePersistentDataBlock);
                                            break;
                                        }
                                    case 102:
                                        {
                                            // Code 102 reads a flag and returns a boolean.
                                            int enableFRPState = enableFRPState(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableFRPState);
                                            break;
                                        }
                                    case 103:
                                        {
                                            // Code 103 reads nothing and returns the state as 1 or
                                            // 0.
                                            int frpState = getFRPState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(frpState);
                                            break;
                                        }
                                    case 104:
                                        {
                                            // Code 104 reads a flag for setDozeModeFunc.
                                            int setDozeModeFunc = setDozeModeFunc(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setDozeModeFunc);
                                            break;
                                        }
                                    case 105:
                                        {
                                            // Code 105 returns the state as a boolean.
                                            int dozeModeFuncState = getDozeModeFuncState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(dozeModeFuncState);
                                            break;
                                        }
                                    case 106:
                                        {
                                            // Code 106 uses writeMap, which writes each key and
                                            // value with Parcel.writeValue. The map's entries must
                                            // be of types writeValue supports, or the write throws
                                            // a RuntimeException.
                                            Map dozeStates = getDozeStates();
                                            reply.writeNoException();
                                            reply.writeMap(dozeStates);
                                            break;
                                        }
                                    case 107:
                                        {
                                            // Code 107 reads a flag for setAppNotificationState.
                                            int setAppNotificationState = setAppNotificationState(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setAppNotificationState);
                                            break;
                                        }
                                    case 108:
                                        {
                                            // Code 108 returns 1 or 0.
                                            int appNotificationState = getAppNotificationState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(appNotificationState);
                                            break;
                                        }
                                    case 109:
                                        {
                                            // Code 109 reads a single flag and returns a boolean.
                                            int enableDisableWakeupSources = enableDisableWakeupSources(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableDisableWakeupSources);
                                            break;
                                        }
                                    case 110:
                                        {
                                            // Code 110 reads the source string before the flag and
                                            // returns the int result unchanged, unlike the setters
                                            // that return booleans.
                                            int setEachWakeUpSources = setEachWakeUpSources(data.readString(),
                                                    data.readInt() != 0 ? true : defaultFlag);
                                            reply.writeNoException();
                                            reply.writeInt(setEachWakeUpSources);
                                            break;
                                        }
                                    case 111:
                                        {
                                            // Code 111 reads one flag and returns the setter's
                                            // boolean.
                                            int setGmsAppsEnabled = setGmsAppsEnabled(data.readInt() != 0 ? true : defaultFlag)
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setGmsAppsEnabled);
                                            break;
                                        }
                                    case 112:
                                        {
                                            // Code 112 reads nothing and returns 1 or 0.
                                            int gmsAppsEnabled = isGmsAppsEnabled() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(gmsAppsEnabled);
                                            break;
                                        }
                                    case 113:
                                        {
                                            // Code 113 reads one string and returns an int without
                                            // narrowing it, so a status per source is not limited
                                            // to two values.
                                            int statusForEachWakeUpSource = getStatusForEachWakeUpSource(data.readString());
                                            reply.writeNoException();
                                            reply.writeInt(statusForEachWakeUpSource);
                                            break;
                                        }
                                    case 114:
                                        {
                                            // Code 114 takes no argument and returns a single
                                            // boolean covering all sources.
                                            int statusForAllWakeupSources = getStatusForAllWakeupSources() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(statusForAllWakeupSources);
                                            break;
                                        }
                                    case 115:
                                        {
                                            // Code 115 reads a flag for setDndUIState.
                                            int setDndUIState = setDndUIState(data.readInt() != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setDndUIState);
                                            break;
                                        }
                                    case 116:
                                        {
                                            // Code 116 returns the state as a boolean.
                                            int dndUIState = getDndUIState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(dndUIState);
                                            break;
                                        }
                                    case 117:
                                        {
                                            // Code 117 reads a flag for setSplitScreenButtonState.
                                            int setSplitScreenButtonState = setSplitScreenButtonState(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setSplitScreenButtonState);
                                            break;
                                        }
                                    case 118:
                                        {
                                            // Code 118 returns 1 or 0.
                                            int splitScreenButtonState = getSplitScreenButtonState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(splitScreenButtonState);
                                            break;
                                        }
                                    case 119:
                                        {
                                            // Code 119 passes the raw int, not a flag, so values
                                            // other than 0 and 1 reach setLocationRestrictions
                                            // unchanged. Only the result is narrowed to 1 or 0.
                                            int setLocationRestrictions = setLocationRestrictions(data.readInt()) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setLocationRestrictions);
                                            break;
                                        }
                                    case 120:
                                        {
                                            // Code 120 returns the int exactly as the
                                            // implementation gives it.
                                            int locationRestrictions = getLocationRestrictions();
                                            reply.writeNoException();
                                            reply.writeInt(locationRestrictions);
                                            break;
                                        }
                                    case 121:
                                        {
                                            // Code 121 reads a flag and returns a boolean.
                                            int enableMultiUserUI = enableMultiUserUI(data.readInt() != 0 ? true : defaultFlag)
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableMultiUserUI);
                                            break;
                                        }
                                    case 122:
                                        {
                                            // Code 122 reads nothing and writes 1 or 0.
                                            int multiUserUIEnabled = isMultiUserUIEnabled() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(multiUserUIEnabled);
                                            break;
                                        }
                                    case 123:
                                        {
                                            // Code 123 reads a flag for
                                            // setSettingsDrawerVisibility.
                                            int setSettingsDrawerVisibility = setSettingsDrawerVisibility(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setSettingsDrawerVisibility);
                                            break;
                                        }
                                    case 124:
                                        {
                                            // Code 124 returns the visibility as a boolean.
                                            int settingsDrawerVisibility = getSettingsDrawerVisibility() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(settingsDrawerVisibility);
                                            break;
                                        }
                                    case 125:
                                        {
                                            // Code 125 reads one string, possibly null, and
                                            // returns the boolean from verifyManifestFile.
                                            int verifyManifestFile = verifyManifestFile(data.readString()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(verifyManifestFile);
                                            break;
                                        }
                                    case 126:
                                        {
                                            // Code 126 writes the list with writeStringList, which
                                            // writes -1 for a null list and otherwise the size
                                            // followed by each string.
                                            List<String> disabledGmsApps = getDisabledGmsApps();
                                            reply.writeNoException();
                                            reply.writeStringList(disabledGmsApps);
                                            break;
                                        }
                                    case 127:
                                        {
                                            // Code 127 passes ints in both directions, with no
                                            // boolean conversion of the argument or the result.
                                            int setHomeKeyLongPress = setHomeKeyLongPress(data.readInt());
                                            reply.writeNoException();
                                            reply.writeInt(setHomeKeyLongPress);
                                            break;
                                        }
                                    case 128:
                                        {
                                            // Code 128 returns the int as it is.
                                            int homeKeyLongPress = getHomeKeyLongPress();
                                            reply.writeNoException();
                                            reply.writeInt(homeKeyLongPress);
                                            break;
                                        }
                                    case 129:
                                        {
                                            // Code 129 reads a flag and returns a boolean.
                                            int setRecentAppHeaderIconState = setRecentAppHeaderIconState(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setRecentAppHeaderIconState);
                                            break;
                                        }
                                    case 130:
                                        {
                                            // Code 130 reads nothing and writes 1 or 0.
                                            int recentAppHeaderIconState = getRecentAppHeaderIconState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(recentAppHeaderIconState);
                                            break;
                                        }
                                    case 131:
                                        {
                                            // Code 131 also keeps its argument and its result as
                                            // ints.
                                            int setGmsRestricted = setGmsRestricted(data.readInt());
                                            reply.writeNoException();
                                            reply.writeInt(setGmsRestricted);
                                            break;
                                        }
                                    case 132:
                                        {
                                            // Code 132 returns an int, not a boolean.
                                            int gmsRestricted = getGmsRestricted();
                                            reply.writeNoException();
                                            reply.writeInt(gmsRestricted);
                                            break;
                                        }
                                    case 133:
                                        {
                                            // Code 133 reads nothing and returns an int.
                                            int gmsMode = getGmsMode();
                                            reply.writeNoException();
                                            reply.writeInt(gmsMode);
                                            break;
                                        }
                                    case 134:
                                        {
                                            // Code 134 reads a flag for setPowerButtonPress.
                                            int setPowerButtonPress = setPowerButtonPress(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setPowerButtonPress);
                                            break;
                                        }
                                    case 135:
                                        {
                                            // Code 135 returns the status as 1 or 0.
                                            int powerButtonStatus = getPowerButtonStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(powerButtonStatus);
                                            break;
                                        }
                                    case 136:
                                        {
                                            // Code 136 reads a flag and returns a boolean.
                                            int setLargeKeyIndicator = setLargeKeyIndicator(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setLargeKeyIndicator);
                                            break;
                                        }
                                    case 137:
                                        {
                                            // Code 137 returns the indicator state as 1 or 0.
                                            int largeKeyIndicator = getLargeKeyIndicator() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(largeKeyIndicator);
                                            break;
                                        }
                                    case 138:
                                        {
                                            // Code 138 reads a flag for
                                            // setLargeKeyIndicatorSettingUI.
                                            int setLargeKeyIndicatorSettingUI = setLargeKeyIndicatorSettingUI(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setLargeKeyIndicatorSettingUI);
                                            break;
                                        }
                                    case 139:
                                        {
                                            // Code 139 returns a boolean.
                                            int largeKeyIndicatorSettingUI = getLargeKeyIndicatorSettingUI() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(largeKeyIndicatorSettingUI);
                                            break;
                                        }
                                    case 140:
                                        {
                                            // Code 140 reads a flag and returns a boolean.
                                            int setPowerKeyMgrAirplaneMode = setPowerKeyMgrAirplaneMode(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setPowerKeyMgrAirplaneMode);
                                            break;
                                        }
                                    case 141:
                                        {
                                            // Code 141 reads nothing and writes 1 or 0.
                                            int powerKeyMgrAirplaneMode = getPowerKeyMgrAirplaneMode() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(powerKeyMgrAirplaneMode);
                                            break;
                                        }
                                    case 142:
                                        {
                                            // Code 142 reads a flag for setStatusBarEnabled.
                                            int setStatusBarEnabled = setStatusBarEnabled(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setStatusBarEnabled);
                                            break;
                                        }
                                    case 143:
                                        {
                                            // Code 143 returns 1 when isStatusBarEnabled is true.
                                            int statusBarEnabled = isStatusBarEnabled() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(statusBarEnabled);
                                            break;
                                        }
                                    case 144:
                                        {
                                            // Code 144 reads one flag and returns a boolean.
                                            int enableHardKeyWakeupSources = enableHardKeyWakeupSources(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableHardKeyWakeupSources);
                                            break;
                                        }
                                    case 145:
                                        {
                                            // Code 145 writes a string that may be null, just as
                                            // code 13 does.
                                            String usbOtgPath = getUsbOtgPath();
                                            reply.writeNoException();
                                            reply.writeString(usbOtgPath);
                                            break;
                                        }
                                    case 146:
                                        {
                                            // Code 146 reads the package string first and then the
                                            // nullable Signature through its presence marker.
                                            // Java's left-to-right evaluation of arguments is what
                                            // keeps that order.
                                            int reserveAppId = reserveAppId(data.readString(),
                                                    (Signature) IMxAddonServiceManager._Parcel.readTypedObject(data,
                                                    Signature.CREATOR)) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(reserveAppId);
                                            break;
                                        }
                                    case 147:
                                        {
                                            // Code 147 reads one string and returns a boolean.
                                            int clearAppId = clearAppId(data.readString()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(clearAppId);
                                            break;
                                        }
                                    case 148:
                                        {
                                            // Code 148 reads a package name and returns the
                                            // boolean from adding it to the list.
                                            int addToSandboxAppBlackList = addToSandboxAppBlackList(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(addToSandboxAppBlackList);
                                            break;
                                        }
                                    case 149:
                                        {
                                            // Code 149 reads a package name and returns the
                                            // boolean from removing it.
                                            int removeFromSandboxAppBlackList = removeFromSandboxAppBlackList(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(removeFromSandboxAppBlackList);
                                            break;
                                        }
                                    case 150:
                                        {
                                            // Code 150 reads a package name and answers 1 or 0.
                                            int appSandboxBlackListed = isAppSandboxBlackListed(data.readString()) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(appSandboxBlackListed);
                                            break;
                                        }
                                    case 151:
                                        {
                                            // Code 151 writes the raw List with writeTypedList,
                                            // which casts each element to Parcelable and writes it
                                            // after a presence marker. A null list goes out as
                                            // length -1, and a non-Parcelable element throws
                                            // ClassCastException.
                                            List sandboxFilePath = getSandboxFilePath(data.readString(),
                                                    data.readString());
                                            reply.writeNoException();
                                            reply.writeTypedList(sandboxFilePath);
                                            break;
                                        }
                                    case 152:
                                        {
                                            // Code 152 reads the folder and then the package name,
                                            // and returns a boolean.
                                            int deleteSandboxFile = deleteSandboxFile(data.readString(),
                                                    data.readString()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(deleteSandboxFile);
                                            break;
                                        }
                                    case 153:
                                        {
                                            // Code 153 reads a package name and returns a boolean.
                                            int addPkgToDisallowUpdateList = addPkgToDisallowUpdateList(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(addPkgToDisallowUpdateList);
                                            break;
                                        }
                                    case 154:
                                        {
                                            // Code 154 reads a package name and returns the
                                            // boolean from removing it.
                                            int removePkgFromDisallowUpdateList = removePkgFromDisallowUpdateList(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(removePkgFromDisallowUpdateList);
                                            break;
                                        }
                                    case 155:
                                        {
                                            // Code 155 reads a package name and answers 1 or 0.
                                            int pkgUpdateAllowed = isPkgUpdateAllowed(data.readString()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(pkgUpdateAllowed);
                                            break;
                                        }
                                    case 156:
                                        {
                                            // Codes 156 to 158 are argument-free enable, disable
                                            // and status calls.
                                            int enableClipboardShare = enableClipboardShare() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableClipboardShare);
                                            break;
                                        }
                                    case 157:
                                        {
                                            // Code 157 returns the boolean from
                                            // disableClipboardShare.
                                            int disableClipboardShare = disableClipboardShare() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableClipboardShare);
                                            break;
                                        }
                                    case 158:
                                        {
                                            // Code 158 reports the status as 1 or 0.
                                            int clipboardShareStatus = getClipboardShareStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(clipboardShareStatus);
                                            break;
                                        }
                                    case 159:
                                        {
                                            // Code 159 passes the int mode unchanged and narrows
                                            // only the boolean result.
                                            int setScreenOrientation = setScreenOrientation(data.readInt()) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setScreenOrientation);
                                            break;
                                        }
                                    case 160:
                                        {
                                            // Code 160 returns the orientation as a raw int.
                                            int screenOrientation = getScreenOrientation();
                                            reply.writeNoException();
                                            reply.writeInt(screenOrientation);
                                            break;
                                        }
                                    case 161:
                                        {
                                            // Code 161 reads a flag and returns a boolean.
                                            int setScreenOrientationBtn = setScreenOrientationBtn(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setScreenOrientationBtn);
                                            break;
                                        }
                                    case 162:
                                        {
                                            // Code 162 reads nothing and writes 1 or 0.
                                            int screenOrientationBtnStatus = getScreenOrientationBtnStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(screenOrientationBtnStatus);
                                            break;
                                        }
                                    case 163:
                                        {
                                            // Code 163 reads a flag for setAllowAllRotations.
                                            int setAllowAllRotations = setAllowAllRotations(data.readInt() != 0 ? true
                                                    : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setAllowAllRotations);
                                            break;
                                        }
                                    case 164:
                                        {
                                            // Code 164 returns a boolean.
                                            int allowAllRotationsStatus = getAllowAllRotationsStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(allowAllRotationsStatus);
                                            break;
                                        }
                                    case 165:
                                        {
                                            // Code 165 reads a flag and returns the setter's
                                            // boolean.
                                            int setGooglePlayProtectStatus = setGooglePlayProtectStatus(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setGooglePlayProtectStatus);
                                            break;
                                        }
                                    case 166:
                                        {
                                            // Code 166 reads nothing and writes 1 or 0.
                                            int googlePlayProtectStatus = getGooglePlayProtectStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(googlePlayProtectStatus);
                                            break;
                                        }
                                    case 167:
                                        {
                                            // Code 167 reads a flag for setSilentNotification.
                                            int setSilentNotification = setSilentNotification(data.readInt() != 0
                                                    ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setSilentNotification);
                                            break;
                                        }
                                    case 168:
                                        {
                                            // Code 168 returns the state as a boolean.
                                            int silentNotification = getSilentNotification() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(silentNotification);
                                            break;
                                        }
                                    case 169:
                                        {
                                            // Code 169 reads a flag and returns a boolean.
                                            int setSdcardAlwaysPortableState = setSdcardAlwaysPortableState(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setSdcardAlwaysPortableState);
                                            break;
                                        }
                                    case 170:
                                        {
                                            // Code 170 returns 1 or 0.
                                            int sdcardAlwaysPortableState = getSdcardAlwaysPortableState() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(sdcardAlwaysPortableState);
                                            break;
                                        }
                                    case 171:
                                        {
                                            // Code 171 reads a flag for setFullRestrictedSettings.
                                            int setFullRestrictedSettings = setFullRestrictedSettings(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setFullRestrictedSettings);
                                            break;
                                        }
                                    case 172:
                                        {
                                            // Code 172 returns the status as a boolean.
                                            int fullRestrictedSettingsStatus = getFullRestrictedSettingsStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(fullRestrictedSettingsStatus);
                                            break;
                                        }
                                    case 173:
                                        {
                                            // Codes 173 to 175 are argument-free enable, disable
                                            // and status calls.
                                            int enableVibrationForCalls = enableVibrationForCalls() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableVibrationForCalls);
                                            break;
                                        }
                                    case 174:
                                        {
                                            // Code 174 returns the boolean from
                                            // disableVibrationForCalls.
                                            int disableVibrationForCalls = disableVibrationForCalls() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableVibrationForCalls);
                                            break;
                                        }
                                    case 175:
                                        {
                                            // Code 175 reports the status as 1 or 0.
                                            int vibrationForCallsStatus = getVibrationForCallsStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(vibrationForCallsStatus);
                                            break;
                                        }
                                    case 176:
                                        {
                                            // Codes 176 to 178 follow the same argument-free
                                            // layout for tile editing.
                                            int enableQuickTileEdit = enableQuickTileEdit() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(enableQuickTileEdit);
                                            break;
                                        }
                                    case 177:
                                        {
                                            // Code 177 returns the boolean from
                                            // disableQuickTileEdit.
                                            int disableQuickTileEdit = disableQuickTileEdit() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(disableQuickTileEdit);
                                            break;
                                        }
                                    case 178:
                                        {
                                            // Code 178 returns 1 or 0.
                                            int quickTileEditStatus = getQuickTileEditStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(quickTileEditStatus);
                                            break;
                                        }
                                    case 179:
                                        {
                                            // Codes 179 to 181 act on all tiles together and take
                                            // no argument.
                                            int showAllQuickTiles = showAllQuickTiles() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(showAllQuickTiles);
                                            break;
                                        }
                                    case 180:
                                        {
                                            // Code 180 returns the boolean from hideAllQuickTiles.
                                            int hideAllQuickTiles = hideAllQuickTiles() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(hideAllQuickTiles);
                                            break;
                                        }
                                    case 181:
                                        {
                                            // Code 181 reports a single boolean for all tiles.
                                            int allQuickTileStatus = getAllQuickTileStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(allQuickTileStatus);
                                            break;
                                        }
                                    case 182:
                                        {
                                            // Code 182 reads a tile name, which may be null, and
                                            // returns a boolean.
                                            int showIndividualQuickTile = showIndividualQuickTile(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(showIndividualQuickTile);
                                            break;
                                        }
                                    case 183:
                                        {
                                            // Code 183 reads a tile name and returns the boolean
                                            // from hiding it.
                                            int hideIndividualQuickTile = hideIndividualQuickTile(data.readString())
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(hideIndividualQuickTile);
                                            break;
                                        }
                                    case 184:
                                        {
                                            // Code 184 takes no tile argument, even though codes
                                            // 182 and 183 name a tile, and returns one boolean.
                                            int individualTileStatus = getIndividualTileStatus() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(individualTileStatus);
                                            break;
                                        }
                                    case 185:
                                        {
                                            // Code 185 takes nothing and returns a boolean.
                                            int resetQuickTilesToDefault = resetQuickTilesToDefault() ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(resetQuickTilesToDefault);
                                            break;
                                        }
                                    case 186:
                                        {
                                            // Code 186 reads a string and then a nullable
                                            // Signature, the same layout as code 146.
                                            int addBackgroundLocationRequestPermission = addBackgroundLocationRequestPermission(data.readString(),
                                                    (Signature) IMxAddonServiceManager._Parcel.readTypedObject(data,
                                                    Signature.CREATOR)) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(addBackgroundLocationRequestPermission);
                                            break;
                                        }
                                    case 187:
                                        {
                                            // Code 187 reads one flag and returns the boolean from
                                            // setDeviceRooted.
                                            int setDeviceRooted = setDeviceRooted(data.readInt() != 0 ? true : defaultFlag) ? 1
                                                    : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setDeviceRooted);
                                            break;
                                        }
                                    case 188:
                                        {
                                            // Code 188 reads a flag and returns a boolean.
                                            int setReducedSettingsWithAccessibility = setReducedSettingsWithAccessibility(data.readInt()
                                                    != 0 ? true : defaultFlag) ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(setReducedSettingsWithAccessibility);
                                            break;
                                        }
                                    case 189:
                                        {
                                            // Code 189 reads nothing and writes 1 or 0.
                                            int reducedSettingsWithAccessibility = getReducedSettingsWithAccessibility()
                                                    ? 1 : 0;
                                            reply.writeNoException();
                                            reply.writeInt(reducedSettingsWithAccessibility);
                                            break;
                                        }
                                    case 190:
                                        // Code 190 reads two strings and an int, in that order,
                                        // and calls a void method, so the reply holds only the
                                        // header.
                                        grantRuntimePermission(data.readString(), data.readString(),
                                                data.readInt());
                                        reply.writeNoException();
                                        break;
                                    default:
                                        // Other codes go to Binder.onTransact, which handles
                                        // framework codes such as the dump request and returns
                                        // false for anything else. Its result becomes the Boolean
                                        // this dispatch returns.
                                        handled = super.onTransact(code, data, reply, flags);
                                        break;
                                }
                            } else {
                                // The descriptor query reply is just the string with no exception
                                // header, which is the standard reply layout for this system code.
                                reply.writeString(descriptor);
                            }
                            // handled is boxed into the Boolean that onTransact unboxes.
                            result = handled;
                            break;
                        }
                    // A reduced value of 238 reads no arguments and returns the initial this.
                    case 238:
                        break;
                    default:
                        // Reductions with no case return null without looking at args.
                        return null;
                }
                return result;
            } catch (Throwable error) {
                // rethrow never returns normally. The throw keyword here only satisfies the
                // compiler's flow analysis, because a method with a return type must not end
                // without returning or throwing.
                throw rethrow(error);
            }
        }

        /**
         * Registers this object under a descriptor that AppBootstrap.decode computes from a
         * literal and two shorts derived from StateRegistry.seed(). queryLocalInterface with that
         * descriptor then returns this stub in-process. This descriptor is computed separately
         * from the one built in dispatch for enforceInterface.
         */
        public Stub() {
            attachInterface(this,
                    AppBootstrap.decode("",
                    (short) (StateRegistry.seed() ^ 0xffffb8e7), (short) (StateRegistry.seed() ^ 0xffffcd2b)));
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Which case this selector reaches depends on the modulus at run time. The cast to
            // IBinder succeeds for the this result or for null, and throws ClassCastException for
            // a Boolean.
            return (IBinder) dispatch(152878);
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Packs the four transaction values in the slot order the transaction case unpacks.
            // Casting and unboxing need a Boolean result, so a selector reduction that yields null
            // or this would throw here.
            return (Boolean) dispatch(109712, code, data, reply, flags);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public Object invoke(int selector, Object... args) {
            // Gives direct access to dispatch with any selector and any arguments. The caller is
            // responsible for a slot layout that matches the case the selector reaches.
            return dispatch(selector, args);
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so no check runs at run time and the original
            // throwable is thrown as it is, whether checked or not. The RuntimeException return
            // type lets callers write throw rethrow(e) so their own code paths end.
            throw (T) thrown;
        }
    }

    /**
     * Holds the nullable typed-object read. The Stub transaction cases call readTypedObject for
     * ComponentName and Signature arguments.
     */
    public static class _Parcel {
        public static <T> T readTypedObject(Parcel in, Parcelable.Creator<T> c) {
            // Delegates to dispatch with the parcel and the creator. The unchecked cast to T
            // succeeds for null or for an object the creator built.
            return (T) dispatch(126407, in, c);
        }

        /**
         * Uses the same modulus expression as the other dispatch methods. A reduced value of 2
         * performs the read, and 1 calls readTypedObject, which re-enters here with its own fixed
         * selector. Any other value returns null without reading the parcel, which leaves the
         * following data unconsumed.
         */
        public static Object dispatch(int selector, Object... args) {
            Object result;
            switch (selector % (0xa5de9c61 ^ RandomGenerator.size())) {
                case 1:
                    result = readTypedObject((Parcel) args[0], (Parcelable.Creator) args[1]);
                    break;
                case 2:
                    {
                        Parcel in = (Parcel) args[0];
                        Parcelable.Creator c = (Parcelable.Creator) args[1];
                        // Presence marker convention: an int of 0 means null and leaves the parcel
                        // just after the marker. Any other value is followed by the object's
                        // flattened form, which createFromParcel consumes.
                        result = in.readInt() != 0 ? c.createFromParcel(in) : null;
                        break;
                    }
                default:
                    return null;
            }
            return result;
        }
    }

    /**
     * The Stub reads this argument through the int presence marker, so null is a value a client
     * can send.
     */
    boolean addAdminToProtectedList(ComponentName componentname) throws RemoteException;

    /**
     * The Stub reads the package string before the nullable Signature. A client must write them in
     * that order.
     */
    boolean addBackgroundLocationRequestPermission(String pkg, Signature signature) throws RemoteException;

    boolean addPkgToDisallowUpdateList(String pkgName) throws RemoteException;

    /**
     * The flag arrives as an int where any nonzero value means true. The int result goes back
     * unconverted.
     */
    int addToHostsFile(String domain, boolean flag) throws RemoteException;

    /**
     * Two strings are read in declaration order: domain first, then the address.
     */
    int addToHostsFileWithIP(String domain, String IP) throws RemoteException;

    boolean addToSandboxAppBlackList(String packageName) throws RemoteException;

    boolean blockAppInfo(boolean flag) throws RemoteException;

    boolean blockBackCamera(boolean flag) throws RemoteException;

    boolean blockBluetooth(boolean flag) throws RemoteException;

    boolean blockFrontCamera(boolean flag) throws RemoteException;

    boolean blockImager(boolean flag) throws RemoteException;

    boolean clearAppId(String pkg) throws RemoteException;

    boolean clearClipboard() throws RemoteException;

    /**
     * Folder first, package second, both read as strings that may be null.
     */
    boolean deleteSandboxFile(String folder, String pkg) throws RemoteException;

    boolean disableAutoCorrection() throws RemoteException;

    boolean disableBTPairingPopup() throws RemoteException;

    boolean disableBrowserAddressBar() throws RemoteException;

    boolean disableClipboard() throws RemoteException;

    boolean disableClipboardShare() throws RemoteException;

    boolean disableEnterpriseResetUI() throws RemoteException;

    boolean disableInstallApps() throws RemoteException;

    boolean disablePowerButtonInstantlyLock() throws RemoteException;

    boolean disableQuickTileEdit() throws RemoteException;

    boolean disableSDcardUsage() throws RemoteException;

    boolean disableScreenshot() throws RemoteException;

    boolean disableVibrationForCalls() throws RemoteException;

    boolean enableAutoCorrection() throws RemoteException;

    boolean enableBTPairingPopup() throws RemoteException;

    boolean enableBrowserAddressBar() throws RemoteException;

    boolean enableClipboard() throws RemoteException;

    boolean enableClipboardShare() throws RemoteException;

    boolean enableDisableWakeupSources(boolean flag) throws RemoteException;

    boolean enableEnterpriseResetUI() throws RemoteException;

    boolean enableFRPState(boolean flag) throws RemoteException;

    boolean enableHardKeyWakeupSources(boolean flag) throws RemoteException;

    boolean enableInstallApps() throws RemoteException;

    boolean enableMultiUserUI(boolean flag) throws RemoteException;

    boolean enablePowerButtonInstantlyLock() throws RemoteException;

    boolean enableQuickTileEdit() throws RemoteException;

    boolean enableSDcardUsage() throws RemoteException;

    boolean enableScreenshot() throws RemoteException;

    boolean enableVibrationForCalls() throws RemoteException;

    /**
     * Void methods such as this one send back only the no-exception header.
     */
    void enterpriseReset() throws RemoteException;

    /**
     * An exception thrown here propagates out of onTransact before writeNoException runs.
     */
    void factoryReset() throws RemoteException;

    void fullDeviceWipe() throws RemoteException;

    /**
     * The Stub writes the returned array with writeTypedArray, so null and null elements each have
     * their own encoding.
     */
    ComponentName[] getAdminProtectedList() throws RemoteException;

    boolean getAirplaneModeStatus() throws RemoteException;

    boolean getAllQuickTileStatus() throws RemoteException;

    boolean getAllowAllRotationsStatus() throws RemoteException;

    boolean getAppInfoStatus() throws RemoteException;

    boolean getAppNotificationState() throws RemoteException;

    boolean getAppSectionSettingUIStatus() throws RemoteException;

    boolean getAutoCorrectionStatus() throws RemoteException;

    boolean getBTPairingPopupStatus() throws RemoteException;

    /**
     * This status is an int, so values other than 0 and 1 survive the trip to the client.
     */
    int getBackCameraStatus() throws RemoteException;

    int getBluetoothStatus() throws RemoteException;

    boolean getClearCredential() throws RemoteException;

    boolean getClipboardShareStatus() throws RemoteException;

    boolean getClipboardStatus() throws RemoteException;

    /**
     * A null list is sent as length -1 by writeStringList.
     */
    List<String> getDisabledGmsApps() throws RemoteException;

    boolean getDisplayPwrBtnMenuStatus() throws RemoteException;

    boolean getDndUIState() throws RemoteException;

    boolean getDozeModeFuncState() throws RemoteException;

    /**
     * The Stub writes this raw Map with writeMap, so its keys and values must be types
     * Parcel.writeValue accepts.
     */
    Map getDozeStates() throws RemoteException;

    boolean getEnablePwrBtnMenuStatus() throws RemoteException;

    boolean getEnterpriseResetUIStatus() throws RemoteException;

    /**
     * This getter returns an int while setEthernetState returns a boolean.
     */
    int getEthernetState() throws RemoteException;

    boolean getEthernetUIStatus() throws RemoteException;

    boolean getFRPState() throws RemoteException;

    int getFrontCameraStatus() throws RemoteException;

    boolean getFullRestrictedSettingsStatus() throws RemoteException;

    int getGmsMode() throws RemoteException;

    int getGmsRestricted() throws RemoteException;

    boolean getGooglePlayProtectStatus() throws RemoteException;

    int getHomeKeyLongPress() throws RemoteException;

    /**
     * A null result is allowed, and writeString sends it as null.
     */
    String getHomePage() throws RemoteException;

    int getImagerStatus() throws RemoteException;

    boolean getIndividualTileStatus() throws RemoteException;

    boolean getInstallAppsStatus() throws RemoteException;

    boolean getInstallCredential() throws RemoteException;

    /**
     * The array is both input and output: the Stub writes it back after the int result, so changes
     * the implementation makes to its elements reach the caller.
     */
    int getIpFromHostsFile(String domain, String[] addresses) throws RemoteException;

    boolean getLargeKeyIndicator() throws RemoteException;

    boolean getLargeKeyIndicatorSettingUI() throws RemoteException;

    int getLocationRestrictions() throws RemoteException;

    boolean getNavigationVisibility() throws RemoteException;

    boolean getNetworkMonitorNotificationStatus() throws RemoteException;

    boolean getNotificationPullDown() throws RemoteException;

    boolean getNotificationSettingsMenu() throws RemoteException;

    boolean getNtpSyncUIStatus() throws RemoteException;

    boolean getPowerButtonInstantlyLockStatus() throws RemoteException;

    boolean getPowerButtonStatus() throws RemoteException;

    boolean getPowerKeyMgrAirplaneMode() throws RemoteException;

    boolean getQuickSettingsMenu() throws RemoteException;

    boolean getQuickTileEditStatus() throws RemoteException;

    boolean getRecentAppHeaderIconState() throws RemoteException;

    boolean getRecentAppsButton() throws RemoteException;

    boolean getReducedSettingsWithAccessibility() throws RemoteException;

    boolean getReducedSysSettings() throws RemoteException;

    boolean getRememberPasswords() throws RemoteException;

    boolean getSDcardUsageStatus() throws RemoteException;

    boolean getSafeModeStatus() throws RemoteException;

    /**
     * The elements are sent with writeTypedList, so each must be a Parcelable.
     */
    List<Object> getSandboxFilePath(String folder, String pkg) throws RemoteException;

    boolean getSaveFormData() throws RemoteException;

    int getScreenOrientation() throws RemoteException;

    boolean getScreenOrientationBtnStatus() throws RemoteException;

    boolean getSdcardAlwaysPortableState() throws RemoteException;

    boolean getSettingsDrawerVisibility() throws RemoteException;

    boolean getSilentNotification() throws RemoteException;

    boolean getSplitScreenButtonState() throws RemoteException;

    boolean getStatusForAllWakeupSources() throws RemoteException;

    /**
     * The int result is not narrowed, unlike the boolean getters.
     */
    int getStatusForEachWakeUpSource(String wakeupSources) throws RemoteException;

    boolean getTurnOnPwrBtnInstantLockStatus() throws RemoteException;

    /**
     * A null path is sent back as null.
     */
    String getUsbOtgPath() throws RemoteException;

    boolean getVibrationForCallsStatus() throws RemoteException;

    boolean getWWANStatus() throws RemoteException;

    boolean getWiFiUIStatus() throws RemoteException;

    /**
     * Arguments are read as string, string, int. The reply has no result value.
     */
    void grantRuntimePermission(String pkg, String perm, int user) throws RemoteException;

    boolean hideAllQuickTiles() throws RemoteException;

    boolean hideIndividualQuickTile(String tile) throws RemoteException;

    boolean initiateNtpSync() throws RemoteException;

    boolean isAdminProtected(ComponentName componentname) throws RemoteException;

    boolean isAppSandboxBlackListed(String packageName) throws RemoteException;

    boolean isBrowserAddressBarEnabled() throws RemoteException;

    boolean isCallingPackageOSX() throws RemoteException;

    boolean isGmsAppsEnabled() throws RemoteException;

    boolean isMultiUserUIEnabled() throws RemoteException;

    boolean isPkgUpdateAllowed(String pkgName) throws RemoteException;

    boolean isScreenshotEnabled() throws RemoteException;

    boolean isStatusBarEnabled() throws RemoteException;

    boolean removeAdminFromProtectedList(ComponentName componentname) throws RemoteException;

    /**
     * Reads one string and returns an int.
     */
    int removeFromHostsFile(String domain) throws RemoteException;

    boolean removeFromSandboxAppBlackList(String packageName) throws RemoteException;

    boolean removePkgFromDisallowUpdateList(String pkgName) throws RemoteException;

    /**
     * The Signature is read with the same presence marker as the ComponentName arguments.
     */
    boolean reserveAppId(String pkg, Signature signature) throws RemoteException;

    boolean resetQuickTilesToDefault() throws RemoteException;

    boolean setAirplaneMode(boolean flag) throws RemoteException;

    boolean setAllowAllRotations(boolean flag) throws RemoteException;

    boolean setAppNotificationState(boolean flag) throws RemoteException;

    boolean setAppSectionSettingUI(boolean flag) throws RemoteException;

    boolean setClearCredential(boolean flag) throws RemoteException;

    boolean setDeviceRooted(boolean flag) throws RemoteException;

    boolean setDisplayPwrBtnMenu(boolean flag) throws RemoteException;

    boolean setDndUIState(boolean flag) throws RemoteException;

    boolean setDozeModeFunc(boolean flag) throws RemoteException;

    /**
     * The source string is read before the flag, and the int result is not narrowed.
     */
    int setEachWakeUpSources(String wakeupSources, boolean flag) throws RemoteException;

    boolean setEnablePwrBtnMenu(boolean flag) throws RemoteException;

    boolean setEthernetState(boolean flag) throws RemoteException;

    boolean setEthernetUIStatus(boolean flag) throws RemoteException;

    boolean setFullRestrictedSettings(boolean flag) throws RemoteException;

    boolean setGmsAppsEnabled(boolean flag) throws RemoteException;

    /**
     * Takes and returns raw ints with no boolean mapping.
     */
    int setGmsRestricted(int state) throws RemoteException;

    boolean setGooglePlayProtectStatus(boolean flag) throws RemoteException;

    /**
     * Despite the parameter name, the Stub reads a raw int here, not a flag, and passes it through
     * unchanged.
     */
    int setHomeKeyLongPress(int isEnable) throws RemoteException;

    boolean setHomePage(String url) throws RemoteException;

    boolean setInstallCredential(boolean flag) throws RemoteException;

    boolean setLargeKeyIndicator(boolean flag) throws RemoteException;

    boolean setLargeKeyIndicatorSettingUI(boolean flag) throws RemoteException;

    /**
     * The int state reaches the implementation unchanged, and only the result is narrowed to 1 or
     * 0.
     */
    boolean setLocationRestrictions(int state) throws RemoteException;

    boolean setNavigationVisibility(boolean flag) throws RemoteException;

    boolean setNetworkMonitorNotification(boolean flag) throws RemoteException;

    boolean setNotificationPullDown(boolean flag) throws RemoteException;

    boolean setNotificationSettingsMenu(boolean flag) throws RemoteException;

    boolean setNtpSyncUI(boolean flag) throws RemoteException;

    boolean setPowerButtonPress(boolean flag) throws RemoteException;

    boolean setPowerKeyMgrAirplaneMode(boolean flag) throws RemoteException;

    boolean setQuickSettingsMenu(boolean flag) throws RemoteException;

    boolean setRecentAppHeaderIconState(boolean flag) throws RemoteException;

    boolean setRecentAppsButton(boolean flag) throws RemoteException;

    boolean setReducedSettingsWithAccessibility(boolean flag) throws RemoteException;

    boolean setReducedSysSettings(boolean flag) throws RemoteException;

    boolean setRememberPasswords(boolean flag) throws RemoteException;

    boolean setSafeMode(boolean flag) throws RemoteException;

    boolean setSaveFormData(boolean flag) throws RemoteException;

    /**
     * The int mode is passed through unchanged.
     */
    boolean setScreenOrientation(int mode) throws RemoteException;

    boolean setScreenOrientationBtn(boolean flag) throws RemoteException;

    boolean setSdcardAlwaysPortableState(boolean flag) throws RemoteException;

    boolean setSettingsDrawerVisibility(boolean flag) throws RemoteException;

    boolean setSilentNotification(boolean flag) throws RemoteException;

    boolean setSplitScreenButtonState(boolean flag) throws RemoteException;

    boolean setStatusBarEnabled(boolean flag) throws RemoteException;

    /**
     * Key and value are read as two strings. The reply is only the header.
     */
    void setSystemProperty(String key, String value) throws RemoteException;

    boolean setWWANStatus(boolean flag) throws RemoteException;

    boolean setWiFiUIStatus(boolean flag) throws RemoteException;

    boolean showAllQuickTiles() throws RemoteException;

    boolean showIndividualQuickTile(String tile) throws RemoteException;

    boolean turnOffPwrBtnInstantLock() throws RemoteException;

    boolean turnOnAirplaneMode(boolean flag) throws RemoteException;

    boolean turnOnPwrBtnInstantLock() throws RemoteException;

    /**
     * The path string may be null if the client wrote null.
     */
    boolean verifyManifestFile(String filePath) throws RemoteException;

    /**
     * Takes no arguments and returns a boolean sent as 1 or 0.
     */
    boolean wipePersistentDataBlock() throws RemoteException;

    /**
     * Local implementation that does no work. It does not extend Binder, and each method forwards
     * its arguments through a private dispatch keyed by a selector constant of its own.
     */
    public static class Default implements IMxAddonServiceManager {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // Returns whatever dispatch yields for this selector, which is null when no case
            // matches or the matching case leaves result null.
            return (IBinder) dispatch(183883);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean blockFrontCamera(boolean status) throws RemoteException {
            // The boolean is autoboxed into the varargs array, so its slot is never null. A
            // dispatch case that unboxes it with booleanValue therefore cannot throw
            // NullPointerException for it.
            return (Boolean) dispatch(143362, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getFrontCameraStatus() throws RemoteException {
            // The result is cast to Integer and unboxed, so the reached case must have stored a
            // boxed int such as 0.
            return (Integer) dispatch(19841);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean blockBackCamera(boolean status) throws RemoteException {
            // The primitive flag is boxed into slot 0. The value has no effect on any result the
            // dispatch cases return.
            return (Boolean) dispatch(231605, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getBackCameraStatus() throws RemoteException {
            // The unboxing of the Integer result needs the reached case to set 0 rather than false
            // or null.
            return (Integer) dispatch(160421);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean blockImager(boolean status) throws RemoteException {
            // Slot 0 carries the boxed flag, and the return value comes from a constant in
            // dispatch.
            return (Boolean) dispatch(109973, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getImagerStatus() throws RemoteException {
            return (Integer) dispatch(186820);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int addToHostsFile(String domain, boolean addOrDelete) throws RemoteException {
            // The string goes into slot 0 and the boxed boolean into slot 1. The dispatch cases
            // that read both cast slot 0 to String and unbox slot 1.
            return (Integer) dispatch(78910, domain, addOrDelete);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getIpFromHostsFile(String domain, String[] addresses) throws RemoteException {
            // The array travels by reference inside the varargs array. None of the dispatch cases
            // writes into an array argument, so the caller's array comes back unchanged.
            return (Integer) dispatch(81894, domain, addresses);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int removeFromHostsFile(String domain) throws RemoteException {
            // The domain string is slot 0. A null string passes the String cast in dispatch,
            // because casting null always succeeds.
            return (Integer) dispatch(135321, domain);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int addToHostsFileWithIP(String domain, String IP) throws RemoteException {
            // Domain and address fill slots 0 and 1, and the Integer result is unboxed here.
            return (Integer) dispatch(236321, domain, IP);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean blockBluetooth(boolean status) throws RemoteException {
            return (Boolean) dispatch(143361, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getBluetoothStatus() throws RemoteException {
            return (Integer) dispatch(224829);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public String getHomePage() throws RemoteException {
            // The result is cast to String, and null casts cleanly.
            return (String) dispatch(27016);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setHomePage(String url) throws RemoteException {
            // A single string argument in slot 0, with a Boolean result unboxed here.
            return (Boolean) dispatch(106898, url);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSaveFormData() throws RemoteException {
            return (Boolean) dispatch(198889);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSaveFormData(boolean status) throws RemoteException {
            return (Boolean) dispatch(135591, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getRememberPasswords() throws RemoteException {
            return (Boolean) dispatch(58164);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setRememberPasswords(boolean status) throws RemoteException {
            return (Boolean) dispatch(152280, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableClipboard() throws RemoteException {
            return (Boolean) dispatch(138805);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableClipboard() throws RemoteException {
            return (Boolean) dispatch(234148);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean clearClipboard() throws RemoteException {
            return (Boolean) dispatch(191110);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getClipboardStatus() throws RemoteException {
            return (Boolean) dispatch(222481);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public void factoryReset() throws RemoteException {
            // Void method: the returned object is discarded, so any result the reached case sets
            // has no effect.
            dispatch(179409);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public void enterpriseReset() throws RemoteException {
            // The result is ignored here too, so a null from dispatch causes no error.
            dispatch(14824);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public void fullDeviceWipe() throws RemoteException {
            // Like the two reset methods above, this one only forwards and drops the return value.
            dispatch(64965);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableEnterpriseResetUI() throws RemoteException {
            return (Boolean) dispatch(57724);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getEnterpriseResetUIStatus() throws RemoteException {
            return (Boolean) dispatch(41281);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableEnterpriseResetUI() throws RemoteException {
            return (Boolean) dispatch(174527);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean blockAppInfo(boolean status) throws RemoteException {
            // The boxed flag goes in slot 0, and the Boolean result is unboxed on return.
            return (Boolean) dispatch(231604, status);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAppInfoStatus() throws RemoteException {
            return (Boolean) dispatch(62619);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setWiFiUIStatus(boolean wifiUIStatus) throws RemoteException {
            return (Boolean) dispatch(159509, wifiUIStatus);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getWiFiUIStatus() throws RemoteException {
            return (Boolean) dispatch(179915);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableAutoCorrection() throws RemoteException {
            return (Boolean) dispatch(91101);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableAutoCorrection() throws RemoteException {
            return (Boolean) dispatch(38575);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAutoCorrectionStatus() throws RemoteException {
            return (Boolean) dispatch(220042);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableInstallApps() throws RemoteException {
            return (Boolean) dispatch(55343);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableInstallApps() throws RemoteException {
            return (Boolean) dispatch(12349);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getInstallAppsStatus() throws RemoteException {
            return (Boolean) dispatch(229757);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setWWANStatus(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(188128, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getWWANStatus() throws RemoteException {
            return (Boolean) dispatch(113131);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enablePowerButtonInstantlyLock() throws RemoteException {
            return (Boolean) dispatch(86353);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disablePowerButtonInstantlyLock() throws RemoteException {
            return (Boolean) dispatch(83902);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getPowerButtonInstantlyLockStatus() throws RemoteException {
            return (Boolean) dispatch(77216);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isCallingPackageOSX() throws RemoteException {
            // Forwards with no arguments, and the answer is a constant chosen in dispatch.
            return (Boolean) dispatch(170477);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableSDcardUsage() throws RemoteException {
            return (Boolean) dispatch(141211);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableSDcardUsage() throws RemoteException {
            return (Boolean) dispatch(102985);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSDcardUsageStatus() throws RemoteException {
            return (Boolean) dispatch(48631);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setAirplaneMode(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(68639, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAirplaneModeStatus() throws RemoteException {
            return (Boolean) dispatch(69755);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSafeMode(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(71195, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSafeModeStatus() throws RemoteException {
            return (Boolean) dispatch(220352);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean turnOnPwrBtnInstantLock() throws RemoteException {
            return (Boolean) dispatch(235975);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean turnOffPwrBtnInstantLock() throws RemoteException {
            return (Boolean) dispatch(131033);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getTurnOnPwrBtnInstantLockStatus() throws RemoteException {
            return (Boolean) dispatch(998);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setDisplayPwrBtnMenu(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(18611, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getDisplayPwrBtnMenuStatus() throws RemoteException {
            return (Boolean) dispatch(189132);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setEnablePwrBtnMenu(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(123561, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getEnablePwrBtnMenuStatus() throws RemoteException {
            return (Boolean) dispatch(112825);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableBTPairingPopup() throws RemoteException {
            return (Boolean) dispatch(234202);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableBTPairingPopup() throws RemoteException {
            return (Boolean) dispatch(5186);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getBTPairingPopupStatus() throws RemoteException {
            return (Boolean) dispatch(165190);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean turnOnAirplaneMode(boolean isON) throws RemoteException {
            return (Boolean) dispatch(228819, isON);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setReducedSysSettings(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(109349, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getReducedSysSettings() throws RemoteException {
            return (Boolean) dispatch(34311);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public void setSystemProperty(String key, String value) throws RemoteException {
            // Key and value occupy slots 0 and 1. The return value is discarded because the method
            // is void.
            dispatch(192868, key, value);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableBrowserAddressBar() throws RemoteException {
            return (Boolean) dispatch(236589);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableBrowserAddressBar() throws RemoteException {
            return (Boolean) dispatch(155442);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isBrowserAddressBarEnabled() throws RemoteException {
            return (Boolean) dispatch(106081);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setEthernetUIStatus(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(187965, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getEthernetUIStatus() throws RemoteException {
            return (Boolean) dispatch(177232);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setEthernetState(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(180808, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getEthernetState() throws RemoteException {
            return (Integer) dispatch(232085);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setAppSectionSettingUI(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(87733, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAppSectionSettingUIStatus() throws RemoteException {
            return (Boolean) dispatch(189029);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setNtpSyncUI(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(226185, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getNtpSyncUIStatus() throws RemoteException {
            return (Boolean) dispatch(74796);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean initiateNtpSync() throws RemoteException {
            return (Boolean) dispatch(151355);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableScreenshot() throws RemoteException {
            return (Boolean) dispatch(48197);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableScreenshot() throws RemoteException {
            return (Boolean) dispatch(222238);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isScreenshotEnabled() throws RemoteException {
            return (Boolean) dispatch(110913);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setNotificationPullDown(boolean state) throws RemoteException {
            return (Boolean) dispatch(190406, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getNotificationPullDown() throws RemoteException {
            return (Boolean) dispatch(143957);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setNotificationSettingsMenu(boolean state) throws RemoteException {
            return (Boolean) dispatch(28227, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getNotificationSettingsMenu() throws RemoteException {
            return (Boolean) dispatch(191658);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setQuickSettingsMenu(boolean state) throws RemoteException {
            return (Boolean) dispatch(85493, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getQuickSettingsMenu() throws RemoteException {
            return (Boolean) dispatch(911);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setNetworkMonitorNotification(boolean state) throws RemoteException {
            return (Boolean) dispatch(221409, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getNetworkMonitorNotificationStatus() throws RemoteException {
            return (Boolean) dispatch(215505);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setNavigationVisibility(boolean state) throws RemoteException {
            return (Boolean) dispatch(209483, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getNavigationVisibility() throws RemoteException {
            return (Boolean) dispatch(174959);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean addAdminToProtectedList(ComponentName componentName) throws RemoteException {
            // The ComponentName goes in slot 0. The dispatch cases that read such a slot only cast
            // it, so null passes through.
            return (Boolean) dispatch(76493, componentName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean removeAdminFromProtectedList(ComponentName componentName) throws RemoteException {
            return (Boolean) dispatch(225940, componentName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isAdminProtected(ComponentName componentName) throws RemoteException {
            return (Boolean) dispatch(182385, componentName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public ComponentName[] getAdminProtectedList() throws RemoteException {
            // The result is cast to ComponentName[], and null casts fine.
            return (ComponentName[]) dispatch(129379);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setClearCredential(boolean state) throws RemoteException {
            return (Boolean) dispatch(37671, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getClearCredential() throws RemoteException {
            return (Boolean) dispatch(162851);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setInstallCredential(boolean state) throws RemoteException {
            return (Boolean) dispatch(92602, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getInstallCredential() throws RemoteException {
            return (Boolean) dispatch(112893);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setRecentAppsButton(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(99807, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getRecentAppsButton() throws RemoteException {
            return (Boolean) dispatch(46234);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean wipePersistentDataBlock() throws RemoteException {
            return (Boolean) dispatch(154944);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableFRPState(boolean state) throws RemoteException {
            return (Boolean) dispatch(136430, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getFRPState() throws RemoteException {
            return (Boolean) dispatch(162929);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setDozeModeFunc(boolean state) throws RemoteException {
            return (Boolean) dispatch(211800, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getDozeModeFuncState() throws RemoteException {
            return (Boolean) dispatch(103275);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public Map getDozeStates() throws RemoteException {
            // Raw Map cast. A null from dispatch is returned as null.
            return (Map) dispatch(229681);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setAppNotificationState(boolean state) throws RemoteException {
            return (Boolean) dispatch(199826, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAppNotificationState() throws RemoteException {
            return (Boolean) dispatch(67392);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableDisableWakeupSources(boolean state) throws RemoteException {
            return (Boolean) dispatch(7638, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int setEachWakeUpSources(String wakeupSources, boolean state) throws RemoteException {
            // A string and a boxed boolean, with an Integer result unboxed here.
            return (Integer) dispatch(83012, wakeupSources, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setGmsAppsEnabled(boolean state) throws RemoteException {
            return (Boolean) dispatch(226132, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isGmsAppsEnabled() throws RemoteException {
            return (Boolean) dispatch(170509);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getStatusForEachWakeUpSource(String wakeupSources) throws RemoteException {
            // One string in slot 0 and an Integer result.
            return (Integer) dispatch(74902, wakeupSources);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getStatusForAllWakeupSources() throws RemoteException {
            return (Boolean) dispatch(222771);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setDndUIState(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(85392, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getDndUIState() throws RemoteException {
            return (Boolean) dispatch(148588);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSplitScreenButtonState(boolean state) throws RemoteException {
            return (Boolean) dispatch(197622, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSplitScreenButtonState() throws RemoteException {
            return (Boolean) dispatch(172684);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setLocationRestrictions(int state) throws RemoteException {
            // The int state is boxed as Integer, so a case that reads it must unbox with intValue,
            // not booleanValue.
            return (Boolean) dispatch(66373, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getLocationRestrictions() throws RemoteException {
            return (Integer) dispatch(5603);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableMultiUserUI(boolean state) throws RemoteException {
            return (Boolean) dispatch(93505, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isMultiUserUIEnabled() throws RemoteException {
            return (Boolean) dispatch(151443);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSettingsDrawerVisibility(boolean state) throws RemoteException {
            return (Boolean) dispatch(228616, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSettingsDrawerVisibility() throws RemoteException {
            return (Boolean) dispatch(132129);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean verifyManifestFile(String filePath) throws RemoteException {
            return (Boolean) dispatch(102460, filePath);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public List<String> getDisabledGmsApps() throws RemoteException {
            // Raw List cast, which is unchecked for the String element type.
            return (List) dispatch(201052);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int setHomeKeyLongPress(int isEnable) throws RemoteException {
            // A boxed int goes in and an Integer comes back.
            return (Integer) dispatch(199912, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getHomeKeyLongPress() throws RemoteException {
            return (Integer) dispatch(117645);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setRecentAppHeaderIconState(boolean state) throws RemoteException {
            return (Boolean) dispatch(68801, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getRecentAppHeaderIconState() throws RemoteException {
            return (Boolean) dispatch(79623);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int setGmsRestricted(int state) throws RemoteException {
            return (Integer) dispatch(73493, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getGmsRestricted() throws RemoteException {
            return (Integer) dispatch(229726);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getGmsMode() throws RemoteException {
            return (Integer) dispatch(136710);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setPowerButtonPress(boolean mode) throws RemoteException {
            return (Boolean) dispatch(238124, mode);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getPowerButtonStatus() throws RemoteException {
            return (Boolean) dispatch(201237);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setLargeKeyIndicator(boolean mode) throws RemoteException {
            return (Boolean) dispatch(159384, mode);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getLargeKeyIndicator() throws RemoteException {
            return (Boolean) dispatch(179690);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setLargeKeyIndicatorSettingUI(boolean mode) throws RemoteException {
            return (Boolean) dispatch(49675, mode);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getLargeKeyIndicatorSettingUI() throws RemoteException {
            return (Boolean) dispatch(141531);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setPowerKeyMgrAirplaneMode(boolean mode) throws RemoteException {
            return (Boolean) dispatch(18705, mode);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getPowerKeyMgrAirplaneMode() throws RemoteException {
            return (Boolean) dispatch(81988);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setStatusBarEnabled(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(16364, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isStatusBarEnabled() throws RemoteException {
            return (Boolean) dispatch(120465);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableHardKeyWakeupSources(boolean state) throws RemoteException {
            return (Boolean) dispatch(50571, state);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public String getUsbOtgPath() throws RemoteException {
            return (String) dispatch(96412);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean reserveAppId(String pkg, Signature signature) throws RemoteException {
            // The string is slot 0 and the Signature slot 1, the layout that two dispatch cases
            // cast to.
            return (Boolean) dispatch(6572, pkg, signature);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean clearAppId(String pkg) throws RemoteException {
            return (Boolean) dispatch(162487, pkg);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean addToSandboxAppBlackList(String packageName) throws RemoteException {
            return (Boolean) dispatch(14517, packageName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean removeFromSandboxAppBlackList(String packageName) throws RemoteException {
            return (Boolean) dispatch(101932, packageName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isAppSandboxBlackListed(String packageName) throws RemoteException {
            return (Boolean) dispatch(24984, packageName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public List<Object> getSandboxFilePath(String folder, String pkg) throws RemoteException {
            // Two strings in, with the result cast to a raw List.
            return (List) dispatch(153573, folder, pkg);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean deleteSandboxFile(String folder, String pkg) throws RemoteException {
            return (Boolean) dispatch(141109, folder, pkg);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean addPkgToDisallowUpdateList(String pkgName) throws RemoteException {
            return (Boolean) dispatch(90821, pkgName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean removePkgFromDisallowUpdateList(String pkgName) throws RemoteException {
            return (Boolean) dispatch(228346, pkgName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean isPkgUpdateAllowed(String pkgName) throws RemoteException {
            return (Boolean) dispatch(58437, pkgName);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableClipboardShare() throws RemoteException {
            return (Boolean) dispatch(55331);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableClipboardShare() throws RemoteException {
            return (Boolean) dispatch(71969);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getClipboardShareStatus() throws RemoteException {
            return (Boolean) dispatch(88920);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setScreenOrientation(int mode) throws RemoteException {
            return (Boolean) dispatch(54503, mode);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public int getScreenOrientation() throws RemoteException {
            return (Integer) dispatch(108262);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setScreenOrientationBtn(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(233379, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getScreenOrientationBtnStatus() throws RemoteException {
            return (Boolean) dispatch(232283);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setAllowAllRotations(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(171196, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAllowAllRotationsStatus() throws RemoteException {
            return (Boolean) dispatch(597);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setGooglePlayProtectStatus(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(59184, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getGooglePlayProtectStatus() throws RemoteException {
            return (Boolean) dispatch(15077);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSilentNotification(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(114145, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSilentNotification() throws RemoteException {
            return (Boolean) dispatch(48658);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setSdcardAlwaysPortableState(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(18732, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getSdcardAlwaysPortableState() throws RemoteException {
            return (Boolean) dispatch(210820);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setFullRestrictedSettings(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(16251, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getFullRestrictedSettingsStatus() throws RemoteException {
            return (Boolean) dispatch(36537);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableVibrationForCalls() throws RemoteException {
            return (Boolean) dispatch(169835);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableVibrationForCalls() throws RemoteException {
            return (Boolean) dispatch(191237);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getVibrationForCallsStatus() throws RemoteException {
            return (Boolean) dispatch(84505);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean enableQuickTileEdit() throws RemoteException {
            return (Boolean) dispatch(203219);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean disableQuickTileEdit() throws RemoteException {
            return (Boolean) dispatch(122063);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getQuickTileEditStatus() throws RemoteException {
            return (Boolean) dispatch(215562);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean showAllQuickTiles() throws RemoteException {
            return (Boolean) dispatch(28344);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean hideAllQuickTiles() throws RemoteException {
            return (Boolean) dispatch(125098);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getAllQuickTileStatus() throws RemoteException {
            return (Boolean) dispatch(177086);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean showIndividualQuickTile(String tile) throws RemoteException {
            return (Boolean) dispatch(49813, tile);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean hideIndividualQuickTile(String tile) throws RemoteException {
            return (Boolean) dispatch(172800, tile);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getIndividualTileStatus() throws RemoteException {
            return (Boolean) dispatch(110504);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean resetQuickTilesToDefault() throws RemoteException {
            return (Boolean) dispatch(1806);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean addBackgroundLocationRequestPermission(String pkg, Signature signature) throws RemoteException {
            return (Boolean) dispatch(86039, pkg, signature);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setDeviceRooted(boolean isRooted) throws RemoteException {
            return (Boolean) dispatch(209409, isRooted);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean setReducedSettingsWithAccessibility(boolean isEnable) throws RemoteException {
            return (Boolean) dispatch(90268, isEnable);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public boolean getReducedSettingsWithAccessibility() throws RemoteException {
            return (Boolean) dispatch(170255);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public void grantRuntimePermission(String pkg, String perm, int user) throws RemoteException {
            // The boxed Integer is slot 2. The return value is dropped because the method is void.
            dispatch(172770, pkg, perm, user);
        }

        @Override // com.symbol.osx.mxaddonservice.IMxAddonServiceManager
        public Object invoke(int selector, Object... args) {
            // Public access to the same dispatch, so callers can reach any case directly with
            // arguments of their own.
            return dispatch(selector, args);
        }

        /**
         * Every path yields a constant: false, 0, null, or result left at null. Arguments are at
         * most cast or unboxed, so their values never change the result, but a wrongly typed slot
         * throws ClassCastException. A reduction with no case also returns null.
         */
        private Object dispatch(int selector, Object... args) {
            Object result = null;
            // Same modulus expression as in Stub and _Parcel, evaluated on every call. Nothing
            // here catches the ArithmeticException that % throws when the divisor is zero.
            switch (selector % (0xa5de9c61 ^ RandomGenerator.size())) {
                case 173:
                    {
                        // The cast checks the argument's type and the value is then dropped, and
                        // the result is false.
                        ComponentName name = (ComponentName) args[0];
                        result = false;
                        break;
                    }
                case 179:
                    {
                        String text = (String) args[0];
                        // Both slots are type-checked as String and Signature, and neither value
                        // affects the false result.
                        Signature signature = (Signature) args[1];
                        result = false;
                        break;
                    }
                case 191:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 205:
                    {
                        // Casting and unboxing enforce the types without using the values: a first
                        // slot that is not a String or a second slot that is not a Boolean throws
                        // ClassCastException.
                        String text = (String) args[0];
                        ((Boolean) args[1]).booleanValue();
                        // A boxed Integer 0, for callers that unbox an int result.
                        result = 0;
                        break;
                    }
                case 206:
                    {
                        String text = (String) args[0];
                        // Two strings are checked, and boxed 0 comes back for callers that return
                        // an int.
                        String second = (String) args[1];
                        result = 0;
                        break;
                    }
                case 207:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 238:
                    // Explicit null for callers that expect an object result.
                    result = null;
                    break;
                case 259:
                    {
                        ((Boolean) args[0]).booleanValue();
                        // Unboxing the flag only checks that slot 0 holds a Boolean. The result is
                        // false whatever the flag is.
                        result = false;
                        break;
                    }
                case 260:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 261:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 262:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 263:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 307:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 310:
                    result = false;
                    break;
                case 394:
                    {
                        String text = (String) args[0];
                        String second = (String) args[1];
                        result = false;
                        break;
                    }
                case 415:
                    result = false;
                    break;
                case 416:
                    result = false;
                    break;
                case 417:
                    result = false;
                    break;
                case 418:
                    result = false;
                    break;
                case 419:
                    result = false;
                    break;
                case 422:
                    result = false;
                    break;
                case 424:
                    result = false;
                    break;
                case 427:
                    result = false;
                    break;
                case 428:
                    result = false;
                    break;
                case 430:
                    result = false;
                    break;
                case 433:
                    result = false;
                    break;
                case 437:
                    result = false;
                    break;
                case 471:
                    result = false;
                    break;
                case 472:
                    result = false;
                    break;
                case 474:
                    result = false;
                    break;
                case 475:
                    result = false;
                    break;
                case 476:
                    result = false;
                    break;
                case 483:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 484:
                    result = false;
                    break;
                case 485:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 486:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 488:
                    result = false;
                    break;
                case 490:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 493:
                    result = false;
                    break;
                case 494:
                    result = false;
                    break;
                case 496:
                    result = false;
                    break;
                case 497:
                    result = false;
                    break;
                case 500:
                    result = false;
                    break;
                case 514:
                // Three labels share one break with result still null. Void callers ignore it, but
                // a caller that unboxed it would throw NullPointerException.
                case 534:
                case 570:
                    break;
                case 589:
                    // Null for a caller whose return type is an object, such as an array, map or
                    // list.
                    result = null;
                    break;
                case 590:
                    result = false;
                    break;
                case 596:
                    result = false;
                    break;
                case 597:
                    result = false;
                    break;
                case 609:
                    result = false;
                    break;
                case 612:
                    result = false;
                    break;
                case 614:
                    result = false;
                    break;
                case 622:
                    result = false;
                    break;
                case 625:
                    result = false;
                    break;
                case 626:
                    // Boxed 0 for callers that unbox an Integer.
                    result = 0;
                    break;
                case 639:
                    result = 0;
                    break;
                case 671:
                    result = false;
                    break;
                case 675:
                    result = false;
                    break;
                case 676:
                    result = false;
                    break;
                case 712:
                    result = null;
                    break;
                case 717:
                    result = false;
                    break;
                case 718:
                    result = false;
                    break;
                case 720:
                    result = false;
                    break;
                case 721:
                    result = null;
                    break;
                case 730:
                    result = false;
                    break;
                case 736:
                    result = false;
                    break;
                case 740:
                    result = 0;
                    break;
                case 742:
                    result = false;
                    break;
                case 749:
                    result = false;
                    break;
                case 761:
                    result = 0;
                    break;
                case 762:
                    result = false;
                    break;
                case 765:
                    result = 0;
                    break;
                case 766:
                    result = 0;
                    break;
                case 767:
                    result = false;
                    break;
                case 780:
                    result = 0;
                    break;
                case 781:
                    result = null;
                    break;
                case 790:
                    result = 0;
                    break;
                case 794:
                    result = false;
                    break;
                case 797:
                    result = false;
                    break;
                case 798:
                    result = false;
                    break;
                case 804:
                    {
                        String text = (String) args[0];
                        // The String[] is cast but never written.
                        String[] names = (String[]) args[1];
                        result = 0;
                        break;
                    }
                case 815:
                    result = false;
                    break;
                case 816:
                    result = false;
                    break;
                case 833:
                    result = 0;
                    break;
                case 854:
                    result = false;
                    break;
                case 855:
                    result = false;
                    break;
                case 857:
                    result = false;
                    break;
                case 858:
                    result = false;
                    break;
                case 861:
                    result = false;
                    break;
                case 896:
                    result = false;
                    break;
                case 897:
                    result = false;
                    break;
                case 898:
                    result = false;
                    break;
                case 911:
                    result = false;
                    break;
                case 912:
                    result = false;
                    break;
                case 918:
                    result = false;
                    break;
                case 919:
                    result = false;
                    break;
                case 920:
                    result = false;
                    break;
                case 921:
                    result = false;
                    break;
                case 924:
                    result = false;
                    break;
                case 931:
                    result = false;
                    break;
                case 932:
                    result = false;
                    break;
                case 933:
                    {
                        String text = (String) args[0];
                        String second = (String) args[1];
                        // The two strings are only type-checked, and null is returned, which suits
                        // a caller that returns a List.
                        result = null;
                        break;
                    }
                case 934:
                    result = false;
                    break;
                case 937:
                    result = 0;
                    break;
                case 938:
                    result = false;
                    break;
                case 940:
                    result = false;
                    break;
                case 954:
                    result = false;
                    break;
                case 958:
                    result = false;
                    break;
                case 964:
                    result = false;
                    break;
                case 966:
                    result = false;
                    break;
                case 967:
                    {
                        String text = (String) args[0];
                        result = 0;
                        break;
                    }
                case 998:
                    result = false;
                    break;
                case 1012:
                    result = null;
                    break;
                case 1030:
                    result = false;
                    break;
                case 1036:
                    result = false;
                    break;
                case 1040:
                    result = false;
                    break;
                case 1050:
                    {
                        String text = (String) args[0];
                        String second = (String) args[1];
                        ((Integer) args[2]).intValue();
                        break;
                    }
                case 1078:
                    result = false;
                    break;
                case 1080:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1100:
                    result = false;
                    break;
                case 1125:
                    {
                        ComponentName name = (ComponentName) args[0];
                        result = false;
                        break;
                    }
                case 1134:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1141:
                    result = false;
                    break;
                case 1142:
                    result = false;
                    break;
                case 1174:
                    result = false;
                    break;
                case 1188:
                    result = false;
                    break;
                case 1197:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1203:
                    result = false;
                    break;
                case 1215:
                    result = false;
                    break;
                case 1750:
                    {
                        ComponentName name = (ComponentName) args[0];
                        result = false;
                        break;
                    }
                case 1761:
                    {
                        String text = (String) args[0];
                        result = 0;
                        break;
                    }
                case 1762:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1771:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1802:
                    {
                        String text = (String) args[0];
                        Signature signature = (Signature) args[1];
                        result = false;
                        break;
                    }
                case 1806:
                    result = false;
                    break;
                case 1859:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1861:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1871:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1873:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1896:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1914:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1916:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1917:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1920:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1922:
                    {
                        // A string and a boxed boolean are checked, and boxed 0 is returned for a
                        // caller that returns an int.
                        String text = (String) args[0];
                        ((Boolean) args[1]).booleanValue();
                        result = 0;
                        break;
                    }
                case 1926:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1933:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1935:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1941:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1942:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1943:
                    {
                        ((Integer) args[0]).intValue();
                        // The Integer argument is unboxed and ignored, and boxed 0 is returned.
                        result = 0;
                        break;
                    }
                case 1944:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1957:
                    {
                        ((Integer) args[0]).intValue();
                        // As in the case above, the int argument is checked only by unboxing, and
                        // the result is 0.
                        result = 0;
                        break;
                    }
                case 1958:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 1972:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1974:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1975:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1978:
                    {
                        ((Integer) args[0]).intValue();
                        // Here an Integer argument is paired with a false result, so the caller
                        // must cast the result to Boolean.
                        result = false;
                        break;
                    }
                case 1988:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1989:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1991:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1992:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 1995:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2009:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2010:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2018:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2021:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2022:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2023:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2024:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2025:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2030:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2031:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2033:
                    {
                        ((Integer) args[0]).intValue();
                        // The int argument is checked by intValue, and false is the answer.
                        result = false;
                        break;
                    }
                case 2034:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2037:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2041:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2050:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2052:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2054:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2068:
                    {
                        String text = (String) args[0];
                        String second = (String) args[1];
                        // Two strings are checked and result stays null, which only a void caller
                        // or an object-returning caller can use without error.
                        break;
                    }
                case 2098:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2099:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2109:
                    result = false;
                    break;
                case 2113:
                    {
                        // One string is checked and false is returned.
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 2243:
                    result = false;
                    break;
                case 2244:
                    {
                        ((Boolean) args[0]).booleanValue();
                        result = false;
                        break;
                    }
                case 2245:
                    result = false;
                    break;
                case 2290:
                    {
                        String text = (String) args[0];
                        result = false;
                        break;
                    }
                case 2304:
                    result = false;
                    break;
                default:
                    // Selectors whose reduction matches no label return null at once, without
                    // touching args.
                    return null;
            }
            return result;
        }
    }
}
