/*
 * Shows battery details in a preference screen, filling each preference's summary from the extras
 * of a received broadcast. onCreate loads the preference layout and registers a receiver, and
 * every broadcast goes to updatePrefs. updatePrefs reads status, level, health, voltage,
 * temperature, technology, plug source, serial number and cycle or health-percentage values, maps
 * numeric codes to string resources, and writes the results into preferences looked up by key. An
 * inactivity timer is armed on resume and on each user interaction and cleared on stop; when it
 * fires it clears the application's authenticated flag and closes the screen. Extra keys,
 * preference keys, the log tag and log prefixes are all rebuilt at runtime from encoded literals
 * by per-character arithmetic.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.zebra.mdna.enterprisehomescreen.util.CustomActionBarHandler;
import com.zebra.mdna.enterprisehomescreen.util.UiUtil;

import xf.KeyProviderA;
import xf.CodePointReader;
import xf.KeyProviderB;
import xf.KeyTable;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.StringLookupB;
import xf.ConstantsC;
import xf.StringLookupC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

/**
 * Lifecycle order matters here: the constructor builds the handler, callback and receiver;
 * onCreate fills ehs, uiUtil and customActionBarHandler; onResume creates cfg, which the timer and
 * action bar need.
 */
public class BatteryInfo extends PreferenceActivity {
    /**
     * Static, so it is shared by every instance; the static block sets it once and each onCreate
     * appends to it rather than rebuilding it.
     */
    public static String TAG;
    /**
     * Present only between onResume and onPause; resetInactivityTimer checks for null, so the
     * timer is not re-armed while the screen is paused.
     */
    public Config cfg;
    /**
     * The application object, cast in onCreate; the disconnect callback reads and clears its
     * authenticated flag.
     */
    public EHS ehs;
    /**
     * Built in the constructor and appended after the battery health percentage in the cycle
     * section of updatePrefs.
     */
    public String PERCENTAGE_MARK;
    public CustomActionBarHandler customActionBarHandler;
    public UiUtil uiUtil;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the activity. It is used only to post and remove disconnectCallback.
     */
    public Handler disconnectHandler;
    /**
     * Posted with a delay by resetInactivityTimer and removed by resetInactivityTimer and
     * stopInactivityTimer, so at most one copy is pending at a time.
     */
    public Runnable disconnectCallback;
    /**
     * Each broadcast it receives triggers a full refresh of every preference through updatePrefs.
     */
    public BroadcastReceiver batteryInfoReceiver;

