/*
 * Gives the app one shared object for calls to a privileged device service, such as reading an
 * app's state, the foreground activity or device identifiers. Building the object starts a
 * background thread that polls a proxy-service connection until it returns a service handle. That
 * thread then fires the ready callback. Every public method sends a numeric code to one of two
 * switch dispatchers, which pick a case by taking the code modulo a runtime key. Until the handle
 * is set, each instance operation logs an error and returns a default value. Log texts are rebuilt
 * at run time through the decode helper.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.symbol.mxmf.common.ConnectToMXProxyService;
import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class PrivilegedAPIAccessUtil {

	/**
	 * Assigned once in the static block below and used as the log tag for every message in this
	 * class.
	 */
	public static String TAG;

	/**
	 * Holds the single shared instance; only the creating branch of staticDispatch assigns it.
	 */
	public static PrivilegedAPIAccessUtil mxPrivilegedAPIAccessUtilInstance = null;

	/**
	 * Stays null until the polling loop in handleOperation gets a handle, and each service-backed
	 * operation checks it before calling.
	 */
	public IZebraPrivAPI mZebraPrivAPI = null;

	static {
		short mask = (short) (ConstantsB.getKey() ^ 0xffffb994);
		short step = (short) (ConstantsB.getKey() ^ 0xfffff4de);
		TAG = decode("",
				(value, index) -> value - (KeyTable.values[index % KeyTable.values.length] ^ (index * step + mask)));
	}

	/**
	 * Returns before any connection exists; callers learn of readiness only through the callback,
	 * fired from the new thread.
	 */
	public PrivilegedAPIAccessUtil(Context context,
									IPrivAPIMXProxyReadyCallback mCallback) {

		Thread zebraPrivilegedAPIExecutor = new Thread(
				() -> runInitialization(context, mCallback));
		// waits in the background until the MX proxy service is available
		zebraPrivilegedAPIExecutor.start();
	}

	/**
	 * The callback passed here matters only on the first call that builds the instance; later
	 * calls return the existing one and ignore both arguments.
	 */
	public static PrivilegedAPIAccessUtil getInstance(Context context,
													  IPrivAPIMXProxyReadyCallback mCallback) {
		return (PrivilegedAPIAccessUtil) staticDispatch(17042, context, mCallback);
	}

	/**
	 * Returns the shared instance as it stands, which is null if the creating overload has not run
	 * yet.
	 */
	public static PrivilegedAPIAccessUtil getInstance() {
		return (PrivilegedAPIAccessUtil) staticDispatch(133825);
	}

	/**
	 * The Integer cast unboxes the dispatcher's result, so the selected operation must return a
	 * non-null integer.
	 */
	public int getApplicationState(String packageName) {
		return (Integer) handleOperation(182476, packageName);
	}

	public ComponentName getForegroundActivity(Context mContext) {
		return (ComponentName) handleOperation(141120, mContext);
	}

	public String getDeviceMACAddress() {
		return (String) handleOperation(194644);
	}

	public String getBluetoothMACaddress() {
		return (String) handleOperation(206807);
	}

	public String getDeviceSerialNumber() {
		return (String) handleOperation(55964);
	}

	public String getDeviceIMEINumber() {
		return (String) handleOperation(131385);
	}

	/** Maps a decoded code point value at the given position to its plain value. */
	private interface CodePointTransform {
		int apply(int value, int index);
	}

	/** Decodes the given string code point by code point using the transform. */
	private static String decode(String encoded, CodePointTransform transform) {
		// Sized by UTF-16 char count, which is never less than the code point count; position
		// records how many slots are actually filled.
		int[] codePoints = new int[encoded.length()];
		CodePointReader reader = new CodePointReader(encoded);
		int position = 0;
		while (reader.hasNext()) {
			int codePoint = reader.next();
			// The codec is chosen per code point, so a string can mix kinds of characters, each
			// turned into a plain integer value and back.
			CharCodec codec = CharCodec.of(codePoint);
			// The transform receives the code point's position, so the same input character can
			// yield different output at different places.
			codePoints[position] = codec.fromValue(transform.apply(codec.toValue(codePoint), position));
			position++;
		}
		// Only the first position entries are used, which drops unused slots left when surrogate
		// pairs made the char count larger than the code point count.
		return new String(codePoints, 0, position);
	}

	// the operation is selected by operationCode modulo a runtime key
	private Object handleOperation(int operationCode, Object... vargs) {
		// Any code whose remainder matches no case falls to the default and returns null.
		switch (operationCode % (0x164ebf11 ^ ConstantsC.getKey())) {
			case 1:{
				String packageName = (String) vargs[0];
				short prefixMask = (short) (KeyProviderE.getKey() ^ 0xffff8bf3);
				short prefixStep = (short) (KeyProviderE.getKey() ^ 0xffffe1ba);
				String prefix = decode("", (value, index) -> (index * prefixStep ^ prefixMask) + value);
				// Stays -1 when the service handle is missing or the call throws, so callers can
				// tell a failure from a real state.
				int applState = -1;
				try {
					if (mZebraPrivAPI != null) {
						Log.d(TAG, prefix + packageName
								+ StringLookupB.unscramble("", (short) (KeyProviderE.getKey() ^ 0xffffd0b4)));
						applState = mZebraPrivAPI.getAppCurrentState(packageName);
						short stateKey = (short) (KeyProviderB.getKey() ^ 0xfffff3f2);
						Log.d(TAG, prefix + packageName
								+ decode("", (value, index) -> value - (stateKey ^ index)) + applState);
					} else {

						Log.e(TAG, StringLookupB.decode("", (short) (KeyProviderA.getKey() ^ 0xffffd64b)));
					}
				} catch (Exception e) {
					short errorKey = (short) (ConstantsD.getKey() ^ 0x6ebc);
					Log.d(TAG, decode("", (value, index) -> value - (errorKey + errorKey + index)) + e.getMessage());
				}
				return applState;
			}
			case 2:{
				// Stays empty when the handle is null or the address call throws.
				String deviceMACAddress = "";
				try {
					if (mZebraPrivAPI != null) {
						Log.d(TAG, StringLookupC.decode("", (short) (ConstantsD.getKey() ^ 0x2fec)));
						deviceMACAddress = mZebraPrivAPI.getBluetoothAddress();
						short mask = (short) (ConstantsB.getKey() ^ 0xffffb35e);
						short step = (short) (ConstantsB.getKey() ^ 0xffffe71b);
						Log.d(TAG, decode("", (value, index) ->
								value - (KeyTable.values[index % KeyTable.values.length] ^ (index * step + mask))));
					} else {

						Log.e(TAG, StringDecoderA.decode("",
								(short) (ConstantsA.getKey() ^ 0x1282), (short) (ConstantsA.getKey() ^ 0x72c6)));
					}
				} catch (Exception e) {
					short errorKey = (short) (ConstantsA.getKey() ^ 0x1a0d);
					Log.d(TAG, decode("", (value, index) -> errorKey + index + value) + e.getMessage());
				}
				return deviceMACAddress;
			}
			case 3:{
				// Each of the three identifier cases passes a different selector string to
				// getDeviceID and returns an empty string on any failure.
				String deviceId = "";
				try {
					if (mZebraPrivAPI != null) {
						Log.d(TAG, StringDecoderB.decode("", (short) (ConstantsB.getKey() ^ 0xffffdb21)));
						deviceId = mZebraPrivAPI.getDeviceID(
								StringLookupB.unmask("", (short) (KeyProviderA.getKey() ^ 0xffffc422)));
						short logKey = (short) (ConstantsB.getKey() ^ 0xfffff87c);
						Log.d(TAG, decode("", (value, index) -> value - (logKey + logKey + logKey + index)));
					} else {

						Log.e(TAG, StringDecoderA.unscramble("",
								(short) (ConstantsD.getKey() ^ 0x2ba6), (short) (ConstantsD.getKey() ^ 0x6653)));
					}
				} catch (Exception e) {
					Log.d(TAG, StringLookupE.decode("", (short) (KeyProviderB.getKey() ^ 0xfffffab2))
							+ e.getMessage());
				}
				return deviceId;
			}
			case 4:{
				String deviceId = "";
				try {
					if (mZebraPrivAPI != null) {
						Log.d(TAG, StringDecoderB.unscramble("",
								(short) (ConstantsC.getKey() ^ 0xffff9c4c), (short) (ConstantsC.getKey() ^ 0xffffbe5d)));
						deviceId = mZebraPrivAPI.getDeviceID(StringDecoderA.unmask("",
								(short) (KeyProviderB.getKey() ^ 0xffff8eb7), (short) (KeyProviderB.getKey() ^ 0xffff9722)));
						short logMask = (short) (KeyProviderE.getKey() ^ 0xffff804d);
						short logOffset = (short) (KeyProviderE.getKey() ^ 0xffff9914);
						Log.d(TAG, decode("", (value, index) -> logMask + index + value + logOffset));
					} else {

						Log.e(TAG, StringLookupD.decode("",
								(short) (ConstantsC.getKey() ^ 0xffff8ce3), (short) (ConstantsC.getKey() ^ 0xffffabe0)));
					}
				} catch (Exception e) {
					Log.d(TAG, StringLookupD.unscramble("",
							(short) (KeyProviderG.getKey() ^ 0x50fc), (short) (KeyProviderG.getKey() ^ 0x4e6e))
							+ e.getMessage());
				}
				return deviceId;
			}
			case 5:
			{
				String deviceId = "";
				try {
					if (mZebraPrivAPI != null) {
						Log.d(TAG, StringLookupB.unscramble("", (short) (KeyProviderB.getKey() ^ 0xffffe387)));
						short idKey = (short) (KeyProviderE.getKey() ^ 0xffffe729);
						// The selector string is built here at run time rather than passed in
						// ready-made.
						String idName = decode("", (value, index) -> value - (idKey ^ index));
						deviceId = mZebraPrivAPI.getDeviceID(idName);
						short logKey = (short) (KeyProviderB.getKey() ^ 0xffffdebb);
						Log.d(TAG, decode("", (value, index) ->
								value - (KeyTable.values[index % KeyTable.values.length] ^ (logKey + index))));
					} else {

						Log.e(TAG, StringLookupC.unscramble("", (short) (KeyProviderE.getKey() ^ 0xffff8dc6)));
					}
				} catch (Exception e) {
					Log.d(TAG, StringLookupC.decode("", (short) (KeyProviderE.getKey() ^ 0xffff83c7))
							+ e.getMessage());
				}
				return deviceId;
			}
			case 6:
			{
				Context context = (Context) vargs[0];
				// Stays null when the handle is missing or the call fails; the Context argument is
				// read but not otherwise used.
				ComponentName foregroundActivity = null;
				try {
					if (mZebraPrivAPI != null) {
						short mask = (short) (KeyProviderE.getKey() ^ 0xffff955c);
						short step = (short) (KeyProviderE.getKey() ^ 0xffffd94f);
						Log.d(TAG, decode("", (value, index) ->
								value - (KeyTable.values[index % KeyTable.values.length] ^ (index * step + mask))));
						foregroundActivity = mZebraPrivAPI.getForegroundActivity();
						Log.d(TAG, StringDecoderA.decode("",
								(short) (ConstantsC.getKey() ^ 0xffffa3f1), (short) (ConstantsC.getKey() ^ 0xffff8c40))
								+ foregroundActivity);
					} else {

						short errorKey = (short) (ConstantsB.getKey() ^ 0xffff9a15);
						Log.e(TAG, decode("", (value, index) -> errorKey + index + value));
					}
				} catch (Exception e) {
					Log.d(TAG, StringDecoderB.decode("", (short) (ConstantsD.getKey() ^ 0x572c)) + e.toString());
				}
				return foregroundActivity;
			}
			case 7:
			{
				Context context = (Context) vargs[0];
				IPrivAPIMXProxyReadyCallback callback = (IPrivAPIMXProxyReadyCallback) vargs[1];
				// Retries until a handle is obtained; an exception from the connection attempt is
				// logged and the loop simply tries again.
				while (mZebraPrivAPI == null){
					try{
						short connectKey = (short) (ConstantsB.getKey() ^ 0xffffcc7c);
						Log.d(TAG, decode("", (value, index) -> value - (connectKey + index)));
						// Assigning the shared field here is what lets every other operation stop
						// taking its not-connected branch.
						mZebraPrivAPI = ConnectToMXProxyService.getInstance(context).getZebraPrivAPIService();

						short resultKey = (short) (KeyProviderE.getKey() ^ 0xffffb786);
						Log.d(TAG, decode("", (value, index) -> value - (resultKey + resultKey + resultKey + index)));
					} catch (Exception e){
						Log.e(TAG, StringDecoderA.unscramble("",
								(short) (KeyProviderG.getKey() ^ 0x3f28), (short) (KeyProviderG.getKey() ^ 0xd36))
								+ e.getMessage());
					}
					try {
						// Waits one second between attempts; this runs on the constructor's
						// background thread, so the caller is never blocked.
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						Log.e(TAG, StringLookupE.decode("", (short) (ConstantsB.getKey() ^ 0xffff9108))
								+ e.getMessage());
						// Restores the interrupt flag that sleep cleared, so code further up the
						// thread can still see the interrupt.
						Thread.currentThread().interrupt();
					}
				}
				// The loop only exits with a handle set, so the callback fires once per connection
				// attempt sequence.
				if(mZebraPrivAPI != null){
					callback.onMXProxyAPIReady();
				}
				return null;
			}
			default:{
				return null;
			}
		}
	}

	/**
	 * Blocks until the connection succeeds; the constructor runs it on its own thread for that
	 * reason.
	 */
	public void runInitialization(Context context, IPrivAPIMXProxyReadyCallback mCallback) {
		handleOperation(187348,context, mCallback );
	}

	/**
	 * Exposes the same instance-level switch to any caller holding an operation code.
	 */
	public Object dispatch(int operationCode, Object... vargs) {
		return handleOperation(operationCode, vargs);
	}

	public static Object staticDispatch(int staticOperationCode, Object... vargs) {
		switch (staticOperationCode % (0x164ebf11 ^ ConstantsC.getKey())) {
			case 11: {
				Context context = (Context) vargs[0];
				IPrivAPIMXProxyReadyCallback mCallback = (IPrivAPIMXProxyReadyCallback) vargs[1];

				// Creates the instance only on the first call; without this check each call would
				// start another polling thread.
				if (mxPrivilegedAPIAccessUtilInstance == null) {
					mxPrivilegedAPIAccessUtilInstance = new PrivilegedAPIAccessUtil(context, mCallback);
				}
				return mxPrivilegedAPIAccessUtilInstance;
			}

			case 10: {
				// Plain read of the shared field with no creation.
				return mxPrivilegedAPIAccessUtilInstance;
			}
		}
		// Reached when the remainder matches neither static case.
		return null;
	}

}
