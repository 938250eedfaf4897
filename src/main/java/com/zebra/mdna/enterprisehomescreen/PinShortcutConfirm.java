/*
 * Handles a request from another app to pin a shortcut to the launcher. onCreate reads the
 * PinItemRequest and its ShortcutInfo from LauncherApps and checks the EHS application settings.
 * If pinning is disabled it logs, shows a toast and closes. If it is enabled with confirmation
 * bypass, it accepts at once; otherwise onResume shows a dialog whose OK button accepts and whose
 * Cancel button only closes. Accepting records the shortcut's label and package through ehs, and
 * the later methods rely on the fields that onCreate fills.
 */
package com.zebra.mdna.enterprisehomescreen;

import android.app.Activity;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import codec.CharCodec;
import codec.CodePointReader;
import codec.ConstantsA;
import codec.ConstantsB;
import codec.KeyProviderA;
import codec.KeyProviderB;
import codec.KeyProviderE;
import codec.KeyProviderG;
import codec.KeyTable;
import codec.StringDecoderA;
import codec.StringLookupB;
import codec.StringLookupC;
import codec.StringLookupE;

public class PinShortcutConfirm extends Activity {
    /**
     * Static, so one tag is shared by every instance, and onCreate extends it with the user
     * identifier.
     */
    public static String TAG = StringLookupB.decode("", (short) (ConstantsA.key() ^ 0x4761));

