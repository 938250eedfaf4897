/*
 * Wraps a privileged device service reached through ConnectToMXProxyService. It reads device
 * identifiers, the foreground activity and an application's state, and it switches an application
 * with enableDisableApp. Each instance method packs its arguments and passes a fixed action code
 * to one private dispatcher, which picks a switch case from the code's remainder against a
 * seed-derived divisor. The static getInstance uses a separate static dispatcher that lazily
 * creates a shared instance. The identifier, enable and disable cases fetch a proxy through
 * getConnection, make one remote call, log around it and unbind in a finally block. The
 * two-argument application-state read instead reuses a proxy kept in an instance field that the
 * bind branch fills in.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import textcodec.CharCodec;
import textcodec.CodePointCursor;
import textcodec.EncodedText;
import textcodec.HiddenText;
import textcodec.KeySeed;
import textcodec.KeyTable;
import textcodec.MaskSeed;
import textcodec.MaskedText;
import textcodec.MixSeed;
import textcodec.OffsetSeed;
import textcodec.PackedText;
import textcodec.PadSeed;
import textcodec.SaltSeed;
import textcodec.SealedText;
import textcodec.ShiftSeed;
import textcodec.SwitchSeed;
import textcodec.WrappedText;

import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.symbol.mxmf.common.exception.BindException;
import com.symbol.mxmf.common.exception.DeviceNotSupportedException;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

/**
 * This class gives access to the MXMF privileged APIs with the help of the proxy object "IZebraPrivAPI".
 * IZebraPrivAPI is the proxy object of "ZebraPrivAPIService".
 * The proxy object is used to get the Device IMEI Number, Serial Number, MAC Address, Bluetooth MAC Address through the getDeviceIMEINumber,
 * getDeviceSerialNumber, getDeviceMACAddress, getBluetoothMACaddress respectively, and to read, enable and disable application states.
 */
public class PrivilegedAPIAccessUtil {
    /**
     * Shared instance set by the static dispatcher the first time it runs while this field is
     * still null; every later hit on that branch returns the same object.
     */
    public static PrivilegedAPIAccessUtil mxPrivilegedAPIAccessUtilInstance;
    /**
     * Log tag used by every message in this class; assigned once in the static initializer, so it
     * is already set before any instance method can log.
     */
    public static String TAG;
    /**
     * Proxy kept between calls. Only the bind branch writes it, and only the two-argument
     * application-state branch reads it; every other branch works with a local proxy from
     * getConnection and leaves this field alone.
     */
    public IZebraPrivAPI zebraPrivAPIforGetAppState;

    static {
        // The key is the low 16 bits of KeySeed's value XORed with the constant. The short cast
        // drops the upper half, so the 0xffff prefix of the constant only touches bits that are
        // thrown away.
        TAG = EncodedText.decode("",
                (short) (KeySeed.value() ^ 0xffffda97));
    }

    /**
     * Goes through dispatchStatic because no instance exists yet. If the action code does not land
     * on the creating branch, null comes back and passes through the cast unchanged.
     */
    public static PrivilegedAPIAccessUtil getInstance() {
        return (PrivilegedAPIAccessUtil) dispatchStatic(193200);
    }

    /**
     * A null result passes through the cast. Every caller inside dispatchAction tests for null
     * before making any remote call.
     */
    private IZebraPrivAPI getConnection(Context paramContext) {
        return (IZebraPrivAPI) dispatchAction(186044, paramContext);
    }

    /**
     * Binds the IZebraPrivAPI proxy object used by getApplicationState(Context, String).
     * @param paramContext : android.content.Context
     */
    public void open(Context paramContext) {
        // The return value is discarded, so success can only be seen afterwards by checking
        // zebraPrivAPIforGetAppState, which the two-argument getApplicationState does.
        dispatchAction(62021, paramContext);
    }

    /**
     * Unbinds the ZebraPrivAPIService.
     * @param context : android.content.Context
     */
    public void closeConnection(Context context) {
        // Also invoked from several finally blocks in dispatchAction, so it runs after a remote
        // call whether or not that call succeeded.
        dispatchAction(93016, context);
    }