    // Strings are stored encoded and decoded at runtime
    static {
        // The cast to short keeps only the low 16 bits of each XOR result. seed and step then set
        // the per-position offset added to each character below.
        short seed = (short) (KeyProviderB.value() ^ 0xffffe693);
        short step = (short) (KeyProviderB.value() ^ 0xffffd61f);
        // Sized to the literal's UTF-16 length, which is never smaller than its code point count,
        // so the array always has room; only the first index entries are used afterwards.
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            int value = codec.decode(codePoint);
            // The modulo makes indices past the end of KeyTable.VALUES wrap around. For example,
            // with a table of 8 entries, index 10 reuses entry 2.
            short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
            // Each character gets (key XOR (2·seed + index·step)) added to it. For example, with
            // seed 3 and step 2, index 4 adds key XOR 14, so equal input characters at different
            // positions come out different.
            chars[index] = codec.encode((key ^ (seed + seed + index * step)) + value);
            index++;
        }
        // The String(int[], offset, count) constructor treats the entries as code points and reads
        // only the first index of them, so unused array slots never reach TAG.
        TAG = new String(chars, 0, index);
    }

    public BatteryInfo() {
        // Only one seed here; each character is shifted down by 3·seed plus its position. For
        // example, with seed 5, index 2 subtracts 17.
        short seed = (short) (KeyProviderE.value() ^ 0xffffec1f);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[index] = codec.encode(codec.decode(codePoint) - (seed + seed + seed + index));
            index++;
        }
        PERCENTAGE_MARK = new String(chars, 0, index);
        // Left null until onCreate fills them. onResume dereferences both, which relies on
        // onCreate having run first in the activity lifecycle.
        customActionBarHandler = null;
        uiUtil = null;
        // handleMessage does nothing, because this handler only ever receives posted Runnables.
        disconnectHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                // Only used to schedule the disconnect callback; messages are ignored
            }
        };
        // Logs the user out and closes the screen only if the user is still authenticated. When
        // the flag is already false the screen stays open.
        disconnectCallback = new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception from the authentication check or from finish is logged with
                    // its message and does not propagate out of the handler.
                    if (ehs.isAuthenticated()) {
                        ehs.setAuthenticated(false);
                        BatteryInfo.this.finish();
                    }
                } catch (Exception e) {
                    Log.d(TAG,
                            StringDecoderA.decode("",
                                    (short) (ConstantsC.value() ^ 0xfffff9bc), (short) (ConstantsC.value() ^ 0xffffae6d))
                                    + e.getMessage());
                }
            }
        };
        // Registered in onCreate and unregistered in onDestroy, so broadcasts update the
        // preferences for as long as the activity exists, including while it is paused.
        batteryInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updatePrefs(intent);
            }
        };
    }

    /**
     * Refreshes every battery preference from one broadcast intent. Most sections follow the same
     * steps: decode an extra key, read the extra with a default, map or format it, decode a
     * preference key, and call setSummary. Each section has its own try/catch that logs the
     * exception under TAG, so one missing extra or preference key does not stop the later
     * sections. The serial-number and cycle preference writes are the exceptions; they sit outside
     * any catch.
     */
    private void updatePrefs(Intent batteryStatusIntent) {
        // Also used as the serial number fallback when the secure setting cannot be read
        String cycleSummary;
        {
            // Decoded with the same additive, table-keyed formula as TAG. If the cycle section
            // throws before it reassigns this value, this decoded default is what the cycle
            // preference shows.
            short seed = (short) (ConstantsA.value() ^ 0x1150);
            short step = (short) (ConstantsA.value() ^ 0xe31);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                chars[index] = codec.encode((key ^ (seed + seed + index * step)) + value);
                index++;
            }
            cycleSummary = new String(chars, 0, index);
        }

        String statusExtraKey;
        {
            short seed = (short) (KeyProviderE.value() ^ 0xffffb56e);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                // Same table-keyed addition as above, but without a step: the offset is 2·seed +
                // index. For example, with seed 4, index 3 adds key XOR 11.
                chars[index] = codec.encode((key ^ (seed + seed + index)) + value);
                index++;
            }
            statusExtraKey = new String(chars, 0, index);
        }
        try {
            // A missing extra defaults to 0, which has no case and falls to the unknown summary.
            int status = batteryStatusIntent.getIntExtra(statusExtraKey, 0);
            String statusSummary;
            // Only codes 2 through 5 get their own text; 1, 0 and any other value show
            // battery_status_unknown.
            switch (status) {
                case 2:
                    statusSummary = getString(R.string.battery_status_charging);
                    break;
                case 3:
                    statusSummary = getString(R.string.battery_status_discharging);
                    break;
                case 4:
                    statusSummary = getString(R.string.battery_status_not_charging);
                    break;
                case 5:
                    statusSummary = getString(R.string.battery_status_full);
                    break;
                default:
                    statusSummary = getString(R.string.battery_status_unknown);
                    break;
            }
            String statusPrefKey;
            {
                short seed = (short) (ConstantsC.value() ^ 0xffff8516);
                short offset = (short) (ConstantsC.value() ^ 0xfffff39d);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts seed + index and then a second fixed offset. For example, with
                    // seed 10 and offset 3, index 2 subtracts 15.
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + index) - offset);
                    index++;
                }
                statusPrefKey = new String(chars, 0, index);
            }
            // findPreference returns null when no preference has this key; the resulting
            // NullPointerException from setSummary is caught and logged below.
            findPreference(statusPrefKey).setSummary(statusSummary);
        } catch (Exception e) {
            Log.d(TAG,
                    StringDecoderA.unscramble("",
                            (short) (KeyProviderA.value() ^ 0xffffe5ea), (short) (KeyProviderA.value() ^ 0xffff9c4f))
                            + e.toString());
        }

        String scaleExtraKey = StringLookupD.decode("", (short) (ConstantsC.value() ^ 0xffffdf28),
                (short) (ConstantsC.value() ^ 0xffffb74c));
        try {
            // A missing scale defaults to 0; the level division below is then done in float and
            // does not throw.
            Integer scale = batteryStatusIntent.getIntExtra(scaleExtraKey, 0);
            String levelExtraKey;
            {
                short seed = (short) (KeyProviderA.value() ^ 0xffffbaf1);
                short offset = (short) (KeyProviderA.value() ^ 0xffff8af5);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + index) + offset);
                    index++;
                }
                levelExtraKey = new String(chars, 0, index);
            }
            // Converts the raw level to a whole percentage, truncated toward zero. For example,
            // level 45 with scale 50 gives 45 / 50.0 · 100 = 90. With scale 0, a nonzero level
            // gives Infinity, which casts to Integer.MAX_VALUE and shows as unknown. If both are
            // 0, the result is NaN, which casts to 0 and shows as 0 with the suffix.
            Integer level = (int) (batteryStatusIntent.getIntExtra(levelExtraKey, 0) / scale.floatValue() * 100.0F);
            String levelSummary;
            // The threshold allows up to 101 to be displayed; 102 and above, including the
            // Infinity case, show battery_level_unknown.
            if (level.intValue() > 101) {
                levelSummary = getString(R.string.battery_level_unknown);
            } else {
                levelSummary = level.toString() + StringLookupD.decipher("", (short) (ConstantsD.value() ^ 0x310a),
                        (short) (ConstantsD.value() ^ 0x4b41));
            }
            String levelPrefKey = StringLookupB.decode("", (short) (KeyProviderG.value() ^ 0x762a));
            findPreference(levelPrefKey).setSummary(levelSummary);
        } catch (Exception e) {
            String message;
            {
                short seed = (short) (ConstantsA.value() ^ 0x6ac3);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts seed XOR index rather than a sum, so the shift does not grow
                    // steadily with position. For example, with seed 6, index 3 subtracts 5.
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed ^ index));
                    index++;
                }
                message = new String(chars, 0, index);
            }
            Log.d(TAG, message + e.toString());
        }

        String healthExtraKey;
        {
            short seed = (short) (KeyProviderB.value() ^ 0xffffbfdb);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                // Subtracts the table-keyed offset instead of adding it, which is the inverse of
                // the formula used for TAG.
                chars[index] = codec.encode(value - (key ^ (seed + index)));
                index++;
            }
            healthExtraKey = new String(chars, 0, index);
        }
        try {
            String healthSummary;
            // A missing extra reads as 0 and falls to the default. Codes 2 through 7 have their
            // own text; everything else shows battery_health_unknown.
            switch (batteryStatusIntent.getIntExtra(healthExtraKey, 0)) {
                case 2:
                    healthSummary = getString(R.string.battery_health_good);
                    break;
                case 3:
                    healthSummary = getString(R.string.battery_health_overheat);
                    break;
                case 4:
                    healthSummary = getString(R.string.battery_health_dead);
                    break;
                case 5:
                    healthSummary = getString(R.string.battery_health_over_voltage);
                    break;
                case 6:
                    healthSummary = getString(R.string.battery_health_unspecified_failure);
                    break;
                case 7:
                    healthSummary = getString(R.string.battery_health_cold);
                    break;
                default:
                    healthSummary = getString(R.string.battery_health_unknown);
                    break;
            }
            String healthPrefKey;
            {
                short seed = (short) (ConstantsC.value() ^ 0xffffd8a2);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts 2·seed + index. For example, with seed 7, index 1 subtracts 15.
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + seed + index));
                    index++;
                }
                healthPrefKey = new String(chars, 0, index);
            }
            findPreference(healthPrefKey).setSummary(healthSummary);
        } catch (Exception e) {
            String message;
            {
                short seed = (short) (KeyProviderE.value() ^ 0xffff81bb);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds 3·seed + index, which is the mirror of the constructor's subtraction.
                    chars[index] = codec.encode(seed + seed + seed + index + codec.decode(codePoint));
                    index++;
                }
                message = new String(chars, 0, index);
            }
            Log.d(TAG, message + e.toString());
        }

        String voltageExtraKey;
        {
            short seed = (short) (KeyProviderG.value() ^ 0x1b3e);
            short step = (short) (KeyProviderG.value() ^ 0x18d3);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                // Subtracts key XOR (index·step + seed). For example, with step 2 and seed 9,
                // index 3 subtracts key XOR 15.
                chars[index] = codec.encode(value - (key ^ (index * step + seed)));
                index++;
            }
            voltageExtraKey = new String(chars, 0, index);
        }
        try {
            // The value is shown as received, with no unit conversion; a missing extra shows as 0
            // followed by the suffix.
            Integer voltage = batteryStatusIntent.getIntExtra(voltageExtraKey, 0);
            String voltageSuffix;
            {
                short seed = (short) (ConstantsC.value() ^ 0xfffff303);
                short offset = (short) (ConstantsC.value() ^ 0xfffff55f);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds seed + index and then subtracts a fixed offset, so the net shift per
                    // character is seed − offset + index.
                    chars[index] = codec.encode(seed + index + codec.decode(codePoint) - offset);
                    index++;
                }
                voltageSuffix = new String(chars, 0, index);
            }
            String voltagePrefKey;
            {
                short seed = (short) (ConstantsC.value() ^ 0xffff9f54);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[index] = codec.encode(seed + index + codec.decode(codePoint));
                    index++;
                }
                voltagePrefKey = new String(chars, 0, index);
            }
            findPreference(voltagePrefKey).setSummary(voltage.toString() + voltageSuffix);
        } catch (Exception e) {
            Log.d(TAG,
                    StringDecoderB.decode("",
                            (short) (ConstantsD.value() ^ 0x5840)) + e.toString());
        }

        String temperatureExtraKey = StringLookupB.decipher("", (short) (KeyProviderA.value() ^ 0xffffb3b7));
        try {
            // The extra holds tenths of a degree
            Float temperature = batteryStatusIntent.getIntExtra(temperatureExtraKey, 0) / 10.0F;
            String temperatureSuffix;
            {
                short seed = (short) (ConstantsA.value() ^ 0x2d0f);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + seed + seed + index));
                    index++;
                }
                temperatureSuffix = new String(chars, 0, index);
            }
            String temperaturePrefKey;
            {
                short seed = (short) (KeyProviderE.value() ^ 0xffffbac3);
                short step = (short) (KeyProviderE.value() ^ 0xffff885f);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                    // Same table-keyed additive formula as TAG, with this block's own seed and
                    // step.
                    chars[index] = codec.encode((key ^ (seed + seed + index * step)) + value);
                    index++;
                }
                temperaturePrefKey = new String(chars, 0, index);
            }
            findPreference(temperaturePrefKey).setSummary(temperature.toString() + temperatureSuffix);
        } catch (Exception e) {
            String message;
            {
                short seed = (short) (ConstantsB.value() ^ 0xfffff71b);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                    chars[index] = codec.encode((key ^ (seed + seed + index)) + value);
                    index++;
                }
                message = new String(chars, 0, index);
            }
            Log.d(TAG, message + e.toString());
        }

        try {
            // getExtras can return null when the intent carries no extras; the resulting
            // NullPointerException is caught and logged below.
            Bundle extras = batteryStatusIntent.getExtras();
            String technologyExtraKey;
            {
                short seed = (short) (ConstantsA.value() ^ 0x77e3);
                short offset = (short) (ConstantsA.value() ^ 0x7051);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + index) - offset);
                    index++;
                }
                technologyExtraKey = new String(chars, 0, index);
            }
            // Unlike the other sections, this reads a string extra, and a missing value is
            // replaced by the unknown resource rather than left null.
            String technology = extras.getString(technologyExtraKey);
            if (technology == null) {
                technology = getString(R.string.battery_technology_unknown);
            }
            String technologyPrefKey = StringDecoderA.unscramble("",
                    (short) (KeyProviderB.value() ^ 0xffffc782), (short) (KeyProviderB.value() ^ 0xffffec70));
            findPreference(technologyPrefKey).setSummary(technology);
        } catch (Exception e) {
            Log.d(TAG,
                    StringLookupD.decode("",
                            (short) (ConstantsC.value() ^ 0xfffffb04), (short) (ConstantsC.value() ^ 0xffffb9f6))
                            + e.toString());
        }

        String pluggedExtraKey = StringLookupD.unscramble("", (short) (ConstantsC.value() ^ 0xffffc184),
                (short) (ConstantsC.value() ^ 0xffffb472));
        try {
            String pluggedSummary;
            // The default is −1 rather than 0 so that a missing extra shows as unknown. Otherwise
            // it would read as 0, which is mapped to the "none" text. Code 3 has no case and also
            // shows unknown.
            switch (batteryStatusIntent.getIntExtra(pluggedExtraKey, -1)) {
                case 0:
                    pluggedSummary = getString(R.string.battery_plugged_None);
                    break;
                case 1:
                    pluggedSummary = getString(R.string.battery_plugged_ac);
                    break;
                case 2:
                    pluggedSummary = getString(R.string.battery_plugged_usb);
                    break;
                case 4:
                    pluggedSummary = getString(R.string.battery_plugged_wireless);
                    break;
                default:
                    pluggedSummary = getString(R.string.battery_plugged_unknown);
                    break;
            }
            String pluggedPrefKey;
            {
                short seed = (short) (ConstantsA.value() ^ 0x1394);
                short step = (short) (ConstantsA.value() ^ 0x4bdc);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds (index·step) XOR seed. For example, with step 3 and seed 5, index 2
                    // adds 6 XOR 5 = 3.
                    chars[index] = codec.encode(((index * step) ^ seed) + codec.decode(codePoint));
                    index++;
                }
                pluggedPrefKey = new String(chars, 0, index);
            }
            findPreference(pluggedPrefKey).setSummary(pluggedSummary);
        } catch (Exception e) {
            String message;
            {
                short seed = (short) (ConstantsB.value() ^ 0xffffdfcd);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Adds 2·seed + index to each character.
                    chars[index] = codec.encode(seed + seed + index + codec.decode(codePoint));
                    index++;
                }
                message = new String(chars, 0, index);
            }
            Log.d(TAG, message + e.toString());
        }

        ContentResolver contentResolver = getContentResolver();
        // Takes the decoded default first, so if the secure-settings read throws, the summary
        // shows that default instead.
        String serialNumber = cycleSummary;
        try {
            // Looks up the secure setting first, then an intent extra, and finally the unknown
            // resource. An empty extra is treated the same as a missing one. If the setting is
            // null and reading the extras then throws, serialNumber is left null.
            serialNumber = Settings.Secure.getString(contentResolver, EHS.BATTERY_SERIAL_NUMBER);
            if (serialNumber == null) {
                String extraSerialNumber = batteryStatusIntent.getExtras().getString(EHS.SERIAL_NUMBER);
                if (extraSerialNumber != null && extraSerialNumber.length() != 0) {
                    serialNumber = extraSerialNumber;
                } else {
                    serialNumber = getString(R.string.battery_serial_number_unknown);
                }
            }
        } catch (Exception e) {
            Log.d(TAG,
                    StringLookupE.decode("",
                            (short) (ConstantsC.value() ^ 0xffffd61f)) + e.toString());
        }
        String serialPrefKey;
        {
            short seed = (short) (KeyProviderB.value() ^ 0xffffc1f8);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                // Subtracts key XOR (seed + index), the same shape as the health extra key but
                // with its own seed.
                chars[index] = codec.encode(value - (key ^ (seed + index)));
                index++;
            }
            serialPrefKey = new String(chars, 0, index);
        }
        // This call sits outside any try block. An exception here leaves updatePrefs, so the cycle
        // preference below is not updated for this broadcast.
        findPreference(serialPrefKey).setSummary(serialNumber);

        // Starts empty. If the block below throws before a title is chosen, the preference gets an
        // empty title.
        String cycleTitle = "";
        try {
            // Power Precision Plus batteries show a health percentage under the health-percentage
            // title; all other batteries show a charge-cycle count under the cycle title. For
            // example, a health extra of 83 becomes "83" followed by PERCENTAGE_MARK.
            if (batteryStatusIntent.getIntExtra(EHS.BATTERY_TYPE, 0) == EHS.BATTERY_TYPE_POWER_PRECISION_PLUS) {
                cycleTitle = getString(R.string.battery_health_percentage_title);
                if (batteryStatusIntent.hasExtra(EHS.BATTERY_HEALTH_PERCENTAGE)) {
                    cycleSummary = Integer.toString(batteryStatusIntent.getExtras().getInt(EHS.BATTERY_HEALTH_PERCENTAGE))
                            + PERCENTAGE_MARK;
                } else {
                    cycleSummary = getString(R.string.battery_charge_cycle_unknown);
                }
            } else {
                cycleTitle = getString(R.string.battery_charge_cycle_title);
                // Falls back in order: the secure setting, the BATTERY_USAGE_NUMB extra, the CYCLE
                // extra, then the unknown resource. Only the first source that is present is used.
                cycleSummary = Settings.Secure.getString(contentResolver, EHS.BATTERY_CHARGE_CYCLE);
                if (cycleSummary == null) {
                    if (batteryStatusIntent.hasExtra(EHS.BATTERY_USAGE_NUMB)) {
                        cycleSummary = Integer.toString(batteryStatusIntent.getExtras().getInt(EHS.BATTERY_USAGE_NUMB));
                    } else if (batteryStatusIntent.hasExtra(EHS.CYCLE)) {
                        cycleSummary = Integer.toString(batteryStatusIntent.getExtras().getInt(EHS.CYCLE));
                    } else {
                        cycleSummary = getString(R.string.battery_charge_cycle_unknown);
                    }
                }
            }
        } catch (Exception e) {
            String message;
            {
                short seed = (short) (ConstantsB.value() ^ 0xfffff314);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    // Subtracts 2·seed + index from each character.
                    chars[index] = codec.encode(codec.decode(codePoint) - (seed + seed + index));
                    index++;
                }
                message = new String(chars, 0, index);
            }
            Log.d(TAG, message + e.toString());
        }
        String cyclePrefKey = StringLookupC.decode("", (short) (KeyProviderG.value() ^ 0x2f0d));
        // Title and summary are set with two separate lookups; a missing key makes the first call
        // throw, and nothing here catches it.
        findPreference(cyclePrefKey).setTitle(cycleTitle);
        findPreference(cyclePrefKey).setSummary(cycleSummary);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is made full screen before the preferences are inflated. The preference
        // layout is loaded before the receiver is registered, so updatePrefs can resolve its keys
        // by the time a broadcast arrives.
        super.onCreate(savedInstanceState);
        // Full screen window
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setTitle(R.string.battery_info_title);
        addPreferencesFromResource(R.xml.battery_prefs);
        String batteryAction;
        {
            short seed = (short) (KeyProviderG.value() ^ 0x48bf);
            short step = (short) (KeyProviderG.value() ^ 0x3b02);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                short key = KeyTable.VALUES[index % KeyTable.VALUES.length];
                // Subtracts key XOR (index·step + seed), the same formula as the voltage extra key
                // but with its own seed and step.
                chars[index] = codec.encode(value - (key ^ (index * step + seed)));
                index++;
            }
            batteryAction = new String(chars, 0, index);
        }
        // The action string decoded above is the only action in the filter, so this receiver sees
        // just that broadcast. It stays registered until onDestroy.
        registerReceiver(batteryInfoReceiver, new IntentFilter(batteryAction));
        EHS.getInstance().setOrientation(this);
        // These three must be set before onResume, which dereferences uiUtil and
        // customActionBarHandler, and before the disconnect callback can run, since it uses ehs.
        ehs = (EHS) getApplication();
        uiUtil = UiUtil.getInstance();
        customActionBarHandler = CustomActionBarHandler.getInstance();
        // Appends to the static tag; because it is static, the suffix is added again each time the
        // activity is created.
        TAG = TAG + EHS.UserIdentifier;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the receiver is removed before the superclass
        // tears the activity down.
        unregisterReceiver(this.batteryInfoReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls into the HomeScreenActivity singleton on every pause.
        HomeScreenActivity.getInstance().setCallDoOnResumeAtOnResume();
        // Dropping cfg makes resetInactivityTimer skip re-arming while the activity is paused.
        cfg = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh Config is created on each resume, so changes made while the screen was away are
        // picked up. It must exist before the timer and the action bar use it.
        cfg = new Config(this);
        // Arms the timer as soon as the screen becomes visible, so a user who never touches it is
        // still logged out.
        resetInactivityTimer();
        uiUtil.setWindowLayout(getWindow(), null, EHS.getInstance().isFullScreen(), false);
        customActionBarHandler.setCustomActionBar(getString(R.string.battery_info_title), this, cfg);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes any pending logout so a hidden screen does not finish itself later; onResume
        // re-arms the timer.
        stopInactivityTimer();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event restarts the countdown from the full timeout.
        resetInactivityTimer();
    }

    /**
     * Restarts the inactivity countdown. Any pending callback is removed first so repeated calls
     * never stack timers. A new one is posted only when cfg exists and the admin timeout is
     * greater than zero; a timeout of 0 leaves the timer off. Exceptions are logged with their
     * message.
     */
    public void resetInactivityTimer() {
        try {
            disconnectHandler.removeCallbacks(disconnectCallback);
            if (cfg != null && cfg.preferences.admin_inactivity_timeout > 0) {
                // The delay in milliseconds comes from cfg.getInactivityTimeoutMS rather than
                // directly from the raw admin_inactivity_timeout field.
                disconnectHandler.postDelayed(disconnectCallback, cfg.getInactivityTimeoutMS().longValue());
            }
        } catch (Exception e) {
            Log.d(TAG,
                    StringDecoderA.decipher("",
                            (short) (KeyProviderG.value() ^ 0x3340), (short) (KeyProviderG.value() ^ 0x7d47))
                            + e.getMessage());
        }
    }

    public void stopInactivityTimer() {
        // Removes the pending logout without posting a new one; it is not re-armed until
        // resetInactivityTimer runs again.
        disconnectHandler.removeCallbacks(disconnectCallback);
    }
}
