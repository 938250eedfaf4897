/*
 * Collects keyed app states in a set and pushes them to the reporter obtained from
 * HomeScreenActivity. The constructor logs a message and fetches that reporter. Callers then add
 * states, call sendFeedback to send the whole set, and clear the set to start a new batch. The set
 * is kept between sends, so states not cleared are sent again with the next batch. dispatch maps
 * integer codes onto these operations.
 */
package com.zebra.mdna.enterprisehomescreen.managedconfig;

import android.util.Log;

import androidx.enterprise.feedback.KeyedAppState;
import androidx.enterprise.feedback.KeyedAppStatesReporter;

import support.ShiftProvider;
import support.CharCodec;
import support.CodePointIterator;
import support.SignatureDecoder;
import support.ConstantProvider;
import support.SizeProvider;
import support.ValueProvider;

import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;

import java.util.HashSet;
import java.util.Set;

public class FeedbackGenerator {
    public static final String TAG;

    /**
     * Stays null if HomeScreenActivity supplies no reporter; sendFeedback then does nothing and
     * the collected states stay unsent.
     */
    public KeyedAppStatesReporter keyedAppStatesReporter = null;

    /**
     * States build up here across calls until clearKeyedAppStates empties the set.
     */
    public Set<KeyedAppState> states = new HashSet<>();

    static {
        // Runs once at class load. It subtracts the key XORed with the position from each decoded
        // code point, so position 0 loses key and position 1 loses key ^ 1.
        int mask = SizeProvider.seed() ^ 0x5a211e23;
        short key = (short) (ConstantProvider.seed() ^ mask);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
            length++;
        }
        TAG = new String(codePoints, 0, length);
    }

    public FeedbackGenerator() {
        // The constructor's log tag adds offset plus the position to each decoded code point.
        short offset = (short) (ShiftProvider.seed() ^ 0xfffffd5c);
        int[] codePoints = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.decode(codePoint);
            codePoints[length] = codec.encode(offset + length + value);
            length++;
        }
        Log.d(new String(codePoints, 0, length), SignatureDecoder.decodeShifted("", (short) (ValueProvider.seed() ^ 0xffff9a4e), (short) (ValueProvider.seed() ^ 0xffffab00)));

        // The reporter is captured once here; a later change to the activity's instance is seen
        // only if initKeyedAppStatesReporter is called again.
        initKeyedAppStatesReporter();
    }

    public void addKeyedAppState(String key, String message, String data, int severity) {
        states.add(KeyedAppState.builder()
                .setKey(key)
                .setSeverity(severity)
                .setMessage(message)
                .setData(data)
                .build());
    }

    public void clearKeyedAppStates() {
        states.clear();
    }

    /**
     * Returns the live set rather than a copy, so changes made by the caller also change what
     * sendFeedback sends.
     */
    public Set<KeyedAppState> getStates() {
        return states;
    }

    public void initKeyedAppStatesReporter()
    {
        keyedAppStatesReporter = HomeScreenActivity.getKeyedAppStatesReporterInstance();
    }

    public void sendFeedback()
    {
        if (keyedAppStatesReporter != null) {
            // Sends the whole current set in one call; the set is not cleared afterwards.
            keyedAppStatesReporter.setStatesImmediate(states);
        }
    }

    // Runs the operation selected by the given code.
    public Object dispatch(int code, Object... args) {
        // Case 1 needs four arguments, with args[3] an Integer unboxed into severity; a null there
        // throws NullPointerException. Case 3 is the only one that returns something other than
        // null.
        switch (code % (0xa5de9c61 ^ SizeProvider.seed())) {
            case 1:
                addKeyedAppState((String) args[0], (String) args[1], (String) args[2], (Integer) args[3]);
                return null;
            case 2:
                clearKeyedAppStates();
                return null;
            case 3:
                return getStates();
            case 4:
                initKeyedAppStatesReporter();
                return null;
            case 5:
                sendFeedback();
                return null;
            default:
                return null;
        }
    }
}
