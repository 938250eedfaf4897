/*
 * Reacts to a single intent action, whose string is built when the class loads. On that action it
 * reloads the role index and checks the previous and current users through UserAuth. If the user
 * is not the previous one, it marks a user switch and asks EHS to relaunch the home screen;
 * otherwise it only logs. onReceive forwards to handle with an index reduced by a modulus from
 * ConstantsC.value(), and the case body does the work. Only the two-argument constructor supplies
 * the EHS, ContentResolver and UserAuth that this handling uses.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.EHSIndex;
import com.zebra.mdna.enterprisehomescreen.auth.UserAuth;

import xf.CharCodec;
import xf.CodePointReader;
import xf.ConstantsC;
import xf.ConstantsD;
import xf.KeyProviderA;
import xf.KeyProviderB;
import xf.KeyProviderE;
import xf.StringDecoderA;
import xf.StringLookupE;

public class ElsBroadcastReceiverForPackage extends BroadcastReceiver {
    /**
     * Filled once by the static block. Each received action is compared against it.
     */
    public static String INTENT_ACTION_ELS_CHANGE;
    public ContentResolver contentResolver;
    public EHS ehs;
    /**
     * Left null by the no-argument constructor. A matching action then throws inside the try, and
     * the exception is caught and logged.
     */
    public UserAuth userAuth ;

    static {
        // Each code point is raised by offset, shift and its position before it is re-encoded.
        short offset = (short) (KeyProviderA.value() ^ 0xfffff769);
        short shift = (short) (KeyProviderA.value() ^ 0xffff84bb);
        int[] actionChars = new int["".length()];
        CodePointReader actionReader = new CodePointReader("");
        int actionLength = 0;
        while (actionReader.hasNext()) {
            int codePoint = actionReader.next();
            CharCodec codec = CharCodec.of(codePoint);
            actionChars[actionLength] = codec.encode(offset + actionLength + codec.decode(codePoint) + shift);
            actionLength++;
        }
        INTENT_ACTION_ELS_CHANGE = new String(actionChars, 0, actionLength);
    }

    public  ElsBroadcastReceiverForPackage(){

    }

    /**
     * Takes UserAuth's shared instance once at construction, so later broadcasts use that same
     * object.
     */
    public ElsBroadcastReceiverForPackage(final EHS ehs, final ContentResolver contentResolver) {
        this.ehs = ehs;
        this.contentResolver = contentResolver;
        userAuth = UserAuth.getInstance();
    }

    // Routes a call index to the matching member; the index is reduced by a runtime modulus
    private Object handle(int index, Object... args) {
        switch (index % (0x164ebf11 ^ ConstantsC.value())) {
            case 4: {
                Context context = (Context) args[0];
                Intent intent = (Intent)args[1];
                String tag = StringDecoderA.decode("", (short) (ConstantsD.value() ^ 0x41ae));
                // A null intent is ignored without logging.
                if (null != intent) {
                    try {
                        String action = intent.getAction();
                        short prefixKey = (short) (KeyProviderE.value() ^ 0xffff9e0e);
                        int[] prefixChars = new int["".length()];
                        CodePointReader prefixReader = new CodePointReader("");
                        int prefixLength = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            prefixChars[prefixLength] = codec.encode((prefixKey ^ prefixLength) + codec.decode(codePoint));
                            prefixLength++;
                        }
                        Log.d(tag, new String(prefixChars, 0, prefixLength) + action);
                        // A null action is logged but never matches, so nothing else runs.
                        if (null != action && action.equals(INTENT_ACTION_ELS_CHANGE)) {
                            // The order is: reload the role index, check the previous user, check
                            // the current user, then test isPreviousUser.
                            EHSIndex.readRoleIndexFile();
                            userAuth.checkPreviousUser(contentResolver);
                            userAuth.checkCurrentUser(contentResolver);
                            if (!userAuth.isPreviousUser()) {
                                // The switch flag is set before launchHomeScreenActivity(true) is
                                // called.
                                userAuth.setUserSwitched(true);
                                short switchedKey = (short) (KeyProviderB.value() ^ 0xffffcc64);
                                int[] switchedChars = new int["".length()];
                                CodePointReader switchedReader = new CodePointReader("");
                                int switchedLength = 0;
                                while (switchedReader.hasNext()) {
                                    int codePoint = switchedReader.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    switchedChars[switchedLength] = codec.encode(codec.decode(codePoint) - (switchedKey + switchedLength));
                                    switchedLength++;
                                }
                                Log.d(tag, new String(switchedChars, 0, switchedLength));
                                ehs.launchHomeScreenActivity(true);
                            }else{
                                short sameUserKey = (short) (ConstantsD.value() ^ 0x4326);
                                int[] sameUserChars = new int["".length()];
                                CodePointReader sameUserReader = new CodePointReader("");
                                int sameUserLength = 0;
                                while (sameUserReader.hasNext()) {
                                    int codePoint = sameUserReader.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    sameUserChars[sameUserLength] = codec.encode(codec.decode(codePoint) - (sameUserKey + sameUserKey + sameUserKey + sameUserLength));
                                    sameUserLength++;
                                }
                                Log.d(tag, new String(sameUserChars, 0, sameUserLength));
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the block, including one from a null userAuth or ehs,
                        // records -1 through setTestIndex and logs the message instead of escaping
                        // onReceive.
                        EHSUtility.setTestIndex(-1);
                        Log.d(tag, StringLookupE.lookup("", (short) (ConstantsD.value() ^ 0x848), (short) (ConstantsD.value() ^ 0x4e4a)) + e.getMessage());
                    }
                }
            }
            // Case 4 has no return, so it falls through to here and returns null.
            default:
                return null;
        }
    }

    // Reloads the role index and checks for a user switch when the ELS change action arrives
    @Override
    public void onReceive(final Context context, final Intent intent) {
        handle(85159,context,intent);
    }

    /**
     * Public entry to handle, with the same remainder rules as onReceive.
     */
    public Object dispatch(int index, Object... args) {
        return handle(index, args);
    }
}
