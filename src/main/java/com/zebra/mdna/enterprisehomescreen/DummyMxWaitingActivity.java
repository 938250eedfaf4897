/*
 * Shows a full-screen, title-less waiting screen until the application reports that MX
 * initialization is done. onCreate starts a background thread that checks ehs.getPropMxInitDone()
 * every five seconds. When the check succeeds, the thread clears EHS.MX_LOCK_DOWN, saves that
 * state to a file and finishes the activity. onDestroy sets exitMxThread so the loop stops, and
 * the back key is ignored.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.PairDecoder;
import app.support.RandomGenerator;
import app.support.RandomSource;
import app.support.ShiftSeedGenerator;
import app.support.SlotTable;
import app.support.StringDecoder;
import app.support.TextDecoder;
import app.support.XorShiftRandom;

public class DummyMxWaitingActivity extends Activity {

    /**
     * Set to a built string in the constructor, then extended with EHS.UserIdentifier in onCreate.
     */
    public String TAG;

    /**
     * Written on the UI thread in onDestroy and read by the polling loop. The loop only checks it
     * between sleeps, so the thread may live up to five seconds past destruction.
     */
    public boolean exitMxThread = false;
    public Thread threadPollingMxReadiness = null;

    public Runnable runnableMxPolling = new Runnable() {
        @Override
        public void run() {
            Activity thisActivity = null;

            Log.d(TAG, PairDecoder.decode(
                    "",
                    (short) (XorShiftRandom.value() ^ 0x24a1),
                    (short) (XorShiftRandom.value() ^ 0x65dd)));

            // Runs until MX is ready or the activity sets the exit flag.
            while (!exitMxThread) {
                // ehs is assigned in onCreate before the thread starts, so it is set here.
                if (ehs.getPropMxInitDone()) {
                    Log.d(TAG, StringDecoder.decode("", (short) (SlotTable.value() ^ 0xffffe4d3)));
                    // The lock-down state is cleared in memory and in the file before finishing,
                    // so later code sees MX as ready.
                    EHS.MX_LOCK_DOWN = false;
                    ehs.writeMxLockDownStateinFile(false);
                    // Copies the outer field into the local, which shadows it; the field is set in
                    // onCreate before the thread starts.
                    thisActivity = DummyMxWaitingActivity.this.thisActivity;
                    //Exit the Activity.
                    if (thisActivity != null) {
                        thisActivity.finish();
                    }
                    // Leaves the loop after the single finish call so the thread ends.
                    break;

                } else {
                    // Sleep for 5 seconds and if Mx is still not initialized, continue to monitor.

                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        Log.d(TAG, TextDecoder.decodeText("", (short) (XorShiftRandom.value() ^ 0x603a)) + e.getMessage());
                        // Restores the interrupt status that sleep cleared.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    };

    public EHS ehs;

    public Activity thisActivity = null;

    /**
     * Builds the base log tag by subtracting key plus position from each code point of the
     * literal.
     */
    public DummyMxWaitingActivity() {
        // Decode the string in place
        short key = (short) (SlotTable.value() ^ 0xffff8228);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            chars[index] = transform.encode(transform.decode(codePoint) - (key + index));
            index++;
        }
        TAG = new String(chars, 0, index);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Appending the user identifier lets log lines from different users be told apart.
        TAG += EHS.UserIdentifier;

        short key = (short) (ShiftSeedGenerator.value() ^ 0xffff8530);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            chars[index] = transform.encode(transform.decode(codePoint) - (key + key + index));
            index++;
        }
        Log.d(TAG, new String(chars, 0, index));

        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_mx_not_ready);
        // Requires that the app's Application class is EHS, otherwise this cast throws.
        ehs = (EHS) getApplication();


        ehs.setOrientation(this);
        // Stored so the polling thread can finish this activity.
        this.thisActivity = this;

        try {
            // Started only after ehs and thisActivity are set, since the runnable reads both.
            threadPollingMxReadiness = new Thread(runnableMxPolling);
            threadPollingMxReadiness.start();
        } catch (Exception e) {
            Log.d(TAG, TextDecoder.decodeString("", (short) (RandomSource.value() ^ 0xffffe35a)) + e.getMessage());
        }
    }
    /**
     * Left empty so the back key cannot leave the waiting screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {

        short key = (short) (XorShiftRandom.value() ^ 0x3867);
        short step = (short) (XorShiftRandom.value() ^ 0x5c9);
        int[] chars = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            CharTransform transform = CharTransform.of(codePoint);
            chars[index] = transform.encode(transform.decode(codePoint) - (index * step ^ key));
            index++;
        }
        Log.d(TAG, new String(chars, 0, index));
        // Stops the polling loop after its current sleep; the thread is not interrupted.
        exitMxThread = true;
        super.onDestroy();
    }

    /**
     * Maps the remainder of id by the same run-time divisor to a lifecycle method. Any other
     * remainder does nothing, and the result is always null.
     */
    public Object dispatch(int id, Object... args) {
        switch (id % (0xa5de9c61 ^ RandomGenerator.value())) {
            case 4:
                onBackPressed();
                break;
            case 5:
                onCreate((Bundle) args[0]);
                break;
            case 6:
                onDestroy();
                break;
            case 7:
                onResume();
                break;
        }
        return null;
    }
}