    /**
     * All four are filled in onCreate; if onCreate throws part way, the later ones stay null and
     * the methods that read them end up in their own catch blocks.
     */
    public ShortcutInfo shortcutInfo;
    public LauncherApps launcherApps;
    public EHS ehs;
    public LauncherApps.PinItemRequest pinItemRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,StringDecoderA.decodeFirst("",(short)(ConstantsA.key()^0x7794),(short)(ConstantsA.key()^0x658B)));
        try {
            setContentView(R.layout.pin_shortcut_confirm);
            // The user identifier is added to the tag that every later log line uses.
            TAG = TAG + EHS.UserIdentifier;
            // The cast needs the application object to be EHS; any other type throws and falls
            // through to the catch below.
            ehs = (EHS) getApplicationContext();

            launcherApps = getSystemService(LauncherApps.class);
            // The request comes from the intent that launched this activity; a missing request
            // makes the next call throw, and that is logged below.
            pinItemRequest = getSystemService(LauncherApps.class).getPinItemRequest(getIntent());
            shortcutInfo = pinItemRequest.getShortcutInfo();

            if (ehs.getPinShortcutsEnabled()) {
                // Log text is built one code point at a time: each code point is turned into its
                // CharCodec value, shifted by the key xor its index, and turned back. count tracks
                // how many entries were filled, so the String uses only those.
                short key = (short) (KeyProviderA.key() ^ 0xDA73);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                    chars[count] = charCodec.fromValue((key ^ count) + charCodec.toValue(codePoint));
                    count++;
                }
                Log.d(TAG, new String(chars, 0, count));
                ehs.writeLog(getString(R.string.ehs_pin_shortcuts_enabled));

                // With bypass on, the request is accepted here without any dialog, and the
                // activity closes at once.
                if (ehs.getBypassPinConfirmation()) {
                    short bypassKey = (short) (KeyProviderE.key() ^ 0xC825);
                    int[] bypassChars = new int["".length()];
                    CodePointReader bypassReader = new CodePointReader("");
                    int bypassCount = 0;
                    while (bypassReader.hasNext()) {
                        int codePoint = bypassReader.next();
                        CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                        bypassChars[bypassCount] = charCodec.fromValue(charCodec.toValue(codePoint) - (bypassKey + bypassCount));
                        bypassCount++;
                    }
                    Log.d(TAG, new String(bypassChars, 0, bypassCount));
                    acceptShortcut();
                    finish();
                }
            } else {
                // Disabled path: the request is never accepted, the user sees the disabled message
                // as a toast, and the activity closes.
                short key = (short) (KeyProviderE.key() ^ 0x94EA);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                    chars[count] = charCodec.fromValue(charCodec.toValue(codePoint) + (key + count));
                    count++;
                }
                Log.d(TAG, new String(chars, 0, count));
                ehs.writeLog(getString(R.string.ehs_pin_shortcuts_disabled));
                Toast.makeText(getApplicationContext(), getString(R.string.ehs_pin_shortcuts_disabled), Toast.LENGTH_LONG).show();
                finish();
            }
        }
        catch(Exception ex){
            short key = (short) (KeyProviderE.key() ^ 0xEAB9);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                chars[count] = charCodec.fromValue(charCodec.toValue(codePoint) - (3 * key + count));
                count++;
            }
            Log.d(TAG,new String(chars, 0, count)+ex.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,StringDecoderA.decodeSecond("",(short)(KeyProviderB.key()^0xD941),(short)(KeyProviderB.key()^0xEABD)));
        try {
            // The setting is checked again here; if onCreate failed before ehs was set, this
            // throws and the catch below logs it.
            if (ehs.getPinShortcutsEnabled()) {
                Log.d(TAG, StringLookupC.decodeAlt("",(short)(KeyProviderA.key()^0xABEB)));
                ehs.writeLog(getString(R.string.ehs_pin_shortcuts_enabled));

                // Only the non-bypass path needs the dialog, because the bypass path already
                // accepted in onCreate.
                if (!ehs.getBypassPinConfirmation()) {
                    short key = (short) (KeyProviderB.key() ^ 0xF106);
                    short offset = (short) (KeyProviderB.key() ^ 0xC609);
                    int[] chars = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                        // Here the shift for each position is key plus index, and a second fixed
                        // offset is then taken away.
                        chars[count] = charCodec.fromValue(charCodec.toValue(codePoint) - (key + count) - offset);
                        count++;
                    }
                    Log.d(TAG, new String(chars, 0, count));
                    showConfirmationUI();
                }
            } else {
                // The disabled path closes again here in case the activity is resumed.
                finish();
            }

        }
        catch(Exception ex){
            short key = (short) (ConstantsA.key() ^ 0x75BB);
            short step = (short) (ConstantsA.key() ^ 0x135A);
            int[] chars = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                // Multiplication binds before xor, so for index 2 the shift is (2 * step) xor key.
                chars[count] = charCodec.fromValue(charCodec.toValue(codePoint) - (count * step ^ key));
                count++;
            }
            Log.d(TAG,new String(chars, 0, count)+ex.getMessage());
        }
    }

    /**
     * Returns -1 as a marker when there is no window manager or default display. Otherwise it
     * returns the display height in pixels.
     */
    private int getScreenHeight() {
        int actualScreenHeightPixels = -1;
        final WindowManager wm = (WindowManager) getApplicationContext().getSystemService(StringLookupB.resolve("",(short)(KeyProviderE.key()^0xDF42)));
        if (wm != null) {
            final Display display = wm.getDefaultDisplay();
            if (display != null) {
                final DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                actualScreenHeightPixels = displayMetrics.heightPixels;
            }
        }
        return actualScreenHeightPixels;
    }

    /**
     * Sets the main dialog layout to half the screen height, for example 1920 pixels gives 960. It
     * is skipped when the height is unknown (-1).
     */
    private void adjustConfirmDialogForScreenHeight() {
        int screenHeight = getScreenHeight();
        if (screenHeight != -1) {
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.pin_layout_des_main);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            params.height = screenHeight/2;
        }
    }

    /**
     * Fills the dialog with the shortcut's short label and icon and wires up the two buttons.
     */
    private void showConfirmationUI() {
        Log.d(TAG, StringLookupE.decode("",(short)(KeyProviderB.key()^0xD4CF)));
        try {
            // Fit the dialog height to the screen
            adjustConfirmDialogForScreenHeight();

            final TextView description = (TextView) findViewById(R.id.shortcut_description);
            description.setText(shortcutInfo.getShortLabel());
            // A density of 0 asks LauncherApps for the icon at the default density.
            Drawable dr = launcherApps.getShortcutIconDrawable(shortcutInfo, 0);
            // Conditionally assign icon
            if (dr != null) {
                final ImageView image = findViewById(R.id.image);
                image.setImageDrawable(dr);
            }

            // OK accepts the request and closes; Cancel closes without accepting, so the pin is
            // not added.
            Button okButton = (Button) findViewById(R.id.btnOk);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    acceptShortcut();
                    finish();
                }
            });
            Button cancelButton = (Button) findViewById(R.id.btnCancel);
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        catch(Exception ex1){
            // A failure while building the UI is logged, and the method still goes on to the final
            // log below.
            Log.d(TAG,StringLookupE.lookupSecond("",(short)(ConstantsB.key()^0xF168))+ex1.getMessage());
        }
        short key = (short) (KeyProviderE.key() ^ 0xE041);
        short step = (short) (KeyProviderE.key() ^ 0xD94C);
        int[] chars = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec charCodec = CharCodec.forCodePoint(codePoint);
            // The table entry is chosen by index modulo the table length, so with four entries
            // index 5 uses entry 1. It is xored with a shift that grows with the index.
            short tableKey = KeyTable.values[count % KeyTable.values.length];
            chars[count] = charCodec.fromValue(charCodec.toValue(codePoint) - (tableKey ^ (count * step + key)));
            count++;
        }
        Log.d(TAG, new String(chars, 0, count));
    }

    /**
     * Calls accept on the pending request, then records the shortcut in the home screen XML. It is
     * reached from the bypass path and from the OK button.
     */
    private void acceptShortcut() {
        try {
            if (pinItemRequest != null) {
                // The boolean result of accept is added to the log line.
                boolean success = pinItemRequest.accept();
                short key = (short) (KeyProviderB.key() ^ 0xDB65);
                short step = (short) (KeyProviderB.key() ^ 0xFCC0);
                int[] chars = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec charCodec = CharCodec.forCodePoint(codePoint);
                    // The shift for each position is (index * step) xor key, added to the code
                    // point's value.
                    chars[count] = charCodec.fromValue((count * step ^ key) + charCodec.toValue(codePoint));
                    count++;
                }
                Log.d(TAG, new String(chars, 0, count)+ success);
            }

            // This step runs whether accept returned true or false, and also when the request was
            // already null.
            if(shortcutInfo != null) {
                String linkShortcutLabel = shortcutInfo.getShortLabel().toString();
                String linkShortcutPackage = shortcutInfo.getPackage().toString();
                ehs.addLinkPinnedShortcutToXml(linkShortcutLabel, linkShortcutPackage);
                Log.d(TAG, StringLookupB.lookup("",(short)(KeyProviderG.key()^0x4FB0)));
            }

            // Reset the request since it is no longer needed
            pinItemRequest = null;
        } catch(Exception e) {
            // If anything above throws, pinItemRequest is not cleared, and the exception message
            // is logged.
            Log.d(TAG,StringLookupC.lookup("",(short)(KeyProviderE.key()^0xF019))+ e.getMessage());
        }
    }
}
