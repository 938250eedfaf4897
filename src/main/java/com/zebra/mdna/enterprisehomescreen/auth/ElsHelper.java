/*
 * Reads the rows of a content provider into a JSON object that maps each column name to its string
 * value. Two callers share this path and differ mainly in what they log. getInstance goes through
 * dispatchStatic, which creates one shared instance on first use and keeps it in a public static
 * field. The two getters pass a ContentResolver to dispatch, whose switch on the id, reduced
 * modulo a runtime key, picks the body. Each body builds its URI, log tag and messages at run time
 * by shifting code points with runtime keys, then queries the resolver and returns the object,
 * which stays empty when the cursor is null or has no rows.
 */
package com.zebra.mdna.enterprisehomescreen.auth;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.ConstantsC;
import xf.StringLookupD;
import xf.ConstantsA;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class ElsHelper {

    /**
     * The cached shared instance. dispatchStatic sets it once, and nothing in this class clears
     * it.
     */
    public static ElsHelper mELSHandlerInstance;

    /**
     * Returns the shared instance through dispatchStatic. The result is null if the id does not
     * reduce to the case that creates it.
     */
    public static ElsHelper getInstance() {
        return (ElsHelper) dispatchStatic(204377);
    }

    // Runs the body selected by the id reduced modulo a runtime key.
    private Object dispatch(int delegate_id, Object... va_args) {
        // The result for both cases. Each case assigns a fresh object before any other work, so no
        // call returns data left over from an earlier call.
        JSONObject currentUserInfo;
        switch (delegate_id % (0x164ebf11 ^ ConstantsC.key())) {
            case 1:
                {
                    ContentResolver contentResolver = (ContentResolver) va_args[0];
                    currentUserInfo = new JSONObject();
                    // This key pair gives the URI text: each stored point is its value plus
                    // uriBase plus its index, minus uriOffset.
                    short uriBase = (short) (KeyProviderB.key() ^ 0xffff9005);
                    short uriOffset = (short) (KeyProviderB.key() ^ 0xffffb529);
                    int[] uriChars = new int["".length()];
                    CodePointReader uriReader = new CodePointReader("");
                    int uriLength = 0;
                    while (uriReader.hasNext()) {
                        int codePoint = uriReader.next();
                        CharCodec codec = CharCodec.get(codePoint);
                        int value = codec.toValue(codePoint);
                        int sum = uriBase + uriLength;
                        // Adds value to sum without using +. The xor is the sum without carries,
                        // and the and shifted left is the carry, repeated until no carry is left.
                        // For sum 5 and value 3 the steps are 6 carry 2, then 4 carry 4, then 0
                        // carry 8, then 8.
                        while (value != 0) {
                            int partial = sum ^ value;
                            value = (sum & value) << 1;
                            sum = partial;
                        }
                        uriChars[uriLength] = codec.fromValue(sum - uriOffset);
                        // (n & 1) + (n | 1) equals n + 1, because a + b always equals (a & b) + (a
                        // | b). For n = 4 it is 0 + 5 = 5, so this is a plain increment.
                        uriLength = (uriLength & 1) + (uriLength | 1);
                    }
                    // Passes no projection, selection or sort, so every column the provider
                    // returns is read. query may return null, and the null case is handled below
                    // the cursor block.
                    Cursor cursor = contentResolver.query(Uri.parse(new String(uriChars, 0, uriLength)), null, null, null, null);
                    short tagKey = (short) (ConstantsD.key() ^ 0x5f85);
                    int[] tagChars = new int["".length()];
                    CodePointReader tagReader = new CodePointReader("");
                    int tagLength = 0;
                    while (tagReader.hasNext()) {
                        int codePoint = tagReader.next();
                        CharCodec codec = CharCodec.get(codePoint);
                        int value = codec.toValue(codePoint);
                        // By the same and/or identity, shift is tagKey + tagLength, and the stored
                        // point is value + shift.
                        int shift = (tagKey & tagLength) + (tagKey | tagLength);
                        tagChars[tagLength] = codec.fromValue((shift & value) + (shift | value));
                        tagLength = (tagLength & 1) + (tagLength | 1);
                    }
                    String TAG = new String(tagChars, 0, tagLength);
                    if (cursor != null) {
                        // Walks every row. JSONObject.put replaces an existing name, so after
                        // several rows the object holds the last row's values.
                        while (cursor.moveToNext()) {
                            int count = cursor.getColumnCount();
                            for (int i = 0; i < count; i = (i & 1) + (i | 1)) {
                                // Skips columns with no name, because JSONObject.put rejects a
                                // null name.
                                if (cursor.getColumnName(i) != null) {
                                    Exception e;
                                    // Labeled block: a failure while storing or logging the column
                                    // breaks out to the error log after the block, with e set. A
                                    // normal pass continues to the next column and never reaches
                                    // that log.
                                    putFailed: {
                                        String curr_col_name;
                                        try {
                                            // getString returns null for a null cell. In Android's
                                            // org.json, put with a null value removes the name
                                            // instead of storing null.
                                            currentUserInfo.put(cursor.getColumnName(i), cursor.getString(i));
                                            curr_col_name = cursor.getColumnName(i);
                                        } catch (Exception caught) {
                                            e = caught;
                                            break putFailed;
                                        }
                                        String errorColumn = StringDecoderB.decode("", (short) (KeyProviderB.key() ^ 0xffff943b));
                                        StringBuilder message;
                                        try {
                                            // Only the column whose name equals errorColumn is
                                            // logged with a prefix. Every other column continues
                                            // to the next index at this point.
                                            if (!curr_col_name.equals(errorColumn)) {
                                                continue;
                                            }
                                            message = new StringBuilder();
                                        } catch (Exception caught) {
                                            e = caught;
                                            break putFailed;
                                        }
                                        short prefixKey = (short) (ConstantsA.key() ^ 0x5af9);
                                        int[] prefixChars = new int["".length()];
                                        CodePointReader prefixReader = new CodePointReader("");
                                        int prefixLength = 0;
                                        while (prefixReader.hasNext()) {
                                            int codePoint = prefixReader.next();
                                            CharCodec codec = CharCodec.get(codePoint);
                                            // Each prefix point is its value minus (prefixKey +
                                            // index).
                                            prefixChars[prefixLength] = codec.fromValue(codec.toValue(codePoint) - (prefixKey + prefixLength));
                                            prefixLength++;
                                        }
                                        String prefix = new String(prefixChars, 0, prefixLength);
                                        try {
                                            // The continue skips the error log, so a successful
                                            // log of the matching column counts as a normal pass.
                                            Log.i(TAG, message.append(prefix).append(cursor.getString(i)).toString());
                                            continue;
                                        } catch (Exception caught) {
                                            e = caught;
                                        }
                                    }
                                    StringBuilder builder = new StringBuilder();
                                    short errorKey = (short) (KeyProviderA.key() ^ 0xffffdadb);
                                    int[] errorChars = new int["".length()];
                                    CodePointReader errorReader = new CodePointReader("");
                                    int errorLength = 0;
                                    while (errorReader.hasNext()) {
                                        int codePoint = errorReader.next();
                                        CharCodec codec = CharCodec.get(codePoint);
                                        int value = codec.toValue(codePoint);
                                        // (k & k) + (k | k) is 2k, so shift starts at three times
                                        // errorKey. The carry loop below then adds the index.
                                        int shift = (errorKey & errorKey) + (errorKey | errorKey) + errorKey;
                                        int carry = errorLength;
                                        while (carry != 0) {
                                            int partial = shift ^ carry;
                                            carry = (shift & carry) << 1;
                                            shift = partial;
                                        }
                                        errorChars[errorLength] = codec.fromValue(value - shift);
                                        errorLength = (errorLength & 1) + (errorLength | 1);
                                    }
                                    // Logs the message of the exception caught in the labeled
                                    // block. Each path that reaches this line has assigned e.
                                    Log.e(TAG, builder.append(new String(errorChars, 0, errorLength)).append(e.getMessage()).toString());
                                }
                            }
                        }
                        // An empty result set is only logged. The method still returns the empty
                        // object.
                        if (cursor.getCount() == 0) {
                            Log.i(TAG, StringDecoderA.decodeText("", (short) (KeyProviderA.key() ^ 0xffffcddb), (short) (KeyProviderA.key() ^ 0xffffb8ab)));
                        }
                        // Leaves the switch. Without it, control would run into the null-cursor
                        // logging below.
                        break;
                    }
                    // Reached only when query returned null. It logs a message and returns the
                    // empty object.
                    short nullKey = (short) (KeyProviderG.key() ^ 0x4bf1);
                    int[] nullChars = new int["".length()];
                    CodePointReader nullReader = new CodePointReader("");
                    int nullLength = 0;
                    while (nullReader.hasNext()) {
                        int codePoint = nullReader.next();
                        CharCodec codec = CharCodec.get(codePoint);
                        int value = codec.toValue(codePoint);
                        // tableKey cycles through KeyTable.values by index: index 0 uses the first
                        // entry, and the index wraps once it passes the table length.
                        short[] keys = KeyTable.values;
                        short tableKey = keys[nullLength % keys.length];
                        int sum = nullKey;
                        int carry = nullKey;
                        // Adds nullKey to itself, so sum ends as twice nullKey.
                        while (carry != 0) {
                            int partial = sum ^ carry;
                            carry = (sum & carry) << 1;
                            sum = partial;
                        }
                        // Java binds + tighter than ^, so this is tableKey ^ (sum + nullLength),
                        // not (tableKey ^ sum) + nullLength.
                        int shift = tableKey ^ sum + nullLength;
                        nullChars[nullLength] = codec.fromValue((shift & value) + (shift | value));
                        nullLength++;
                    }
                    Log.i(TAG, new String(nullChars, 0, nullLength));
                    break;
                }
            // Uses the same query and row-to-JSON path as the first case, but logs no single
            // column's value.
            case 2:
                {
                    ContentResolver contentResolver = (ContentResolver) va_args[0];
                    currentUserInfo = new JSONObject();
                    short uriBase = (short) (KeyProviderB.key() ^ 0xffff9ad6);
                    short uriOffset = (short) (KeyProviderB.key() ^ 0xfffffe19);
                    int[] uriChars = new int["".length()];
                    CodePointReader uriReader = new CodePointReader("");
                    int uriLength = 0;
                    while (uriReader.hasNext()) {
                        int codePoint = uriReader.next();
                        CharCodec codec = CharCodec.get(codePoint);
                        // Each URI point is its value minus (uriBase + index), minus uriOffset.
                        uriChars[uriLength] = codec.fromValue(codec.toValue(codePoint) - (uriBase + uriLength) - uriOffset);
                        uriLength = (uriLength & 1) + (uriLength | 1);
                    }
                    Cursor cursor = contentResolver.query(Uri.parse(new String(uriChars, 0, uriLength)), null, null, null, null);
                    String TAG = StringDecoderA.decodeTag("", (short) (ConstantsD.key() ^ 0x207),
                            (short) (ConstantsD.key() ^ 0x2a1d));
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            int count = cursor.getColumnCount();
                            for (int i = 0; i < count; i++) {
                                if (cursor.getColumnName(i) != null) {
                                    try {
                                        // A failed put is logged and the loop moves on, so one bad
                                        // column does not lose the others.
                                        currentUserInfo.put(cursor.getColumnName(i), cursor.getString(i));
                                    } catch (Exception e) {
                                        Log.e(TAG,
                                                StringLookupD.lookup("",
                                                (short) (ConstantsD.key() ^ 0x5a61), (short) (ConstantsD.key() ^ 0x2dbf))
                                                + e.getMessage());
                                    }
                                }
                            }
                        }
                        // No rows: a message is logged and the empty object is returned.
                        if (cursor.getCount() == 0) {
                            short emptyBase = (short) (KeyProviderA.key() ^ 0xffff8fa0);
                            short emptyOffset = (short) (KeyProviderA.key() ^ 0xffffe633);
                            int[] emptyChars = new int["".length()];
                            CodePointReader emptyReader = new CodePointReader("");
                            int emptyLength = 0;
                            while (emptyReader.hasNext()) {
                                int codePoint = emptyReader.next();
                                CharCodec codec = CharCodec.get(codePoint);
                                // Subtracts (emptyBase + index), and the carry loop then adds
                                // emptyOffset.
                                int value = codec.toValue(codePoint) - ((emptyBase & emptyLength) + (emptyBase | emptyLength));
                                int carry = emptyOffset;
                                while (carry != 0) {
                                    int partial = value ^ carry;
                                    carry = (value & carry) << 1;
                                    value = partial;
                                }
                                emptyChars[emptyLength] = codec.fromValue(value);
                                int increment = 1;
                                // A carry loop that adds 1, so emptyLength grows by one per point.
                                while (increment != 0) {
                                    int partial = emptyLength ^ increment;
                                    increment = (emptyLength & increment) << 1;
                                    emptyLength = partial;
                                }
                            }
                            Log.i(TAG, new String(emptyChars, 0, emptyLength));
                        }
                        break;
                    }
                    // Null cursor: a message is logged and the empty object is returned.
                    Log.i(TAG,
                            StringLookupD.lookupText("",
                            (short) (ConstantsB.key() ^ 0xffff8c24), (short) (ConstantsB.key() ^ 0xffffaace)));
                    break;
                }
            default:
                // An id that reduces to no case returns null, and the getters pass that null on as
                // their JSONObject.
                return null;
        }
        return currentUserInfo;
    }

    public static Object dispatchStatic(int delegate_id, Object... va_args) {
        // Uses the same reduction as dispatch, with its own case set. The only case creates the
        // instance the first time and returns the cached one after that.
        switch (delegate_id % (0x164ebf11 ^ ConstantsC.key())) {
            case 5:
                if (mELSHandlerInstance == null) {
                    mELSHandlerInstance = new ElsHelper();
                }
                return mELSHandlerInstance;
            default:
                return null;
        }
    }

    /**
     * Returns the provider's columns as JSON through dispatch. Callers get null if the id reduces
     * to no case.
     */
    public JSONObject getDataForCurrentSession(ContentResolver contentResolver) {
        return (JSONObject) dispatch(104620, contentResolver);
    }

    public JSONObject getPreviousSession(ContentResolver contentResolver) {
        return (JSONObject) dispatch(199508, contentResolver);
    }

    /**
     * A public way into dispatch with any id, so outside code can reach either case directly.
     */
    public Object invoke(int delegate_id, Object... va_args) {
        return dispatch(delegate_id, va_args);
    }
}
