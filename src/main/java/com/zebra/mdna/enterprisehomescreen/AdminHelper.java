/*
 * Keeps the home screen's enabled and disabled app lists and the admin password in step with its
 * configuration. enableDisableApps merges the requested apps into the Config lists and asks the
 * EHS instance to apply them. When that fails it can post a toast on the activity's UI thread, and
 * it then stores both lists in the Config preference map as delimited strings before saving.
 * updateAdminPWinConfig encrypts a new password, hands it to EHS and rewrites the config file line
 * by line, replacing any line that holds a password tag. Both methods go through the one EHS
 * instance held by the shared helper.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.util.Log;
import android.widget.Toast;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.CharTransform;
import app.support.StringDecoder;
import app.support.CharCursor;
import app.support.SeedGenerator;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.ZipEntryVerifier;
import app.support.StreamLoader;
import app.support.RandomSource;
import app.support.SlotTable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class AdminHelper {
    /**
     * Computed once at class load from two keys derived from StateRegistry.seed(); every log call
     * in this class uses it as its tag.
     */
    public static String TAG = StreamLoader.decode("",
            (short) (StateRegistry.seed() ^ 0xffffb011), (short) (StateRegistry.seed() ^ 0xffffe292));

    /**
     * Taken from EHS.getInstance() when the helper is built, so the singleton keeps that one EHS
     * instance for all later calls.
     */
    public final EHS ehs = EHS.getInstance();
    public static AdminHelper mAdminHelper = null;

    /**
     * Creates the shared helper on the first call and returns that same object on each later one.
     */
    public static AdminHelper getInstance() {
        if (mAdminHelper == null) {
            mAdminHelper = new AdminHelper();
        }
        return mAdminHelper;
    }

    /**
     * Apps in add_list end up in config.disabled_apps_list and apps in remove_list in
     * config.enabled_apps_list. Both arguments are cast to ArrayList further down, so callers must
     * pass ArrayList instances. showErrorToast decides whether a failed apply is reported to the
     * user.
     */
    public void enableDisableApps(List<String> add_list, List<String> remove_list, Config config, EHSPrefsActivity ehsPrefsActivity, boolean showErrorToast) {
        StringBuilder remove_list_csv_sb = new StringBuilder();
        StringBuilder add_list_csv_sb = new StringBuilder();

        // The Config lists are updated first, so they record every requested app even when a later
        // step removes entries from the argument lists or the apply fails.
        getDisableAppList(add_list, config);
        getEnableAppList(remove_list, config);

        // May remove entries from remove_list in place, and the caller sees that afterwards.
        enableSearchAndSettingsIfPrivilegedSettingsEnabled(config, ehsPrefsActivity, (ArrayList<String>) remove_list, showErrorToast);

        // separator written between the entries of the saved app lists
        short delimiterKey = (short) (RandomSource.seed() ^ 0xffffeace);
        // Each character of the literal is shifted by delimiterKey XOR its position, so position 0
        // uses delimiterKey itself and position 3 uses delimiterKey ^ 3. The loop writes one code
        // per character, so the array sized to the literal's length is never overrun.
        int[] delimiterCodes = new int["".length()];
        CharCursor delimiterCursor = new CharCursor("");
        int delimiterLength = 0;
        while (delimiterCursor.hasNext()) {
            int ch = delimiterCursor.next();
            CharTransform transform = CharTransform.of(ch);
            delimiterCodes[delimiterLength] = transform.fromCode(transform.toCode(ch) + (delimiterKey ^ delimiterLength));
            delimiterLength++;
        }
        String delimiter = new String(delimiterCodes, 0, delimiterLength);

        // The null and empty checks run on every pass, so a null list adds nothing instead of
        // throwing. Every entry is followed by the delimiter, so ["a","b"] becomes a, delimiter,
        // b, delimiter, ending with a trailing delimiter.
        for (int enabled_apps_index = 0; config.enabled_apps_list != null && !config.enabled_apps_list.isEmpty() && enabled_apps_index < config.enabled_apps_list.size(); enabled_apps_index++) {
            remove_list_csv_sb.append(config.enabled_apps_list.get(enabled_apps_index));
            remove_list_csv_sb.append(delimiter);
        }

        // Runs after the enabled string is built and may likewise remove entries from add_list in
        // place.
        disableSearchAndSettingsIfPrivilegedSettingsEnabled(config, ehsPrefsActivity, (ArrayList<String>) add_list, showErrorToast);

        for (int disabled_apps_index = 0; config.disabled_apps_list != null && !config.disabled_apps_list.isEmpty() && disabled_apps_index < config.disabled_apps_list.size(); disabled_apps_index++) {
            add_list_csv_sb.append(config.disabled_apps_list.get(disabled_apps_index));
            add_list_csv_sb.append(delimiter);
        }

        // preference key of the disabled apps list
        short disabledKeyBase = (short) (TwisterRandom.seed() ^ 0xffff9f14);
        short disabledKeyOffset = (short) (TwisterRandom.seed() ^ 0xffff8768);
        // Each character code is raised by disabledKeyBase plus disabledKeyOffset plus its
        // position, so the shift grows by one per character.
        int[] disabledKeyCodes = new int["".length()];
        CharCursor disabledKeyCursor = new CharCursor("");
        int disabledKeyLength = 0;
        while (disabledKeyCursor.hasNext()) {
            int ch = disabledKeyCursor.next();
            CharTransform transform = CharTransform.of(ch);
            disabledKeyCodes[disabledKeyLength] = transform.fromCode(transform.toCode(ch) + disabledKeyBase + disabledKeyLength + disabledKeyOffset);
            disabledKeyLength++;
        }
        // The disabled apps string is stored under the key just built, replacing any earlier value
        // for that key.
        config.prefsMap.put(new String(disabledKeyCodes, 0, disabledKeyLength), add_list_csv_sb.toString());

        // preference key of the enabled apps list
        String enabledCsv = remove_list_csv_sb.toString();
        short enabledKeyBase = (short) (SeedGenerator.seed() ^ 0x4925);
        // Each character of this key is lowered by enabledKeyBase XOR its position, the opposite
        // direction to the delimiter loop's shift.
        int[] enabledKeyCodes = new int["".length()];
        CharCursor enabledKeyCursor = new CharCursor("");
        int enabledKeyLength = 0;
        while (enabledKeyCursor.hasNext()) {
            int ch = enabledKeyCursor.next();
            CharTransform transform = CharTransform.of(ch);
            enabledKeyCodes[enabledKeyLength] = transform.fromCode(transform.toCode(ch) - (enabledKeyBase ^ enabledKeyLength));
            enabledKeyLength++;
        }
        config.prefsMap.put(new String(enabledKeyCodes, 0, enabledKeyLength), enabledCsv);

        // Saving after both puts means a single write stores the two lists together.
        config.savePrefsToXml2();
    }

    /**
     * Handles remove_list from enableDisableApps and applies it with disableAppsSync(list, false).
     * runInThread carries the caller's showErrorToast flag.
     */
    private void enableSearchAndSettingsIfPrivilegedSettingsEnabled(Config config, EHSPrefsActivity ehsPrefsActivity,
                                                                    ArrayList<String> enableAppList, boolean runInThread) {
        // When the static flag is set, one fixed entry and the search app name are dropped before
        // applying. List.remove(Object) removes only the first matching occurrence of each.
        if (EHS.allPrivSettingsEnabled) {
            if (enableAppList != null && !enableAppList.isEmpty()) {
                // with all privileged settings enabled, these entries and the search app stay out of the list
                enableAppList.remove(StreamLoader.unmask("",
                        (short) (RandomSource.seed() ^ 0xffffaecd), (short) (RandomSource.seed() ^ 0xffff810c)));
                enableAppList.remove(ehs.searchAppName);
                // showToast also does the apply: it calls disableAppsSync and only then reports a
                // failure with the given message. If both removals emptied the list, nothing is
                // applied.
                showToast(enableAppList, ehsPrefsActivity, runInThread, false,
                        ehs.getString(R.string.ehs_apps_enable_disable_failed_see_log));
            }
        } else {
            if (enableAppList != null && !enableAppList.isEmpty()) {
                // The toast is posted only when disableAppsSync returns false and runInThread is
                // true. A null or empty list skips the call entirely.
                if (!ehs.disableAppsSync(enableAppList, false)) {
                    if (runInThread) {
                        // show a Toast message to the user indicating that enabling apps failed
                        ehsPrefsActivity.runOnUiThread(new AppsFailedToast(this, ehsPrefsActivity));
                    }
                }
            }
        }
    }

    /**
     * Handles add_list in the same way as the remove_list path, but passes true to disableAppsSync
     * and to showToast.
     */
    private void disableSearchAndSettingsIfPrivilegedSettingsEnabled(Config config, EHSPrefsActivity ehsPrefsActivity,
                                                                     ArrayList<String> disableAppList, boolean runInThread) {
        if (EHS.allPrivSettingsEnabled) {
            // The same pruning as the other path removes one fixed entry and the search app name
            // from the caller's list in place.
            if (disableAppList != null && !disableAppList.isEmpty()) {
                // with all privileged settings enabled, these entries and the search app stay out of the list
                disableAppList.remove(ZipEntryVerifier.decode("",
                        (short) (TwisterRandom.seed() ^ 0xffffa12c)));
                disableAppList.remove(ehs.searchAppName);
                showToast(disableAppList, ehsPrefsActivity, runInThread, true,
                        ehs.getString(R.string.ehs_apps_enable_disable_failed_see_log));
            }
        } else {
            if (disableAppList != null && !disableAppList.isEmpty()) {
                if (!ehs.disableAppsSync(disableAppList, true)) {
                    if (runInThread) {
                        ehsPrefsActivity.runOnUiThread(new AppsFailedToast(this, ehsPrefsActivity));
                    }
                }
            }
        }
    }

    /**
     * Applies arr through disableAppsSync, using enableApps as its flag. On failure, and only with
     * runInThread set, it posts logMessage as a long toast on the UI thread. arr must be non-null
     * because isEmpty is called on it.
     */
    private void showToast(ArrayList<String> arr, EHSPrefsActivity ehsPrefsActivity, boolean runInThread,
                           boolean enableApps, String logMessage) {
        if (!arr.isEmpty()) {
            if (!ehs.disableAppsSync(arr, enableApps)) {
                if (runInThread) {
                    ehsPrefsActivity.runOnUiThread(new MessageToast(this, ehsPrefsActivity, logMessage));
                }
            }
        }
    }

    /**
     * Moves each requested app into config.disabled_apps_list. An app is added only if absent, so
     * repeats add nothing, and it is removed from config.enabled_apps_list if present. Both Config
     * lists must be non-null. Example: with enabled [a] and disabled [], input [a, a] leaves
     * enabled [] and disabled [a] and logs a once.
     */
    private void getDisableAppList(List<String> disable_app_list, Config config) {
        String str;
        for (int index = 0; index < disable_app_list.size(); index++) {
            str = disable_app_list.get(index);
            if (!config.disabled_apps_list.contains(str)) {
                config.disabled_apps_list.add(str);
                // Logged only when the app is newly added, with a fixed message put before the app
                // name.
                Log.d(TAG, StringDecoder.unmask("",
                        (short) (ShiftSeedGenerator.seed() ^ 0xffffcf72)) + str);
            }
            if (config.enabled_apps_list.contains(str)) {
                config.enabled_apps_list.remove(str);
            }
        }
    }

    /**
     * Works like getDisableAppList with the lists swapped: apps are added to
     * config.enabled_apps_list if absent and taken out of config.disabled_apps_list.
     */
    private void getEnableAppList(List<String> enable_app_list, Config config) {
        String str;
        for (int index = 0; index < enable_app_list.size(); index++) {
            str = enable_app_list.get(index);
            if (!config.enabled_apps_list.contains(str)) {
                config.enabled_apps_list.add(str);
                Log.d(TAG, ZipEntryVerifier.unmask("",
                        (short) (ShiftSeedGenerator.seed() ^ 0xfffff3d2)) + str);
            }
            if (config.disabled_apps_list.contains(str)) {
                config.disabled_apps_list.remove(str);
            }
        }
    }

    /**
     * The password is encrypted and handed to EHS before the file is read, so EHS holds the new
     * value even if the file cannot be found or written. If Crypto.encrypt throws, everything else
     * is skipped and control goes to the outer catch.
     */
    public void updateAdminPWinConfig(String passwd) {
        FileInputStream fIn = null;

        try {
            passwd = Crypto.encrypt(passwd);
            ehs.setAdminPasswd(passwd);

            // The whole new file is collected here in memory, and the file is only reopened for
            // writing after reading has finished.
            StringBuilder strContent = new StringBuilder("");
            File f = new File(ehs.getConfigFilename());
            BufferedReader input = null;
            OutputStreamWriter outputStreamWriter = null;
            FileOutputStream fOut = null;

            try {
                fIn = new FileInputStream(f);
                try {
                    input = new BufferedReader(new InputStreamReader(fIn));
                    String line;
                    // readLine drops line terminators, so whatever separates lines in the output
                    // comes only from the suffixes appended below.
                    while ((line = input.readLine()) != null) {
                        // a line holding the password is written anew with the encrypted password
                        String passwordTag = StringDecoder.decode("", (short) (RandomSource.seed() ^ 0xffffffb1));
                        // Two tags are checked, and the second is built only when the first is
                        // absent. It shifts each character by (position times otherTagStep) XOR
                        // otherTagKey, so position 2 uses (2 * otherTagStep) ^ otherTagKey.
                        boolean isPasswordLine = line.contains(passwordTag);
                        if (!isPasswordLine) {
                            short otherTagKey = (short) (RandomGenerator.seed() ^ 0xffffbdce);
                            short otherTagStep = (short) (RandomGenerator.seed() ^ 0xffffcc9d);
                            int[] otherTagCodes = new int["".length()];
                            CharCursor otherTagCursor = new CharCursor("");
                            int otherTagLength = 0;
                            while (otherTagCursor.hasNext()) {
                                int ch = otherTagCursor.next();
                                CharTransform transform = CharTransform.of(ch);
                                otherTagCodes[otherTagLength] = transform.fromCode((otherTagLength * otherTagStep ^ otherTagKey) + transform.toCode(ch));
                                otherTagLength++;
                            }
                            String otherPasswordTag = new String(otherTagCodes, 0, otherTagLength);
                            isPasswordLine = line.contains(otherPasswordTag);
                        }

                        // A password line is replaced as a whole by the built prefix, the
                        // encrypted password and the built suffix, so any other text on that line
                        // is dropped.
                        if (isPasswordLine) {
                            short prefixKey = (short) (SlotTable.seed() ^ 0x1b7e);
                            int[] prefixCodes = new int["".length()];
                            CharCursor prefixCursor = new CharCursor("");
                            int prefixLength = 0;
                            while (prefixCursor.hasNext()) {
                                int ch = prefixCursor.next();
                                CharTransform transform = CharTransform.of(ch);
                                // Each prefix character is lowered by three times prefixKey plus
                                // its position. The suffix loop below raises characters by the
                                // same kind of amount, using its own key.
                                prefixCodes[prefixLength] = transform.fromCode(transform.toCode(ch) - (prefixKey + prefixKey + prefixKey + prefixLength));
                                prefixLength++;
                            }
                            strContent.append(new String(prefixCodes, 0, prefixLength));
                            strContent.append(passwd);

                            short suffixKey = (short) (RandomGenerator.seed() ^ 0xffff815e);
                            int[] suffixCodes = new int["".length()];
                            CharCursor suffixCursor = new CharCursor("");
                            int suffixLength = 0;
                            while (suffixCursor.hasNext()) {
                                int ch = suffixCursor.next();
                                CharTransform transform = CharTransform.of(ch);
                                suffixCodes[suffixLength] = transform.fromCode(suffixKey + suffixKey + suffixKey + suffixLength + transform.toCode(ch));
                                suffixLength++;
                            }
                            strContent.append(new String(suffixCodes, 0, suffixLength));
                        } else {
                            // Any other line is copied unchanged and followed by a suffix built
                            // from the literal.
                            strContent.append(line);

                            short lineKey = (short) (SeedGenerator.seed() ^ 0x43ca);
                            short lineStep = (short) (SeedGenerator.seed() ^ 0x60d1);
                            int[] lineSuffixCodes = new int["".length()];
                            CharCursor lineSuffixCursor = new CharCursor("");
                            int lineSuffixLength = 0;
                            while (lineSuffixCursor.hasNext()) {
                                int ch = lineSuffixCursor.next();
                                CharTransform transform = CharTransform.of(ch);
                                short[] table = ShortTable.values;
                                // The mask XORs a table entry, chosen by position modulo the table
                                // length, with twice lineKey plus position times lineStep. With a
                                // four-entry table, position 5 uses entry 1 and the term 2 *
                                // lineKey + 5 * lineStep.
                                int mask = table[lineSuffixLength % table.length] ^ (lineKey + lineKey + lineSuffixLength * lineStep);
                                lineSuffixCodes[lineSuffixLength] = transform.fromCode(mask + transform.toCode(ch));
                                lineSuffixLength++;
                            }
                            strContent.append(new String(lineSuffixCodes, 0, lineSuffixLength));
                        }
                    }
                } catch (IOException ex) {
                    Log.d(TAG, ex.getMessage());
                    return; // keep the file whole: what was read is only part of it
                } catch (Exception ex) {
                    // Other read failures are logged with a message in which each character is
                    // lowered by readErrorKey plus its position and then raised by
                    // readErrorOffset.
                    short readErrorKey = (short) (RandomSource.seed() ^ 0xffffa36a);
                    short readErrorOffset = (short) (RandomSource.seed() ^ 0xffffd515);
                    int[] readErrorCodes = new int["".length()];
                    CharCursor readErrorCursor = new CharCursor("");
                    int readErrorLength = 0;
                    while (readErrorCursor.hasNext()) {
                        int ch = readErrorCursor.next();
                        CharTransform transform = CharTransform.of(ch);
                        readErrorCodes[readErrorLength] = transform.fromCode(transform.toCode(ch) - (readErrorKey + readErrorLength) + readErrorOffset);
                        readErrorLength++;
                    }
                    Log.d(TAG, new String(readErrorCodes, 0, readErrorLength));
                }

                // Closing the reader also closes fIn beneath it, and the finally block below
                // closes fIn once more.
                input.close();

                // The file is reopened by the same name. createNewFile creates it only if absent,
                // and FileOutputStream then truncates it, so the old content is replaced by
                // strContent.
                f = new File(ehs.getConfigFilename());
                try {
                    f.createNewFile();

                    fOut = new FileOutputStream(f);
                    outputStreamWriter = new OutputStreamWriter(fOut);
                    outputStreamWriter.append(strContent.toString());
                    outputStreamWriter.close();
                } catch (IOException e) {
                    Log.d(TAG, e.getMessage());
                } finally {
                    // Closes the writer and stream on the path where writing failed. Closing one
                    // that is already closed has no further effect.
                    if (outputStreamWriter != null)
                        outputStreamWriter.close();
                    if (fOut != null)
                        fOut.close();
                }
            } catch (FileNotFoundException e1) {
                // If the config file cannot be opened for reading, only a fixed message is logged,
                // and the file is neither created nor written.
                Log.d(TAG, StreamLoader.decode("",
                        (short) (RandomSource.seed() ^ 0xffffff0e), (short) (RandomSource.seed() ^ 0xffff8ce3)));
            } finally {
                // fIn.close can itself throw, and that exception reaches the outer catch.
                if (fIn != null)
                    fIn.close();
            }
        } catch (Exception e2) {
            // Any failure not handled inside, including one from encryption or from a close, is
            // logged as a built message followed by the exception's message. Each character of
            // that message is lowered by errorKey plus its position and by errorOffset.
            short errorKey = (short) (RandomSource.seed() ^ 0xffffcaa5);
            short errorOffset = (short) (RandomSource.seed() ^ 0xffff803f);
            int[] errorCodes = new int["".length()];
            CharCursor errorCursor = new CharCursor("");
            int errorLength = 0;
            while (errorCursor.hasNext()) {
                int ch = errorCursor.next();
                CharTransform transform = CharTransform.of(ch);
                errorCodes[errorLength] = transform.fromCode(transform.toCode(ch) - (errorKey + errorLength) - errorOffset);
                errorLength++;
            }
            Log.d(TAG, new String(errorCodes, 0, errorLength) + e2.getMessage());
        }
    }

    // Tells the user that enabling or disabling the apps failed
    private static class AppsFailedToast implements Runnable {
        /**
         * Posted through runOnUiThread so the toast is made on the activity's UI thread. It reads
         * the failure text from the helper's EHS instance when it runs.
         */
        public final EHSPrefsActivity activity;
        public final AdminHelper helper;

        @Override
        public void run() {
            Toast.makeText(activity.getApplicationContext(),
                    helper.ehs.getString(R.string.ehs_apps_enable_disable_failed_see_log),
                    Toast.LENGTH_LONG).show();
        }

        public AppsFailedToast(final AdminHelper helper, final EHSPrefsActivity activity) {
            this.helper = helper;
            this.activity = activity;
        }
    }

    // Shows the given message
    private static class MessageToast implements Runnable {
        /**
         * Shows the text it was built with as a long toast, using the activity's application
         * context.
         */
        public final EHSPrefsActivity activity;
        public final String message;

        @Override
        public void run() {
            Toast.makeText(activity.getApplicationContext(),
                    message,
                    Toast.LENGTH_LONG).show();
        }

        public MessageToast(final AdminHelper helper, final EHSPrefsActivity activity, final String logMessage) {
            this.activity = activity;
            this.message = logMessage;
        }
    }
}