    /**
     * Get the Serial number of the device.
     * @param context : android.content.Context
     * @return Device serial number.
     */
    public String getDeviceSerialNumber(Context context) {
        // Passing an Object[] to the varargs parameter hands the array over as is, so the
        // dispatcher reads the context as args[0], exactly as with a direct vararg.
        Object[] args = { context };
        // The cast expects a String. The identifier branches start from an empty string and keep
        // it when the proxy is missing or the remote call throws, so callers see empty text rather
        // than null.
        return (String) dispatchAction(145494, args);
    }

     /**
     * Get the Device MAC address of the device.
     * @param context : android.content.Context
     * @return Device MAC address number.
     */
    public String getDeviceMACAddress(Context context) {
        Object[] args = { context };
        // Same dispatch shape as the serial-number read; only the action code differs, and it
        // decides which branch's remote argument is used.
        return (String) dispatchAction(126413, args);
    }

    /**
     * Get the Bluetooth MAC address of the device.
     * @param context : android.content.Context
     * @return Bluetooth MAC address number.
     */
    public String getBluetoothMACaddress(Context context) {
        Object[] args = { context };
        // The result comes from a dedicated remote method rather than the shared getDeviceID call
        // the other identifier reads use.
        return (String) dispatchAction(119256, args);
    }

    /**
     * Get the IMEI number of the device.
     * @param context : android.content.Context
     * @return IMEI number.
     */
    public String getDeviceIMEINumber(Context context) {
        Object[] args = { context };
        // Any failure is logged inside the dispatcher and never thrown to the caller, so an empty
        // result is the only sign of it.
        return (String) dispatchAction(207502, args);
    }

    /**
     * Get the current state of the application represented by packageName through a new connection.
     * @param currentContext : android.content.Context
     * @param packageName : packageName of the application
     * @param refresh : when false the connection is closed afterwards.
     * @return state value of the application, -1 if it could not be read.
     */
    public int getApplicationState(Context currentContext, String packageName, boolean refresh)  {
        // refresh is autoboxed to Boolean here; the dispatcher unboxes it again from args[2].
        Object[] args = { currentContext, packageName, refresh };
        // Unboxing the Integer throws NullPointerException if the dispatcher returns null, which
        // happens for any action code whose remainder has no case.
        return (Integer) dispatchAction(85865, args);
    }
   
    /**
     * This function returns the current state of the application represented by packageName,
     * using the proxy object bound by open and binding it first when missing.
     * @param currentContext : android.content.Context
     * @param packageName : packageName of the application
     * @return state of the application, -1 if it could not be read.
     */
    public int getApplicationState(Context currentContext, String packageName) {
        Object[] args = { currentContext, packageName };
        // Like the three-argument form, this unboxes the result, so the action code must reach a
        // branch that assigns an int state.
        return (Integer) dispatchAction(143104, args);
    }

    /**
     * This method can be used to enable a package while the device is running
     * @param packageName : packageName of the application
     */
    public void enableApplication(Context context, String packageName) {
        Object[] args = { context, packageName };
        // Nothing is returned, so whether the switch took effect is visible only in the log.
        dispatchAction(221808, args);
    }

    /**
     * This method can be used to disable a package while the device is running
     * @param packageName : packageName of the application
     */
    public void disableApplication(Context context, String packageName) {
        Object[] args = { context, packageName };
        // The package name is passed through unchecked; a null name reaches the remote call as is.
        dispatchAction(207497, args);
    }

    /**
     * This method returns the component name of the foreground activity 
     */
    public ComponentName getForegroundActivity( Context currentContext) {
        Object[] args = { currentContext };
        // A null ComponentName means the proxy was unavailable or the remote call threw.
        return ((ComponentName) dispatchAction(76330, args));
    }

    /**
     * Forwards any action code with any arguments. The array must match the layout the chosen
     * branch casts, or a ClassCastException or ArrayIndexOutOfBoundsException follows.
     */
    public Object invoke(int method, Object... args) {
        return dispatchAction(method, args);
    }

    /**
     * Static counterpart of dispatchAction that works without an instance. It uses the same
     * seed-derived divisor, and only remainder 15 does anything here.
     */
    public static Object dispatchStatic(int action, Object... args) {
        // The divisor is the constant XORed with SwitchSeed's value, so the remainder for a given
        // action code depends on that seed. Java's % takes the sign of the dividend, so positive
        // codes give non-negative remainders even if the divisor is negative. A divisor of zero
        // would throw ArithmeticException.
        switch (action % (0xa5de9c61 ^ SwitchSeed.value())) {
            case 15:
                // getInstance
                if (mxPrivilegedAPIAccessUtilInstance == null) {
                    // Created only when the field is still null, so repeated calls share one
                    // object.
                    mxPrivilegedAPIAccessUtilInstance = new PrivilegedAPIAccessUtil();
                }
                return mxPrivilegedAPIAccessUtilInstance;
            default:
                // Every other remainder yields null, which getInstance returns as is.
                return null;
        }
    }

