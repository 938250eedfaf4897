/*
 * Background task that waits up to about five minutes for EHS to report MX initialisation. When it
 * succeeds, the task sets EHS.MX_READY and handles a pending reboot request once. It then runs
 * EHS's dependency operations. If no poll succeeds, it sets EHS.MX_LOCK_DOWN, saves that state
 * through EHS, and opens the not-ready activity. Log texts are rebuilt at run time from keys drawn
 * from several generator classes. The final log line reports MX_READY.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.os.AsyncTask;
import android.util.Log;

import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.RandomGenerator;
import app.support.StreamLoader;
import app.support.SlotTable;

public class CheckMxReadyAsyncTask extends AsyncTask<Void, Void, Void> {

	public static String TAG = CheckMxReadyAsyncTask.class.getSimpleName();

	public EHS ehs;

	@Override  
	public Void doInBackground(Void... params) {
		// Log message is decoded inline
		short key = (short)(RandomGenerator.next() ^ 0xFFFFDAFA);
		int[] chars = new int[""
				.length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharTransform transform = CharTransform.of(codePoint);
			int value = transform.toValue(codePoint);
			// Adds the code point's value to key XOR index through a carry loop; with key^index 4
			// and value 5 the result is 9.
			int sum = key ^ length;
			while (value != 0) {
				int partial = sum ^ value;
				value = (sum & value) << 1;
				sum = partial;
			}
			chars[length] = transform.fromValue(sum);
			int carry = 1;
			while (carry != 0) {
				int next = length ^ carry;
				carry = (length & carry) << 1;
				length = next;
			}
		}
		Log.d(TAG, new String(chars, 0, length));
		ehs = EHS.getInstance();
		// 3000 polls spaced 100 ms apart give at most about 300 seconds of waiting.
		for(int i=0; i < 3000; i++) {
			if(ehs.getPropMxInitDone()) {
				Log.d(TAG, 
                AppBootstrap.decodeText("",  
                (short)(RandomGenerator.next() ^ 0xFFFFC493),  
                (short)(RandomGenerator.next() ^ 0xFFFFEF0A)));  
				EHS.MX_READY = true;
				Log.d(TAG, 
                StringDecoder.decodeWith("",  
                (short)(StateRegistry.next() ^ 0xFFFFCAFF)));  
				if(EHS.isDeviceRebootRequired) {
					Log.d(TAG, 
                StringDecoder.decodeString("",  
                (short)(XorShiftRandom.next() ^ 0xFFFFD657)));  
					// The flag is cleared before systemReboot so the reboot request is handled
					// only once.
					EHS.isDeviceRebootRequired = false;
					ehs.systemReboot();
				}
				// Runs after any reboot request, and the break then ends polling.
				ehs.callDependencyOperations();
				break;
			}else {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					short waitKey = (short)(XorShiftRandom.next() ^ 0xFFFFA73E);
					short waitFactor = (short)(XorShiftRandom.next() ^ 0xFFFFC24E);
					int[] waitChars = new int[""
							.length()];
					CharCursor waitCursor = new CharCursor("");
					int waitLength = 0;
					while (waitCursor.hasNext()) {
						int codePoint = waitCursor.next();
						CharTransform transform = CharTransform.of(codePoint);
						int value = transform.toValue(codePoint);
						// Multiplication binds before ^, so for index 2, factor 3 and key 1 the
						// mask is 6^1 = 7.
						int mask = waitLength * waitFactor ^ waitKey;
						// (mask & value) + (mask | value) equals mask + value.
						waitChars[waitLength] = transform.fromValue((mask & value) + (mask | value));
						waitLength++;
					}
					Log.d(TAG, new String(waitChars, 0, waitLength) + e.getMessage());
					// Restores the interrupt flag; while it stays set, each later sleep throws at
					// once, so the remaining polls run back to back.
					Thread.currentThread().interrupt();
				}
			}
		}
		// MX_READY is static, so lock-down is skipped if it was already true, whether set by this
		// task or earlier.
		if(!EHS.MX_READY) {
			EHS.MX_LOCK_DOWN = true;
			ehs.writeMxLockDownStateinFile(true);
			ehs.launchDummyMxNotReadyActivity();
		}
		Log.d(TAG, 
                StreamLoader.decodeMasked("",  
                (short)(SlotTable.next() ^ 0x7143),  
                (short)(SlotTable.next() ^ 0x52A9)) + String.valueOf(EHS.MX_READY));  
		return null;

	}

	@Override
	public void onPostExecute(Void result) {
		dispatch(209882, result);
	}

	@Override
	public void onPreExecute() {
		dispatch(233738);
	}

	@Override
	public void onProgressUpdate(Void... values) {
		dispatch(14313, new Object[]{values});
	}

	// Routes each call to its body by opcode
	private Object dispatch(int opcode, Object... args) {
		Void result = null;
		switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
			case 1:
				result = doInBackground((Void[]) args[0]);
				break;
			case 2: {
				Void value = (Void) args[0];
				break;
			}
			case 3: {
				Void[] values = (Void[]) args[0];
				break;
			}
			case 6:
				result = doInBackground((Void[]) args[0]);
				break;
			case 7:
				onPostExecute((Void) args[0]);
				break;
			case 8:
				break;
			case 9:
				onProgressUpdate((Void[]) args[0]);
				break;
			default:
				return null;
		}
		return result;
	}

	public Object invoke(int opcode, Object... args) {
		return dispatch(opcode, args);
	}
}
