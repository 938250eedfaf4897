/*
 * A broadcast receiver that reads a kiosk-mode setting from an intent extra and applies it to the
 * EHS application object. onReceive passes the context and intent to one private method, which
 * picks a case from the remainder of the code by a divisor derived from a generator. The handling
 * case looks up the extra named by a string resource and turns a Boolean, Integer or String value
 * into a flag. It then calls setKioskMode, updates a node text value chosen by that flag, and logs
 * both the raw extra and the resulting mode. An exception raised along this path is logged with
 * its message and is not rethrown.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.CharCursor;
import app.support.SeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.StreamLoader;
import app.support.IntegrityChecker;
import app.support.RandomSource;

public class ModifyKioskModeReceiver extends BroadcastReceiver {

	 /**
	  * Static, so it is built once per class load and shared by every receiver instance; the
	  * dispatcher appends to it later.
	  */
	 public static String TAG; static{ 
		// Decode the tag character by character
		short seedA = (short) (TwisterRandom.next() ^ 0xffffb120);
		short seedB = (short) (TwisterRandom.next() ^ 0xffffd657);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharTransform transform = CharTransform.of(ch);
			// At index 3 this subtracts (3 * seedB) XOR seedA from the character code.
			chars[length] = transform.fromCode(transform.toCode(ch) - (length * seedB ^ seedA));
			length++;
		}
		TAG = new String(chars, 0, length);
	}
	private Object dispatchReceiver(int code, Object... args) {

		// Same divisor scheme as elsewhere; only remainder 3 handles the broadcast, reading
		// args[0] as the Context and args[1] as the Intent.
		switch (code % (0xa5de9c61 ^ RandomGenerator.next())) {
		case 3:
			Context context = (Context) args[0];
			Intent intent = (Intent) args[1];
			Log.d (TAG, StreamLoader.decode("",
					(short) (RandomGenerator.next() ^ 0xffff8a06),
					(short) (RandomGenerator.next() ^ 0xffffeba0)) + intent.getAction());

			// The extra's key comes from resources instead of a literal in code.
			String paramName = context.getString(R.string.kioskModeParam_name);
			try {
				// Assumes the application context is EHS; a failed cast is caught by the handler
				// below.
				EHS eHomeScreen = (EHS) context.getApplicationContext();
				Bundle extra = intent.getExtras();
				// With no extras nothing is changed, but control still reaches the TAG append at
				// the end of the case.
				if (extra != null) {
					Object obKioskEnable = extra.get(paramName); // Boolean, Integer
																	// or String
					boolean bKioskEn = false;

					// A missing key returns here, before setKioskMode and before TAG is appended
					// to.
					if (obKioskEnable == null) {
						return null;
					}
					// Node text used when kiosk mode is enabled; also accepted as a String value
					short textSeed = (short) (TwisterRandom.next() ^ 0xffff8332);
					int[] textChars = new int["".length()];
					CharCursor textCursor = new CharCursor("");
					int textLength = 0;
					while (textCursor.hasNext()) {
						int ch = textCursor.next();
						CharTransform transform = CharTransform.of(ch);
						// Each character is reduced by three times the seed plus its index.
						textChars[textLength] = transform.fromCode(transform.toCode(ch) - (textSeed + textSeed + textSeed + textLength));
						textLength++;
					}
					String nodeText = new String(textChars, 0, textLength);
					if (obKioskEnable instanceof Boolean) {
						Boolean boolKioskEnable = (Boolean) obKioskEnable;
						bKioskEn = boolKioskEnable.booleanValue();
					} else if (obKioskEnable instanceof Integer) {
						Integer integerKioskEnable = (Integer) obKioskEnable;
						// Any nonzero value, for example -1 or 2, enables kiosk mode; only 0
						// leaves it disabled.
						if (integerKioskEnable != 0)
							bKioskEn = true;
					} else if (obKioskEnable instanceof String) {
						String strKioskEnable = (String) obKioskEnable;
						short matchSeed = (short) (RandomGenerator.next() ^ 0xffffdaf9);
						int[] matchChars = new int["".length()];
						CharCursor matchCursor = new CharCursor("");
						int matchLength = 0;
						while (matchCursor.hasNext()) {
							int ch = matchCursor.next();
							CharTransform transform = CharTransform.of(ch);
							matchChars[matchLength] = transform.fromCode((matchSeed + matchSeed + matchSeed + matchLength) + transform.toCode(ch));
							matchLength++;
						}
						String enableValue = new String(matchChars, 0, matchLength);
						// The comparison with the built value ignores case, while the match
						// against nodeText is exact and case-sensitive.
						if (strKioskEnable.equalsIgnoreCase(enableValue)
								|| strKioskEnable
										.equals(nodeText))
							bKioskEn = true;
					} else
						return null;
					// Values of any other type, such as a Long, have already returned above
					// without touching kiosk mode.
					eHomeScreen.setKioskMode(bKioskEn);
					short nameSeedA = (short) (SeedGenerator.next() ^ 0x565e);
					short nameSeedB = (short) (SeedGenerator.next() ^ 0x2908);
					int[] nameChars = new int["".length()];
					CharCursor nameCursor = new CharCursor("");
					int nameLength = 0;
					while (nameCursor.hasNext()) {
						int ch = nameCursor.next();
						CharTransform transform = CharTransform.of(ch);
						nameChars[nameLength] = transform.fromCode(transform.toCode(ch) - (nameSeedA + nameLength) + nameSeedB);
						nameLength++;
					}
					String nodeName = new String(nameChars, 0, nameLength);
					// When the flag is false, nodeText is replaced by another built string; when
					// it is true, it keeps the value built above.
					if (!bKioskEn) {
						nodeText = StreamLoader.decodeText("",
								(short) (XorShiftRandom.next() ^ 0xffffc4b1),
								(short) (XorShiftRandom.next() ^ 0xffffc9ad));
					}
					eHomeScreen.updateNodeTextValue(nodeName, nodeText);
					short labelSeedA = (short) (RandomSource.next() ^ 0xffffb194);
					short labelSeedB = (short) (RandomSource.next() ^ 0xffffead6);
					int[] labelChars = new int["".length()];
					CharCursor labelCursor = new CharCursor("");
					int labelLength = 0;
					while (labelCursor.hasNext()) {
						int ch = labelCursor.next();
						CharTransform transform = CharTransform.of(ch);
						labelChars[labelLength] = transform.fromCode(transform.toCode(ch) - (labelSeedA + labelLength) - labelSeedB);
						labelLength++;
					}
					// extra.getBoolean reads the raw extra, so an Integer or String extra logs the
					// default false even when it enabled kiosk mode.
					Log.d (TAG, new String(labelChars, 0, labelLength)
+String.valueOf(extra.getBoolean(paramName)));
	// Logs the mode as read back from EHS after the update.
	Log.d (TAG, IntegrityChecker.decode("",
			(short) (XorShiftRandom.next() ^ 0xffffa706),
			(short) (XorShiftRandom.next() ^ 0xffffb51a)) + eHomeScreen.getKioskMode());
				}
			} catch (Exception ex) {
				short errorSeed = (short) (XorShiftRandom.next() ^ 0xfffffb8e);
				int[] errorChars = new int["".length()];
				CharCursor errorCursor = new CharCursor("");
				int errorLength = 0;
				while (errorCursor.hasNext()) {
					int ch = errorCursor.next();
					CharTransform transform = CharTransform.of(ch);
					errorChars[errorLength] = transform.fromCode(transform.toCode(ch) - (errorSeed + errorLength));
					errorLength++;
				}
	// The exception message is appended as it is; a null message is logged as the text "null".
	Log.d (TAG, new String(errorChars, 0, errorLength) + ex.getMessage());
			}
			// Runs on every broadcast that reaches this point, so the static TAG grows with each
			// call and changes the tag of later log lines.
			TAG+=EHS.UserIdentifier;
			return null;
		}
		return null;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The context and intent become args[0] and args[1] for the dispatcher.
		dispatchReceiver(138333, context, intent);

	}

	public java.lang.Object dispatch(int code, java.lang.Object...args) {
		return dispatchReceiver(code, args);
	}


}