    // Action codes select a case through a seed-derived modulus.
    private Object dispatchAction(int action, Object... args) {
        // Stays null unless a branch assigns it. The unbind, bind, enable and disable branches
        // never assign it, so they return null.
        Object result = null;
        // Cases exist for remainders 1 to 11 and 14. Remainder 0, 12, 13 or anything above 14
        // falls to default.
        switch (action % (0xa5de9c61 ^ SwitchSeed.value())) {
            case 1: {
                // closeConnection
                Context context = (Context) args[0];
                try {
                    // Only the low 16 bits of each MaskSeed XOR survive the short cast.
                    short key = (short) (MaskSeed.value() ^ 0xffff998e);
                    short step = (short) (MaskSeed.value() ^ 0xffffb75e);
                    // The array is sized by the source string's length in chars, which is never
                    // smaller than its code-point count, so every code point fits. index then
                    // counts how many slots were filled.
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        short[] keys = KeyTable.KEYS;
                        // Each code is the CharCodec digit plus a table entry XORed with key + key
                        // + index * step. keys[index % keys.length] cycles the table, so with four
                        // entries index 5 reuses keys[1]. An empty table would make the modulo
                        // throw.
                        codes[index] = codec.fromDigit((keys[index % keys.length] ^ (key + key + index * step)) + digit);
                        index++;
                    }
                    // Only the first index slots are turned into text, so unfilled trailing slots
                    // never reach the log.
                    Log.d(TAG, new String(codes, 0, index));
                    // Unbinds through ConnectToMXProxyService.getInstance(context), the same entry
                    // the bind paths use. The zebraPrivAPIforGetAppState field is not cleared
                    // here, so it still holds the earlier proxy afterwards.
                    ConnectToMXProxyService.getInstance(context).unBindZebraPrivAPIService();
                    Log.d(TAG, SealedText.unseal("",
                            (short) (ShiftSeed.value() ^ 0x610b)));
                } catch (Exception e) {
                    short key = (short) (KeySeed.value() ^ 0xffffd532);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        // key + key + key triples the key, so the shift grows by one per position.
                        // Position 2, for example, adds three times the key plus 2 to the digit.
                        codes[index] = codec.fromDigit(key + key + key + index + digit);
                        index++;
                    }
                    // Logged at error level with the message appended. A null e.getMessage() is
                    // rendered as the text null by string concatenation.
                    Log.e(TAG, new String(codes, 0, index) + e.getMessage());
                }
                break;
            }
            case 2: {
                // disableApplication
                Context context = (Context) args[0];
                // Expects a Context then a String in args. Both casts run before the try block.
                String packageName = (String) args[1];
                // Built once and reused as the leading part of both progress messages, with the
                // package name placed between it and each message's tail.
                String prefix = PackedText.unpack("",
                        (short) (KeySeed.value() ^ 0xffff96f3), (short) (KeySeed.value() ^ 0xffffa639));
                try {
                    // The proxy is fetched just for this call and never stored. The finally below
                    // unbinds the service whatever happens.
                    IZebraPrivAPI connection = getConnection(context);
                    // A missing proxy is logged, not thrown, and no remote call is made, though
                    // closeConnection still runs in the finally.
                    if (connection == null) {
                        Log.e(TAG, EncodedText.decodePair("",
                                (short) (MixSeed.value() ^ 0x3795), (short) (MixSeed.value() ^ 0x472e)));
                    } else {
                        short key = (short) (OffsetSeed.value() ^ 0xffffe2c7);
                        short offset = (short) (OffsetSeed.value() ^ 0xfffffd7e);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            // The shift is key + index - offset. With key 10 and offset 4, for
                            // example, position 0 adds 6 to the digit and position 3 adds 9.
                            codes[index] = codec.fromDigit(key + index + digit - offset);
                            index++;
                        }
                        Log.d(TAG, prefix + packageName + new String(codes, 0, index));
                        // Calls enableDisableApp with true as the flag. An exception here jumps to
                        // the catch and skips the completion log.
                        connection.enableDisableApp(packageName, true);
                        short doneKey = (short) (MixSeed.value() ^ 0x7d84);
                        short doneOffset = (short) (MixSeed.value() ^ 0x7332);
                        int[] doneCodes = new int["".length()];
                        CodePointCursor doneCursor = new CodePointCursor("");
                        int doneIndex = 0;
                        while (doneCursor.hasNext()) {
                            int point = doneCursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // Here the shift is subtracted: the digit minus doneKey plus the
                            // position, minus doneOffset.
                            doneCodes[doneIndex] = codec.fromDigit(codec.toDigit(point) - (doneKey + doneIndex) - doneOffset);
                            doneIndex++;
                        }
                        Log.d(TAG, prefix + packageName + new String(doneCodes, 0, doneIndex));
                    }
                } catch (Exception e) {
                    // Failures in this branch are logged at debug level, while a missing proxy
                    // above uses error level.
                    Log.d(TAG, HiddenText.reveal("",
                            (short) (KeySeed.value() ^ 0xffffcd07)) + e.getMessage());
                } finally {
                    // Runs on every path, including the null-proxy branch and after an exception,
                    // going back through the dispatcher to unbind.
                    closeConnection(context);
                }
                break;
            }
            case 3: {
                // enableApplication
                Context context = (Context) args[0];
                String packageName = (String) args[1];
                // Shared prefix for both progress logs, built before the try so the bound branch
                // can use it twice.
                String prefix = EncodedText.decode("",
                        (short) (KeySeed.value() ^ 0xffffa88c));
                try {
                    // This branch has the same flow as the one above: a local proxy, one remote
                    // call and an unconditional unbind in finally.
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        short key = (short) (KeySeed.value() ^ 0xffff998b);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            short[] keys = KeyTable.KEYS;
                            // Uses the cycled KeyTable entry XORed with key + key + index, added
                            // to the digit, to build the missing-proxy message.
                            codes[index] = codec.fromDigit((keys[index % keys.length] ^ (key + key + index)) + digit);
                            index++;
                        }
                        Log.e(TAG, new String(codes, 0, index));
                    } else {
                        Log.d(TAG, prefix + packageName + HiddenText.revealShifted("",
                                (short) (SaltSeed.value() ^ 0xffff8ef6)));
                        // The same remote method as the branch above, with false as the flag
                        // instead of true.
                        connection.enableDisableApp(packageName, false);
                        Log.d(TAG, prefix + packageName + MaskedText.unmask("",
                                (short) (MaskSeed.value() ^ 0xfffff207),
                                (short) (MaskSeed.value() ^ 0xffffdd2b)));
                    }
                } catch (Exception e) {
                    short key = (short) (MaskSeed.value() ^ 0xffffb5ac);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        // The shift key + key + index grows by one per position from twice the
                        // key.
                        codes[index] = codec.fromDigit(key + key + index + digit);
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + e.getMessage());
                } finally {
                    // Unbinds after success, after a missing proxy and after an exception alike.
                    closeConnection(context);
                }
                break;
            }
            case 4: {
                // getApplicationState(Context, String)
                Context context = (Context) args[0];
                // The casts again sit outside any try, so bad arguments surface as exceptions to
                // the caller.
                String packageName = (String) args[1];
                short key = (short) (OffsetSeed.value() ^ 0xffffef70);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int point = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(point);
                    int digit = codec.toDigit(point);
                    // (key ^ index) flips the key's low bits per position, so the shift is not
                    // monotonic. For key 6, positions 0 to 3 give 6, 7, 4 and 5.
                    codes[index] = codec.fromDigit((key ^ index) + digit);
                    index++;
                }
                // The prefix is built before the null check, though only the bound path logs it.
                String prefix = new String(codes, 0, index);
                int state;
                // Uses the stored proxy from the bind branch instead of fetching one, and never
                // unbinds, so repeated reads reuse one binding.
                if (zebraPrivAPIforGetAppState != null) {
                    // -1 stays the result if the remote call throws.
                    state = -1;
                    try {
                        Log.d(TAG, prefix + packageName + PackedText.unpackMixed("",
                                (short) (PadSeed.value() ^ 0xffff994d), (short) (PadSeed.value() ^ 0xffffc5d9)));
                        // The remote state value is returned unchanged, with no range check.
                        state = zebraPrivAPIforGetAppState.getAppCurrentState(packageName);
                        Log.d(TAG, prefix + packageName + WrappedText.unwrap("",
                                (short) (PadSeed.value() ^ 0xffff8c6f)));
                    } catch (RemoteException e) {
                        // Only RemoteException is caught here; any other exception from the proxy
                        // propagates to the caller.
                        Log.d(TAG,
                                WrappedText.unwrapShifted("",
                                (short) (ShiftSeed.value() ^ 0x1c40)) + e.getMessage());
                    }
                } else {
                    // Binds first, then checks the field. If it is now set, the two-argument
                    // getApplicationState runs again and finds a stored proxy; if not, -1 is
                    // returned with no remote call.
                    open(context);
                    // Retry only once the service proxy is bound.
                    state = zebraPrivAPIforGetAppState != null ? getApplicationState(context, packageName) : -1;
                }
                // Autoboxed to Integer for the Object return value.
                result = state;
                break;
            }
            case 5: {
                // getApplicationState(Context, String, boolean)
                Context context = (Context) args[0];
                String packageName = (String) args[1];
                // Unboxing args[2] throws NullPointerException if a null Boolean is passed.
                boolean refresh = (Boolean) args[2];
                short key = (short) (OffsetSeed.value() ^ 0xffff921d);
                short step = (short) (OffsetSeed.value() ^ 0xffffcab1);
                int[] codes = new int["".length()];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int point = cursor.next();
                    CharCodec codec = CharCodec.forCodePoint(point);
                    int digit = codec.toDigit(point);
                    // Multiplication binds tighter than XOR, so the position is scaled first. With
                    // step 3 and key 1, position 2 gives 6 ^ 1, which is 7.
                    codes[index] = codec.fromDigit((index * step ^ key) + digit);
                    index++;
                }
                String prefix = new String(codes, 0, index);
                // -1 is kept when the proxy is missing or the call throws.
                int state = -1;
                try {
                    // Unlike the two-argument read, this branch fetches its own proxy and ignores
                    // the stored field.
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        Log.e(TAG, EncodedText.decodeRotated("",
                                (short) (SwitchSeed.value() ^ 0xfffff252)));
                    } else {
                        Log.d(TAG, prefix + packageName + MaskedText.unmaskMixed("", (short) (MixSeed.value() ^ 0x5c4f),
                                (short) (MixSeed.value() ^ 0x4e90)));
                        // The remote state replaces -1 only if the call returns normally.
                        state = connection.getAppCurrentState(packageName);
                        short doneKey = (short) (OffsetSeed.value() ^ 0xffffb99e);
                        int[] doneCodes = new int["".length()];
                        CodePointCursor doneCursor = new CodePointCursor("");
                        int doneIndex = 0;
                        while (doneCursor.hasNext()) {
                            int point = doneCursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            // Subtracts three times doneKey plus the position from each digit.
                            doneCodes[doneIndex] = codec.fromDigit(digit - (doneKey + doneKey + doneKey + doneIndex));
                            doneIndex++;
                        }
                        Log.d(TAG, prefix + packageName + new String(doneCodes, 0, doneIndex));
                    }
                } catch (Exception e) {
                    short errorKey = (short) (KeySeed.value() ^ 0xffffbef9);
                    short errorOffset = (short) (KeySeed.value() ^ 0xfffff399);
                    int[] errorCodes = new int["".length()];
                    CodePointCursor errorCursor = new CodePointCursor("");
                    int errorIndex = 0;
                    while (errorCursor.hasNext()) {
                        int point = errorCursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        // The digit minus (errorKey + errorIndex), plus errorOffset.
                        errorCodes[errorIndex] = codec.fromDigit(codec.toDigit(point) - (errorKey + errorIndex) + errorOffset);
                        errorIndex++;
                    }
                    Log.d(TAG, new String(errorCodes, 0, errorIndex) + e.getMessage());
                } finally {
                    // Unbinds only when refresh is false. With true the binding stays up, and some
                    // later closeConnection call has to end it.
                    if (!refresh) {
                        closeConnection(context);
                    }
                }
                // Reached on every path, so the caller gets either the remote state or -1.
                result = state;
                break;
            }
            case 6: {
                // getBluetoothMACaddress
                Context context = (Context) args[0];
                // Starts as an empty string, so a missing proxy or a failure returns empty text
                // rather than null.
                result = "";
                try {
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        Log.e(TAG, EncodedText.decodePair("",
                                (short) (MaskSeed.value() ^ 0xffffa056),
                                (short) (MaskSeed.value() ^ 0xffffb2d5)));
                    } else {
                        // Both the key and the offset come from SaltSeed, so the net shift per
                        // position is key - offset + index.
                        short key = (short) (SaltSeed.value() ^ 0xffffb5b1);
                        short offset = (short) (SaltSeed.value() ^ 0xffff883f);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            codes[index] = codec.fromDigit(key + index + digit - offset);
                            index++;
                        }
                        Log.d(TAG, new String(codes, 0, index));
                        // getBluetoothAddress is the only remote call here, and its result
                        // replaces the empty default.
                        result = connection.getBluetoothAddress();
                        short doneKey = (short) (OffsetSeed.value() ^ 0xffffd6fe);
                        short doneOffset = (short) (OffsetSeed.value() ^ 0xffffa26b);
                        int[] doneCodes = new int["".length()];
                        CodePointCursor doneCursor = new CodePointCursor("");
                        int doneIndex = 0;
                        while (doneCursor.hasNext()) {
                            int point = doneCursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // The digit minus (doneKey + doneIndex), minus doneOffset.
                            doneCodes[doneIndex] = codec.fromDigit(codec.toDigit(point) - (doneKey + doneIndex) - doneOffset);
                            doneIndex++;
                        }
                        Log.d(TAG, new String(doneCodes, 0, doneIndex));
                    }
                } catch (Exception e) {
                    short key = (short) (KeySeed.value() ^ 0xffffdd60);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        // Subtracts key + index, so each later position is shifted one further
                        // down.
                        codes[index] = codec.fromDigit(codec.toDigit(point) - (key + index));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + e.getMessage());
                } finally {
                    // Unbinds on every path, as the other identifier reads do.
                    closeConnection(context);
                }
                break;
            }
            case 7: {
                // getDeviceIMEINumber
                Context context = (Context) args[0];
                // Empty default, kept when the proxy is missing or the call fails.
                result = "";
                try {
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        // Logged at error level without stopping the method; the result stays
                        // empty.
                        Log.e(TAG, WrappedText.unwrapRotated("",
                                (short) (MixSeed.value() ^ 0x637b)));
                    } else {
                        Log.d(TAG, EncodedText.decode("",
                                (short) (SwitchSeed.value() ^ 0xffff8786)));
                        short key = (short) (PadSeed.value() ^ 0xffffe60e);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            short[] keys = KeyTable.KEYS;
                            // The digit minus (cycled table entry XOR (key + index)). The table is
                            // indexed modulo its length, as in the other KeyTable loops.
                            codes[index] = codec.fromDigit(digit - (keys[index % keys.length] ^ (key + index)));
                            index++;
                        }
                        // getDeviceID is also called by the two branches below. Only the argument
                        // string differs between the three identifier reads.
                        result = connection.getDeviceID(new String(codes, 0, index));
                        short doneKey = (short) (SaltSeed.value() ^ 0xffffaa85);
                        short doneStep = (short) (SaltSeed.value() ^ 0xffffbb27);
                        int[] doneCodes = new int["".length()];
                        CodePointCursor doneCursor = new CodePointCursor("");
                        int doneIndex = 0;
                        while (doneCursor.hasNext()) {
                            int point = doneCursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // The position is scaled by doneStep before the XOR with doneKey, then
                            // subtracted from the digit.
                            doneCodes[doneIndex] = codec.fromDigit(codec.toDigit(point) - (doneIndex * doneStep ^ doneKey));
                            doneIndex++;
                        }
                        Log.d(TAG, new String(doneCodes, 0, doneIndex));
                    }
                } catch (Exception e) {
                    Log.d(TAG, HiddenText.revealRotated("",
                            (short) (SaltSeed.value() ^ 0xffffbda6)) + e.getMessage());
                } finally {
                    // Closes the binding from getConnection whatever the outcome.
                    closeConnection(context);
                }
                break;
            }
            case 8: {
                // getDeviceMACAddress
                Context context = (Context) args[0];
                // Empty default, returned on any failure path.
                result = "";
                try {
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        short key = (short) (SwitchSeed.value() ^ 0xffffc5d2);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            // Adds key + index, so with key 5, for example, positions 0 and 1 add
                            // 5 and 6.
                            codes[index] = codec.fromDigit(key + index + digit);
                            index++;
                        }
                        Log.e(TAG, new String(codes, 0, index));
                    } else {
                        short key = (short) (PadSeed.value() ^ 0xffffc498);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            // XOR of the key with the position, added to the digit.
                            codes[index] = codec.fromDigit((key ^ index) + digit);
                            index++;
                        }
                        Log.d(TAG, new String(codes, 0, index));
                        // The same remote getDeviceID call, with an argument from
                        // PackedText.unpackMixed.
                        result = connection.getDeviceID(PackedText.unpackMixed("",
                                (short) (OffsetSeed.value() ^ 0xffff9571),
                                (short) (OffsetSeed.value() ^ 0xffffaf2c)));
                        short doneKey = (short) (MixSeed.value() ^ 0x4c81);
                        int[] doneCodes = new int["".length()];
                        CodePointCursor doneCursor = new CodePointCursor("");
                        int doneIndex = 0;
                        while (doneCursor.hasNext()) {
                            int point = doneCursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // Subtracts (doneKey ^ doneIndex), so the shift varies by position in
                            // a non-monotonic way.
                            doneCodes[doneIndex] = codec.fromDigit(codec.toDigit(point) - (doneKey ^ doneIndex));
                            doneIndex++;
                        }
                        Log.d(TAG, new String(doneCodes, 0, doneIndex));
                    }
                } catch (Exception e) {
                    short key = (short) (SaltSeed.value() ^ 0xffffe542);
                    short step = (short) (SaltSeed.value() ^ 0xffffc3a0);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        // Position times step, XORed with key, then added to the digit.
                        codes[index] = codec.fromDigit((index * step ^ key) + digit);
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + e.getMessage());
                } finally {
                    // Unbinds even when the remote call throws.
                    closeConnection(context);
                }
                break;
            }
            case 9: {
                // getDeviceSerialNumber
                Context context = (Context) args[0];
                // Empty default, kept on failure.
                result = "";
                try {
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        // A missing proxy is logged at error level; the empty result is returned
                        // after the unbind.
                        Log.e(TAG, PackedText.unpack("",
                                (short) (MaskSeed.value() ^ 0xfffffad4),
                                (short) (MaskSeed.value() ^ 0xffff9788)));
                    } else {
                        Log.d(TAG, MaskedText.unmaskMixed("",
                                (short) (KeySeed.value() ^ 0xffff9d13),
                                (short) (KeySeed.value() ^ 0xfffff5fc)));
                        // The same remote getDeviceID call, with the argument produced by
                        // SealedText.unseal.
                        result = connection.getDeviceID(SealedText.unseal("",
                                (short) (PadSeed.value() ^ 0xffff8e27)));
                        short key = (short) (SaltSeed.value() ^ 0xffff8348);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            int digit = codec.toDigit(point);
                            // Three times the key plus the position, added to the digit.
                            codes[index] = codec.fromDigit(key + key + key + index + digit);
                            index++;
                        }
                        Log.d(TAG, new String(codes, 0, index));
                    }
                } catch (Exception e) {
                    short key = (short) (MaskSeed.value() ^ 0xffff839a);
                    short offset = (short) (MaskSeed.value() ^ 0xffffff79);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        // key + index + digit - offset, the same form as in the Bluetooth branch.
                        codes[index] = codec.fromDigit(key + index + digit - offset);
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + e.getMessage());
                } finally {
                    // Unbinds on every path.
                    closeConnection(context);
                }
                break;
            }
            case 10: {
                // getForegroundActivity
                Context context = (Context) args[0];
                // Null default. This branch has no finally block, so the binding made by
                // getConnection stays up after it returns.
                result = null;
                try {
                    IZebraPrivAPI connection = getConnection(context);
                    if (connection == null) {
                        short key = (short) (SwitchSeed.value() ^ 0xffffbbc8);
                        int[] codes = new int["".length()];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int point = cursor.next();
                            CharCodec codec = CharCodec.forCodePoint(point);
                            // The digit minus (key + index).
                            codes[index] = codec.fromDigit(codec.toDigit(point) - (key + index));
                            index++;
                        }
                        Log.e(TAG, new String(codes, 0, index));
                    } else {
                        Log.d(TAG, SealedText.unsealPair("",
                                (short) (SaltSeed.value() ^ 0xffff8315),
                                (short) (SaltSeed.value() ^ 0xffff9efe)));
                        // The remote ComponentName is returned as received, and may be null.
                        result = connection.getForegroundActivity();
                        // Concatenation calls ComponentName's toString, or prints null if the
                        // remote call returned null.
                        Log.d(TAG, EncodedText.decodePair("",
                                (short) (PadSeed.value() ^ 0xffffec0c), (short) (PadSeed.value() ^ 0xffffe8a2)) + result);
                    }
                } catch (Exception e) {
                    short key = (short) (KeySeed.value() ^ 0xffffef1c);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        // Subtracts twice the key plus the position.
                        codes[index] = codec.fromDigit(codec.toDigit(point) - (key + key + index));
                        index++;
                    }
                    // Logs e.toString(), which carries the exception class name along with the
                    // message, while other catch blocks append only getMessage().
                    Log.d(TAG, new String(codes, 0, index) + e.toString());
                }
                break;
            }
            case 11: {
                // open
                Context context = (Context) args[0];
                try {
                    short key = (short) (MixSeed.value() ^ 0x4b);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        short[] keys = KeyTable.KEYS;
                        // The digit minus (cycled table entry XOR (key + index)).
                        codes[index] = codec.fromDigit(digit - (keys[index % keys.length] ^ (key + index)));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index));
                    // Stores the proxy in the shared field rather than a local; the two-argument
                    // application-state read uses it later.
                    zebraPrivAPIforGetAppState = ConnectToMXProxyService.getInstance(context)
                            .getZebraPrivAPIService();
                    Log.d(TAG, MaskedText.unmask("",
                            (short) (MaskSeed.value() ^ 0xffffa6d9),
                            (short) (MaskSeed.value() ^ 0xffffb0ce)));
                } catch (DeviceNotSupportedException e) {
                    // Only DeviceNotSupportedException and BindException are caught; any runtime
                    // exception from the lookup escapes to the caller.
                    short key = (short) (SwitchSeed.value() ^ 0xffff9bdc);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        int digit = codec.toDigit(point);
                        // Twice the key plus the position, added to the digit.
                        codes[index] = codec.fromDigit(key + key + index + digit);
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + e.getMessage());
                } catch (BindException e) {
                    // Both handlers leave zebraPrivAPIforGetAppState unchanged, so an earlier
                    // proxy survives and a null one stays null.
                    Log.d(TAG,
                            WrappedText.unwrapRotated("",
                            (short) (SaltSeed.value() ^ 0xffffb780)) + e.getMessage());
                }
                break;
            }
            case 14: {
                // getConnection
                Context context = (Context) args[0];
                // Null default, returned when the lookup throws.
                result = null;
                try {
                    Log.d(TAG, WrappedText.unwrap("",
                            (short) (ShiftSeed.value() ^ 0x4cfb)));
                    // Returned directly and never stored, so each caller in this class gets its
                    // own reference to use and test.
                    result = ConnectToMXProxyService.getInstance(context).getZebraPrivAPIService();
                    Log.d(TAG, WrappedText.unwrapShifted("",
                            (short) (ShiftSeed.value() ^ 0x7692)));
                } catch (Exception e) {
                    short key = (short) (KeySeed.value() ^ 0xffff964c);
                    short step = (short) (KeySeed.value() ^ 0xffff8ebd);
                    int[] codes = new int["".length()];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int point = cursor.next();
                        CharCodec codec = CharCodec.forCodePoint(point);
                        // (index * step ^ key) plus the digit; multiplication happens before the
                        // XOR.
                        codes[index] = codec.fromDigit((index * step ^ key) + codec.toDigit(point));
                        index++;
                    }
                    // Failures are logged at error level and swallowed; the caller sees only the
                    // null result.
                    Log.e(TAG, new String(codes, 0, index) + e.getMessage());
                }
                break;
            }
            default:
                // Returns null at once. Callers that unbox the result to int then throw
                // NullPointerException.
                return null;
        }
        // Holds whatever the chosen branch assigned, or null for branches that assign nothing.
        return result;
    }
}
