/*
 * Background task that waits for EHS to report boot completion, then fires the process-wide
 * BroadcastObserver. doInBackground logs, polls EHS.getInstance().isSystemBootCompleted() every
 * 100 ms with no time limit, then calls updateValue and logs twice more. Each log text is rebuilt
 * at run time from a short key and offset taken from RandomGenerator or StateRegistry. A
 * per-character arithmetic step produces each character. The lifecycle callbacks and invoke reach
 * dispatch, which chooses a case by opcode modulo a RandomGenerator-derived value.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.os.AsyncTask;
import android.util.Log;

import app.support.StateRegistry;
import app.support.CharTransform;
import app.support.CharCursor;
import app.support.RandomGenerator;
import app.support.IntegrityChecker;

import java.util.Observable;

public class CheckBootCompletedAsyncTask extends AsyncTask<Void, Void, Void> {

	public static String TAG = CheckBootCompletedAsyncTask.class.getSimpleName();
	/**
	 * Set inside doInBackground, so it is only meaningful after the task has run.
	 */
	public EHS ehs;

	@Override
	public Void doInBackground(Void... params) {
		Log.d(TAG, 
        IntegrityChecker.decode("", 
        (short)(RandomGenerator.next() ^ 0xFFFFB0D2)));
		ehs = EHS.getInstance();
		//wait until device is boot completed
		while(!ehs.isSystemBootCompleted()){
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				// Log message is decoded inline
				short key = (short)(RandomGenerator.next() ^ 0xFFFF83E9);
				short offset = (short)(RandomGenerator.next() ^ 0xFFFFAB49);
				// Sized to the source length, which gives room for one output slot per code point
				// the cursor yields.
				int[] chars = new int[""
						.length()];
				CharCursor cursor = new CharCursor("");
				int length = 0;
				while (cursor.hasNext()) {
					int codePoint = cursor.next();
					CharTransform transform = CharTransform.of(codePoint);
					// Each character subtracts (key + index) and then offset from the code point's
					// value; with key 3, offset 1, index 0 and value 10, the result is 6.
					chars[length] = transform.fromValue(transform.toValue(codePoint) - (key + length) - offset);
					// Adds 1 to length through an XOR and carry loop; for length 3: 3^1=2 carry 2,
					// 2^2=0 carry 4, 0^4=4.
					int carry = 1;
					while (carry != 0) {
						int sum = length ^ carry;
						carry = (length & carry) << 1;
						length = sum;
					}
				}
				Log.d(TAG, new String(chars, 0, length) + e.getMessage());
				// Restores the interrupt flag that sleep cleared; while it stays set, each later
				// sleep throws at once, so polling continues without pausing.
				Thread.currentThread().interrupt();
			}
		}
		short key = (short)(StateRegistry.next() ^ 0xFFFFB99C);
		short offset = (short)(StateRegistry.next() ^ 0xFFFFD18E);
		int[] chars = new int[""
				.length()];
		CharCursor cursor = new CharCursor("");
		int length = 0;
		while (cursor.hasNext()) {
			int codePoint = cursor.next();
			CharTransform transform = CharTransform.of(codePoint);
			int value = transform.toValue(codePoint);
			// Computes key + length by repeated XOR and carry, so for key 5 at index 2 the sum is
			// 7.
			int sum = key;
			int carry = length;
			while (carry != 0) {
				int partial = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = partial;
			}
			chars[length] = transform.fromValue(value - sum + offset);
			length++;
		}
		Log.d(TAG, new String(chars, 0, length));
		// Observers run on this background thread; they are notified only once boot has completed.
		BroadcastObserver.getInstance().updateValue();
		short finishKey = (short)(StateRegistry.next() ^ 0xFFFF8AAE);
		short finishOffset = (short)(StateRegistry.next() ^ 0xFFFFDDCA);
		int[] finishChars = new int[""
				.length()];
		CharCursor finishCursor = new CharCursor("");
		int finishLength = 0;
		while (finishCursor.hasNext()) {
			int codePoint = finishCursor.next();
			CharTransform transform = CharTransform.of(codePoint);
			int value = transform.toValue(codePoint);
			int sum = finishKey;
			int carry = finishLength;
			while (carry != 0) {
				int partial = sum ^ carry;
				carry = (sum & carry) << 1;
				sum = partial;
			}
			// (sum & value) + (sum | value) equals sum + value: with sum 6 and value 3, 2 + 7 = 9,
			// and then finishOffset is subtracted.
			finishChars[finishLength] = transform.fromValue((sum & value) + (sum | value) - finishOffset);
			int step = 1;
			while (step != 0) {
				int next = finishLength ^ step;
				step = (finishLength & step) << 1;
				finishLength = next;
			}
		}
		Log.d(TAG, new String(finishChars, 0, finishLength));
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		dispatch(221807, result);
	}

	@Override
	public void onPreExecute() {
		dispatch(16703);
	}

	@Override
	public void onProgressUpdate(Void... values) {
		dispatch(81093, new Object[]{values});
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

	/**
	 * Process-wide Observable; a single shared instance is created when the class loads.
	 */
	public static class BroadcastObserver extends Observable{

		public static BroadcastObserver instance = new BroadcastObserver();

		public static BroadcastObserver getInstance() { return instance;}

		public void updateValue() {
			// setChanged must come first, because notifyObservers notifies no one unless the
			// changed flag is set; observers run while this monitor is held.
			synchronized(this) {
				setChanged();
				notifyObservers();
			}
		}

		// Routes each call to its body by opcode
		private Object dispatch(int opcode, Object... args) {
			switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
				case 1:
					updateValue();
					return null;
				default:
					return null;
			}
		}

		/**
		 * Static counterpart of invoke; the one matching case returns the shared instance.
		 */
		public static Object invokeStatic(int opcode, Object... args) {
			switch (opcode % (0xA5DE9C61 ^ RandomGenerator.next())) {
				case 4:
					return instance;
				default:
					return null;
			}
		}

		public Object invoke(int opcode, Object... args) {
			return dispatch(opcode, args);
		}

	}
}
