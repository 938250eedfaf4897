/*
 * An activity with no title bar that shows a waiting layout and stores itself in a static field so
 * other code can close it. On resume it finishes itself if the kiosk app has launched or the
 * system has finished booting. Every lifecycle callback, and the public dispatch method, passes an
 * integer code to one private method. That method picks a case from the remainder of the code by a
 * value built from a generator. The state they share is the static activity reference and the
 * application object cast to EHS.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.AppBootstrap;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.RandomSource;

public class DummyWaitingActivity extends Activity {

	public EHS ehs;
	/**
	 * Set by the create case and read by finishSharedActivity; while it is still null, closing
	 * does nothing.
	 */
	static public Activity thisActivity = null;
	
	public static void closeActivity() {
		finishSharedActivity(42933);
	}

	public static Object finishSharedActivity(int code, Object... args) {

		// The divisor is the constant XORed with the generator's next value, so the case a code
		// reaches depends on that generator; only remainder 3 finishes the stored activity, and
		// every path returns null.
		switch (code % (0xa5de9c61 ^ RandomGenerator.next())) {
		case 3:
			if (thisActivity != null)
				thisActivity.finish();
			return null;
		}
		return null;
	}
/**
 * Instance initializer, so each activity builds its own TAG by shifting each character code by the
 * seed XOR its index (index 2 adds seed ^ 2).
 */
public String TAG;  {
		// Decode the tag character by character
		short seed = (short) (TwisterRandom.next() ^ 0xfffffdde);
		int[] chars = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int ch = cursor.next();
			CharTransform transform = CharTransform.of(ch);
			chars[length] = transform.fromCode(transform.toCode(ch) + (seed ^ length));
			length++;
		}
		TAG = new String(chars, 0, length);
	}

	private Object dispatchLifecycle(int code, Object... args) {

		switch (code % (0xa5de9c61 ^ RandomGenerator.next())) {
		case 4:
			break;
		case 5:
			super.onCreate((android.os.Bundle) args[0]);
			// += appends EHS.UserIdentifier to this instance's TAG before logging, so every pass
			// through this case lengthens it.
			Log.d (TAG += EHS.UserIdentifier, AppBootstrap.decode("",
					(short) (ShiftSeedGenerator.next() ^ 0xffffaff0),
					(short) (ShiftSeedGenerator.next() ^ 0xffffc247)));
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_dummy_waiting);
			// Requires the application class to be EHS, otherwise the cast throws
			// ClassCastException.
			ehs = (EHS) getApplication(); // Cast a reference of EHS
			ehs.setOrientation(this);
			thisActivity = this;
			break;
		case 6: {
			short seed = (short) (TwisterRandom.next() ^ 0xffffae0c);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharTransform transform = CharTransform.of(ch);
				chars[length] = transform.fromCode(transform.toCode(ch) - (seed ^ length));
				length++;
			}
			Log.d (TAG, new String(chars, 0, length));
			super.onDestroy();
			break;
		}
		case 7: {
			// The super call comes first, before any logging or the finish check.
			super.onResume();
			short seed = (short) (RandomSource.next() ^ 0xffffa0c7);
			int[] chars = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int length = 0;
			while (cursor.hasNext()) {
				int ch = cursor.next();
				CharTransform transform = CharTransform.of(ch);
				chars[length] = transform.fromCode((seed + length) + transform.toCode(ch));
				length++;
			}
			Log.d (TAG, new String(chars, 0, length));
			// The activity stays open only while both flags are false; if either is true it logs
			// and finishes.
			if ((EHS.KIOSK_APP_LAUNCHED == false)
					&& (ehs.isSystemBootCompleted() == false))
				break;
			short finishSeedA = (short) (ShiftSeedGenerator.next() ^ 0xffff9b8f);
			short finishSeedB = (short) (ShiftSeedGenerator.next() ^ 0xffffc0b3);
			int[] finishChars = new int["".length()];
			CharCursor finishCursor = new CharCursor("");
			int finishLength = 0;
			while (finishCursor.hasNext()) {
				int ch = finishCursor.next();
				CharTransform transform = CharTransform.of(ch);
				chars[0] = chars.length > 0 ? chars[0] : 0;
				// Each character is shifted by (index * seedB) XOR seedA; Java evaluates the
				// product before the XOR.
				finishChars[finishLength] = transform.fromCode(transform.toCode(ch) + (finishLength * finishSeedB ^ finishSeedA));
				finishLength++;
			}
			Log.d (TAG, new String(finishChars, 0, finishLength));
			finish();
			break;
		}
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so the default back handling does not run here.
		dispatchLifecycle(205114);

	}

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		// savedInstanceState goes in as args[0], which the create case casts back to Bundle.
		dispatchLifecycle(42935, savedInstanceState);

	}

	@Override
	public void onDestroy() {
		dispatchLifecycle(190806);

	}

	@Override
	public void onResume() {
		dispatchLifecycle(217042);

	}

	/**
	 * Lets callers drive the same dispatcher with their own code and arguments.
	 */
	public java.lang.Object dispatch(int code, java.lang.Object...args) {
		return dispatchLifecycle(code, args);
	}


}
