/*
 * Holds the current and previous sessions read through ElsHelper and answers questions about them:
 * the role, whether the same user is present as before, and whether a config file's name matches
 * the role. Most public methods forward to dispatch with a fixed id, and dispatch switches on that
 * id reduced modulo a runtime key. The accessor cases only copy values between arguments and
 * fields. checkCurrentUser and checkPreviousUser fill the session fields that getRole and
 * isPreviousUser read, so they must run first. The role check reads through the static instance
 * that getInstance creates.
 */
package com.zebra.mdna.enterprisehomescreen.auth;

import android.content.ContentResolver;
import android.util.Log;

import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringDecoderB;
import xf.CharCodec;

public class UserAuth {
    public JSONObject previousSession;
    public JSONObject currentSession;
    /**
     * Taken at construction, so the ElsHelper instance exists as soon as a UserAuth does.
     */
    public ElsHelper elsHelper = ElsHelper.getInstance();
    /**
     * The shared instance, set by dispatchStatic. The config-name case in dispatch calls getRole
     * through this field rather than through this.
     */
    public static UserAuth userAuth;
    /**
     * A plain flag. In this class only its setter writes it and only its getter reads it, and
     * nothing derives it from the sessions.
     */
    public boolean isUserSwitched = false;

    public boolean isUserSwitched() {
        return (boolean) dispatch(75430);
    }

    public void setUserSwitched(boolean userSwitched) {
        dispatch(175187, userSwitched);
    }

    /**
     * Another plain flag, handled the same way through its own setter and getter cases.
     */
    public boolean isUserChanged = false;

    public boolean isUserChanged() {
        return (boolean) dispatch(2439);
    }

    public void setUserChanged(boolean userChanged) {
        dispatch(133825, userChanged);
    }

    public static UserAuth getInstance() {
        return (UserAuth) dispatchStatic(2446);
    }

    public void setCurrentSession(JSONObject currentSession) {
        dispatch(192215, currentSession);
    }

    /**
     * Replaces currentSession with what ElsHelper reads from the provider, which may be null.
     */
    public void checkCurrentUser(ContentResolver contentResolver) {
        dispatch(116785, contentResolver);
    }

    public void checkPreviousUser(ContentResolver contentResolver) {
        dispatch(63260, contentResolver);
    }

    public String getRole() {
        return (String) dispatch(138684);
    }

    public boolean isConfigFileForRoleChanged(File file) {
        return (boolean) dispatch(77860, file);
    }

    /**
     * True only when both sessions exist and the compared value matches. Otherwise it is false,
     * including on a JSON error.
     */
    public boolean isPreviousUser() {
        return (boolean) dispatch(77861);
    }

    public void setPreviousSession(JSONObject previousSession) {
        dispatch(36504, previousSession);
    }


