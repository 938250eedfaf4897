/*
 * Decides whether a JSON string passes a two-stage check and logs any JSON parse failure under
 * TAG. First, a named field of the top-level object must match a decoded value, ignoring case.
 * Second, a second field is read as an array, and every object in that array must carry a decoded
 * value under a decoded key. The public methods all go through one private dispatch. It picks a
 * branch from the selector, and the first branch passes the array into the second through
 * getArrayResult. Key names, expected values and log texts are rebuilt at run time from short
 * seeds mixed with helper values.
 */
package com.zebra.mdna.enterprisehomescreen.zdm;

import android.util.Log;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.ReflectionUtil;
import app.support.ZipEntryVerifier;
import app.support.ArgumentDecoder;
import app.support.SlotTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper
{

    /**
     * Decoded once when the class loads; both branches use it as the log tag.
     */
    public static String TAG = ZipEntryVerifier.decodeName("", (short) (SlotTable.value() ^ 0x2687));

    /**
     * getJSONResult(String str)
     *   Returns false when the checked field does not match or parsing fails,
     *   otherwise the result of the embedded array.
     *   Throws UnknownError for a null or empty string.
     */
    public boolean getJSONResult(String str) {
        // The cast unboxes whatever dispatch returns, so a selector that reaches no case makes
        // this line throw NullPointerException instead of returning false.
        return (Boolean) dispatch(21466, str);
    }

    /**
     * Return true if the array is not empty and every object in it carries the expected value.
     */
    private boolean getArrayResult(JSONArray arr) {
        return (Boolean) dispatch(217039, arr);
    }

    /**
     * The remainder of selector modulo a value computed at run time chooses the branch, and a
     * remainder with no case returns null; args are cast without checks, so callers must pass the
     * types each branch expects.
     */
    private Object dispatch(int selector, Object... args) {
        boolean mResult;
        switch (selector % (0xa5de9c61 ^ RandomGenerator.value())) {
            case 1: {
                String str = (String) args[0];
                mResult = false;
                // A null or empty string skips parsing and falls through to the code below, which
                // always throws.
                if (str != null && !str.isEmpty()) {
                    try {
                        JSONObject jObj = new JSONObject(str);
                        // The check ignores case, and getString throws JSONException when the key
                        // is absent, which the catch below turns into a false result.
                        if (StringDecoder.decode("", (short) (XorShiftRandom.value() ^ 0xffffc8df)).equalsIgnoreCase(jObj.getString(ZipEntryVerifier.decode("", (short) (StateRegistry.value() ^ 0xffff8675))))) {
                            Object arrayValue = jObj.get(ReflectionUtil.decodeXored("", (short) (ShiftSeedGenerator.value() ^ 0xffffc882)));
                            if (arrayValue != null) {
                                // Turning the value back into text and reparsing it accepts both a
                                // nested JSONArray and a string that holds array text.
                                mResult = getArrayResult(new JSONArray(arrayValue.toString()));
                            }
                        }
                    } catch (JSONException e) {
                        // Only parse and lookup failures arrive here; the error is logged and
                        // mResult stays false.
                        Log.e(TAG, AppBootstrap.decodeKeyed("", (short) (TwisterRandom.value() ^ 0xffff9ef2), (short) (TwisterRandom.value() ^ 0xffffe37b)) + e.getMessage());
                    }
                    return Boolean.valueOf(mResult);
                }
                // Builds the error text one code point at a time, shifting each character by
                // errorSeed XOR its index.
                short errorSeed = (short) (RandomGenerator.value() ^ 0xffffec3b);
                int[] errorCodes = new int["".length()];
                CharCursor errorCursor = new CharCursor("");
                int n = 0;
                while (errorCursor.hasNext()) {
                    int code = errorCursor.next();
                    CharTransform charTransform = CharTransform.forCode(code);
                    errorCodes[n] = charTransform.transform(charTransform.offset(code) - (errorSeed ^ n));
                    int carry = 1;
                    // Adds 1 to n with bit operations only: for n=3, the steps give (2, carry 2),
                    // then (0, carry 4), then (4, carry 0), so n becomes 4.
                    while (carry != 0) {
                        int sum = n ^ carry;
                        carry = (n & carry) << 1;
                        n = sum;
                    }
                }
                // At this point n equals the number of characters decoded, so the String covers
                // exactly the filled part of errorCodes.
                throw new UnknownError(new String(errorCodes, 0, n));
            }
            case 4: {
                JSONArray jsonarray = (JSONArray) args[0];
                mResult = false;
                // An empty array never enters the loop, so the result stays false.
                int i = 0;
                try {
                    while (i < jsonarray.length()) {
                        JSONObject jobj = jsonarray.getJSONObject(i);
                        String expectedValue = ArgumentDecoder.decodeOffset("", (short) (SlotTable.value() ^ 0x550e));
                        short keySeed = (short) (ShiftSeedGenerator.value() ^ 0xffff9cd3);
                        int[] keyCodes = new int["".length()];
                        CharCursor keyCursor = new CharCursor("");
                        int k = 0;
                        while (keyCursor.hasNext()) {
                            int code = keyCursor.next();
                            CharTransform charTransform = CharTransform.forCode(code);
                            int offset = charTransform.offset(code);
                            short[] table = ShortTable.table;
                            int tableValue = table[k % table.length];
                            int sum = keySeed;
                            int carry = k;
                            // Computes keySeed + k by repeated XOR and carry: for keySeed=5 and
                            // k=3, the pairs are (6,2), (4,4), (0,8), (8,0), giving 8.
                            while (carry != 0) {
                                int partial = sum ^ carry;
                                carry = (sum & carry) << 1;
                                sum = partial;
                            }
                            keyCodes[k] = charTransform.transform(offset - (tableValue ^ sum));
                            // (k & 1) + (k | 1) equals k + 1: k=2 gives 0+3=3, and k=3 gives
                            // 1+3=4.
                            k = (k & 1) + (k | 1);
                        }
                        // A single mismatching object makes the whole array fail
                        if (!expectedValue.equals(jobj.getString(new String(keyCodes, 0, k)))) {
                            mResult = false;
                            break;
                        }
                        i = (i & 1) + (i | 1);
                        // mResult becomes true only after an element matches, so a true result on
                        // normal exit means every element was checked and matched.
                        mResult = true;
                    }
                } catch (Exception e2) {
                    StringBuilder sb2 = new StringBuilder();
                    short msgSeed = (short) (ShiftSeedGenerator.value() ^ 0xffffed87);
                    short msgStep = (short) (ShiftSeedGenerator.value() ^ 0xffffa46d);
                    int[] msgCodes = new int["".length()];
                    CharCursor msgCursor = new CharCursor("");
                    int m = 0;
                    while (msgCursor.hasNext()) {
                        int code = msgCursor.next();
                        CharTransform charTransform = CharTransform.forCode(code);
                        // Each character of the log prefix is shifted by (m * msgStep) XOR
                        // msgSeed.
                        msgCodes[m] = charTransform.transform(charTransform.offset(code) - (m * msgStep ^ msgSeed));
                        m = (m & 1) + (m | 1);
                    }
                    Log.e(TAG, sb2.append(new String(msgCodes, 0, m)).append(e2.getMessage()).toString());
                }
                return Boolean.valueOf(mResult);
            }
            default:
                return null;
        }
    }

    // Dispatch
    public Object invoke(int selector, Object... args) {
        // Passes any selector straight to dispatch, so outside callers can reach every branch.
        return dispatch(selector, args);
    }
}