    // Runs the body selected by the id reduced modulo a runtime key.
    private Object dispatch(int delegate_id, Object... va_args) {
        Object result = null;
        switch (delegate_id % (0x164ebf11 ^ ConstantsC.key())) {
            case 1: {
                ContentResolver contentResolver = (ContentResolver) va_args[0];
                // The field is reset first, then replaced through setCurrentSession with
                // ElsHelper's result, which can be null.
                this.currentSession = new JSONObject();
                setCurrentSession(elsHelper.getDataForCurrentSession(contentResolver));
            }
            break;
            case 2: {
                ContentResolver contentResolver = (ContentResolver) va_args[0];
                previousSession = new JSONObject();
                // Same reset-then-replace order as the current-session case, applied to
                // previousSession.
                setPreviousSession(elsHelper.getPreviousSession(contentResolver));
            }
            break;
            case 3: {
                JSONObject currentSession = this.currentSession;
                // With no current session the role is never read. Control goes to the resume
                // request, and the result is an empty string.
                if (currentSession != null) {
                    short roleKey = (short) (KeyProviderB.key() ^ 0xffff8b7f);
                    int[] roleChars = new int["".length()];
                    CodePointReader roleReader = new CodePointReader("");
                    int roleLength = 0;
                    while (roleReader.hasNext()) {
                        int codePoint = roleReader.next();
                        CharCodec codec = CharCodec.get(codePoint);
                        // Each key point is its value minus (2·roleKey + index).
                        roleChars[roleLength] = codec.fromValue(codec.toValue(codePoint) - (roleKey + roleKey + roleLength));
                        roleLength++;
                    }
                    String roleColumn = new String(roleChars, 0, roleLength);
                    try {
                        result = currentSession.getString(roleColumn);
                        // On success, break leaves the switch with the role and skips the resume
                        // request. Only a missing session or a JSON error reaches that request.
                        break;
                    } catch (JSONException e) {
                        StringBuilder message = new StringBuilder();
                        short messageKey = (short) (ConstantsD.key() ^ 0x79b);
                        int[] messageChars = new int["".length()];
                        CodePointReader messageReader = new CodePointReader("");
                        int messageLength = 0;
                        while (messageReader.hasNext()) {
                            int codePoint = messageReader.next();
                            CharCodec codec = CharCodec.get(codePoint);
                            int value = codec.toValue(codePoint);
                            int doubled = messageKey + messageKey;
                            // doubled + messageKey is 3·messageKey. The carry loop adds the index,
                            // and the stored point is value + shift.
                            int shift = (doubled & messageKey) + (doubled | messageKey);
                            int carry = messageLength;
                            while (carry != 0) {
                                int partial = shift ^ carry;
                                carry = (shift & carry) << 1;
                                shift = partial;
                            }
                            messageChars[messageLength] = codec.fromValue(shift + value);
                            messageLength++;
                        }
                        String errorMessage = message.append(new String(messageChars, 0, messageLength)).append(e.getMessage()).toString();
                        short tagBase = (short) (ConstantsD.key() ^ 0x754a);
                        short tagFactor = (short) (ConstantsD.key() ^ 0x211f);
                        int[] tagChars = new int["".length()];
                        CodePointReader tagReader = new CodePointReader("");
                        int tagLength = 0;
                        while (tagReader.hasNext()) {
                            int codePoint = tagReader.next();
                            CharCodec codec = CharCodec.get(codePoint);
                            int value = codec.toValue(codePoint);
                            short[] keys = KeyTable.values;
                            short tableKey = keys[tagLength % keys.length];
                            // shift becomes index · tagFactor + tagBase through the carry loop.
                            // The amount subtracted is tableKey ^ shift.
                            int shift = tagLength * tagFactor;
                            int carry = tagBase;
                            while (carry != 0) {
                                int partial = shift ^ carry;
                                carry = (shift & carry) << 1;
                                shift = partial;
                            }
                            tagChars[tagLength] = codec.fromValue(value - (tableKey ^ shift));
                            int increment = 1;
                            while (increment != 0) {
                                int partial = tagLength ^ increment;
                                increment = (tagLength & increment) << 1;
                                tagLength = partial;
                            }
                        }
                        Log.e(new String(tagChars, 0, tagLength), errorMessage);
                    }
                }
                // Asks the activity to run its resume work at its next resume. This path returns
                // an empty role string.
                HomeScreenActivity.getInstance().setCallDoOnResumeAtOnResume();
                result = "";
            }
            break;
            case 4: {
                File file = (File) va_args[0];
                // Calls through the static userAuth, so getInstance must have run first. The
                // expected name is the role followed by a decoded suffix, and an empty role leaves
                // only the suffix.
                String existingConfigForRole = userAuth.getRole()
                        + StringDecoderA.decode("",
                        (short) (KeyProviderE.key() ^ 0xfffff57c), (short) (KeyProviderE.key() ^ 0xffffffc4));
                // True only on an exact, case-sensitive match of the file name without its
                // directory.
                result = file.getName().equals(existingConfigForRole);
            }
            break;
            case 5: {
                short columnKey = (short) (ConstantsC.key() ^ 0xffffbcca);
                int[] keyChars = new int["".length()];
                CodePointReader keyReader = new CodePointReader("");
                int keyLength = 0;
                while (keyReader.hasNext()) {
                    int codePoint = keyReader.next();
                    CharCodec codec = CharCodec.get(codePoint);
                    int value = codec.toValue(codePoint);
                    // Two carry loops make sum columnKey + index, then add value.
                    int sum = columnKey;
                    int carry = keyLength;
                    while (carry != 0) {
                        int partial = sum ^ carry;
                        carry = (sum & carry) << 1;
                        sum = partial;
                    }
                    while (value != 0) {
                        int partial = sum ^ value;
                        value = (sum & value) << 1;
                        sum = partial;
                    }
                    keyChars[keyLength] = codec.fromValue(sum);
                    keyLength++;
                }
                String sessionKey = new String(keyChars, 0, keyLength);
                JSONObject currentSession = this.currentSession;
                boolean equals;
                // Both sessions are required. If either is missing the answer is false.
                if (currentSession != null && previousSession != null) {
                    String presenceKey = StringDecoderB.decode("", (short) (ConstantsA.key() ^ 0x725a));
                    try {
                        String presenceValue = currentSession.getString(presenceKey);
                        String sessionValue = this.currentSession.getString(sessionKey);
                        // Both current values must be non-empty before comparing. getString throws
                        // JSONException when a key is absent, and the catch then also gives false.
                        if (!presenceValue.isEmpty() && !sessionValue.isEmpty()) {
                            // Compares the current session's value for sessionKey with the
                            // previous session's value for the same key.
                            equals = this.currentSession.getString(sessionKey).equals(previousSession.getString(sessionKey));
                        } else {
                            equals = false;
                        }
                    } catch (JSONException e) {
                        String message = StringLookupB.lookup("",
                                (short) (KeyProviderE.key() ^ 0xffffb0e3)) + e.getMessage();
                        Log.e(StringDecoderB.decodeTag("", (short) (KeyProviderE.key() ^ 0xffffad75)), message);
                        equals = false;
                    }
                } else {
                    equals = false;
                }
                result = equals;
            }
            break;
            // The accessor cases behind the public flag and session getters and setters.
            case 6:
                result = isUserChanged;
                break;
            case 7:
                result = isUserSwitched;
                break;
            case 8:
                this.currentSession = (JSONObject) va_args[0];
                break;
            case 9:
                previousSession = (JSONObject) va_args[0];
                break;
            case 10:
                // Unboxes the Boolean argument into the field.
                isUserChanged = (Boolean) va_args[0];
                break;
            case 11:
                isUserSwitched = (Boolean) va_args[0];
                break;
            default:
                // Returns null for an unknown id. The boolean getters unbox this result, so they
                // need an id that reaches a case.
                return null;
        }
        return result;
    }

    public static Object dispatchStatic(int delegate_id, Object... va_args) {
        switch (delegate_id % (0x164ebf11 ^ ConstantsC.key())) {
            // Creates the shared instance on first use and returns the cached one afterward.
            case 13:
                if (userAuth == null) {
                    userAuth = new UserAuth();
                }
                return userAuth;
            default:
                return null;
        }
    }

    /**
     * A public way into dispatch with any id, reaching the same cases as the named methods.
     */
    public Object invoke(int delegate_id, Object... va_args) {
        return dispatch(delegate_id, va_args);
    }

}
