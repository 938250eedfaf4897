/*
 * Puts a custom view into an activity's action bar with a title and, when the configuration asks
 * to reuse a custom icon, an image loaded from a file path. setCustomActionBar inflates the layout
 * and passes its icon and title views to setCustomIconInActionBar. That method decodes the file
 * and rejects images taller or wider than the system bitmap limit. Otherwise it sizes the icon by
 * its aspect ratio through configImage, and then fits the title into the screen width that is left
 * through configTitle. Each failure leaves sizeError true, so setDefaultIcon falls back to the
 * launcher icon, and rejections and errors are written to both the Android log and the EHS log.
 */
package com.zebra.mdna.enterprisehomescreen.util;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.mdna.enterprisehomescreen.Config;
import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.HomeScreenActivity;
import com.zebra.mdna.enterprisehomescreen.R;

import java.io.File;

import vo.CharDecoder;
import vo.CodePointIterator;
import vo.KeySource;
import vo.KeySourceB;
import vo.KeySourceC;
import vo.KeySourceD;
import vo.KeySourceE;
import vo.KeyTable;
import vo.StringDecoder;

// Singleton class for customized EHS Action Bars
public class CustomActionBarHandler {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    public static CustomActionBarHandler mCustomActionBarHandlerInstance;
    /**
     * Shared EHS instance, taken when this handler is constructed and used here only for writeLog.
     */
    public EHS ehs = EHS.getInstance();

    public static CustomActionBarHandler getInstance() {
        if (mCustomActionBarHandlerInstance == null) {
            mCustomActionBarHandlerInstance = new CustomActionBarHandler();
        }
        return mCustomActionBarHandlerInstance;
    }

    /**
     * The config may be null, and then only the title is set. The title text is set last, after
     * any icon work, whether or not the activity has an action bar.
     */
    public void setCustomActionBar(String title, Activity ehsActivity, Config config) {
        LayoutInflater inflator =
                (LayoutInflater) ehsActivity.getLayoutInflater();

        // Inflated without a parent. The icon and title views are found in this tree before it is
        // attached to the action bar.
        ViewGroup customViewHolder = (ViewGroup) inflator.inflate(R.layout.custom_action_bar, null);
        final ImageView mCustomTitleIcon = (ImageView) customViewHolder.findViewById(R.id.actionbar_icon);
        final TextView customTitle = (TextView) customViewHolder.findViewById(R.id.actionbar_title);

        ActionBar ab = ehsActivity.getActionBar();
        // Hides the default home icon and title so that only the custom view shows.
        if (customViewHolder != null && ab != null) {
            ab.setDisplayShowHomeEnabled(false);
            ab.setDisplayShowTitleEnabled(false);
            ab.setDisplayShowCustomEnabled(true);
            ab.setCustomView(customViewHolder);
        }
        if (config != null) {
            Config.Prefs preferences = config.preferences;
            // Only the value 1 turns on the custom icon. Any other value keeps the icon that the
            // layout already has.
            if (preferences.reuse_custom_icon == 1) {
                setCustomIconInActionBar(mCustomTitleIcon, preferences.title_icon_file, customTitle, ehsActivity);
            }
        }
        customTitle.setText(title);
    }

    /**
     * Called when the decoded icon is larger than SYSTEM_MAX_BITMAP_SIZE in either dimension. It
     * reports the icon's height and width and the allowed maximum in both. Each goes as three
     * Log.d lines, which start with the built prefix and use the built tag, and as three EHS log
     * lines without the prefix.
     */
    private void setImageLogs(Activity ehsActivity, Drawable resizeDrawable) {
        String prefix = StringDecoder.decode("", (short) (KeySourceD.get() ^ 0xffffd175));
        String firstMessage = prefix + ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log);
        // Keys for the per-character transform that builds the logcat tag. Each output code point
        // also depends on its index in the string.
        short tagOffset = (short) (KeySource.get() ^ 0x3899);
        short tagShift = (short) (KeySource.get() ^ 0x433b);
        int[] tagCodes = new int["".length()];
        CodePointIterator tagIterator = new CodePointIterator("");
        int tagLength = 0;
        while (tagIterator.hasNext()) {
            int codePoint = tagIterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int decoded = decoder.decode(codePoint);
            tagCodes[tagLength] = decoder.encode(tagOffset + tagLength + decoded - tagShift);
            tagLength++;
        }
        // The same tag is used for all three Log.d calls below.
        String tag = new String(tagCodes, 0, tagLength);
        Log.d(tag, firstMessage);
        StringBuilder builder = new StringBuilder().append(prefix)
                .append(ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg2))
                .append(resizeDrawable.getIntrinsicHeight());
        // Keys for building the infix, which goes between the two numbers of each size line
        // (height and width, or max and max) in both logs.
        short infixOffset = (short) (KeySourceD.get() ^ 0xffffcb33);
        short infixShift = (short) (KeySourceD.get() ^ 0xffffc2de);
        int[] infixCodes = new int["".length()];
        CodePointIterator infixIterator = new CodePointIterator("");
        int infixLength = 0;
        while (infixIterator.hasNext()) {
            int codePoint = infixIterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int value = decoder.decode(codePoint) - (infixOffset + infixLength);
            infixCodes[infixLength] = decoder.encode(value + infixShift);
            infixLength++;
        }
        String infix = new String(infixCodes, 0, infixLength);
        Log.d(tag, builder.append(infix).append(resizeDrawable.getIntrinsicWidth()).toString());
        Log.d(tag,
                prefix + ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg3) +
                        HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE +
                        infix +
                        HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
        ehs.writeLog(
                ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
        ehs.writeLog(
                ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg2) +
                resizeDrawable.getIntrinsicHeight() +
                infix +
                resizeDrawable.getIntrinsicWidth());
        ehs.writeLog(
                ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg3) +
                HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE +
                infix +
                HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE);
    }

    /**
     * Returns the default display's size in pixels as (x, y). configTitle uses only the x value.
     */
    public Pair<Integer, Integer> getScreenSize(Activity ehsActivity) {
        short base = (short) (KeySourceC.get() ^ 0x172d);
        short step = (short) (KeySourceC.get() ^ 0x4f19);
        int[] codes = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextCodePoint();
            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
            int decoded = decoder.decode(codePoint);
            short[] keys = KeyTable.KEYS;
            short key = keys[length % keys.length];
            // Each code point is shifted by a key-table entry, which cycles by index, XORed with a
            // value that grows by step for each character.
            codes[length] = decoder.encode((key ^ (base + base + length * step)) + decoded);
            length++;
        }
        // The built name is passed to getSystemService, and the result is cast to WindowManager to
        // reach the default display.
        Display display = ((WindowManager) ehsActivity.getSystemService(new String(codes, 0, length)))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        Pair<Integer, Integer> DisplaySize = new Pair<Integer, Integer>(size.x, size.y);
        return DisplaySize;
    }

    /**
     * Sets the drawable and sizes the icon width from the width/height ratio. For example, a
     * 300x100 image has ratio 3.0, which is above 1.5, so its width becomes 3 × titleBarIconHeight
     * and it is drawn from the start edge. A 120x100 image (ratio 1.2) gets a width equal to
     * titleBarIconHeight and is stretched with FIT_XY.
     */
    private void configImage(ImageView icon, Drawable resizeDrawable, Activity ehsActivity) {
        //calculate the icon's weight
        int iconHeight = resizeDrawable.getIntrinsicHeight();
        int iconWidth = resizeDrawable.getIntrinsicWidth();
        // The cast before dividing makes this float division, so 300/100 gives 3.0 and 120/100
        // gives 1.2, not 1.
        float iconWeight = (float) iconWidth / iconHeight;
        icon.setImageDrawable(resizeDrawable);

        if (iconWeight > 1.5) {

            icon.getLayoutParams().width = (int) (iconWeight * ehsActivity.getResources()
                    .getDimensionPixelSize(R.dimen.titleBarIconHeight));

            icon.setScaleType(ImageView.ScaleType.FIT_START);
        } else {
            icon.getLayoutParams().width = ehsActivity.getResources()
                    .getDimensionPixelSize(R.dimen.titleBarIconHeight);
            icon.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Depends on configImage having already set the icon's layout width. Title width = screen
     * width − icon width − activity_horizontal_margin. For example, a 1080 px screen, a 240 px
     * icon and a 32 px margin give 808 px.
     */
    private void configTitle(ImageView icon, TextView title, Activity ehsActivity) {
        int iconWidth = icon.getLayoutParams().width;
        int displayWidth = getScreenSize(ehsActivity).first;
        // fit the title into the width left beside the icon
        title.getLayoutParams().width = displayWidth - iconWidth
                - ehsActivity.getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin);
    }

    /**
     * Replaces the icon only while sizeError is still true, that is, when no image was accepted.
     * It uses the launcher mipmap with the application context's theme.
     */
    private void setDefaultIcon(Activity ehsActivity, boolean sizeError, ImageView icon) {
        if (sizeError) {
            icon.setImageDrawable(ehsActivity.getResources().getDrawable(R.mipmap.ic_launcher,
                    ehsActivity.getApplicationContext().getTheme()));
        }
    }

    /**
     * Variant without a title view: it checks the image and falls back the same way, but leaves
     * the title width unchanged.
     */
    public void setCustomIconInActionBar(ImageView icon,
           String titleIconPath, Activity ehsActivity) {
        // Starts true, so a null or empty path, a missing file, a failed decode, an oversized
        // image or an OutOfMemoryError all end with the default icon.
        boolean sizeError = true;
        if (titleIconPath != null && !titleIconPath.isEmpty()) {
            File file = new File(titleIconPath);
            // A path that exists but is a directory also takes the else branch and is logged with
            // the path.
            if (file.exists() && file.isFile()) {
                try {

                    // createFromPath returns null when the file cannot be decoded. That case logs
                    // nothing and falls through to the default icon.
                    Drawable resizeDrawable = Drawable.createFromPath(file.getAbsolutePath());
                    if (resizeDrawable != null) {
                        // Accepted only when both height and width are at most
                        // SYSTEM_MAX_BITMAP_SIZE, so a side equal to the limit passes.
                        if (!(resizeDrawable.getIntrinsicHeight() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE || resizeDrawable
                                .getIntrinsicWidth() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE)) {
                            sizeError = false;
                            configImage(icon, resizeDrawable, ehsActivity);
                        } else {
                            setImageLogs(ehsActivity, resizeDrawable);
                        }
                    }

                } catch (OutOfMemoryError e) { // decoding the image may run out of memory
                    // Builds the logcat message prefix. The error's own message is appended after
                    // it.
                    short key = (short) (KeySourceC.get() ^ 0x307b);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        int decoded = decoder.decode(codePoint);
                        short[] keys = KeyTable.KEYS;
                        codes[length] = decoder.encode(decoded - (keys[length % keys.length] ^ key + length));
                        length++;
                    }
                    String message = new StringBuilder().append(new String(codes, 0, length))
                            .append(e.getMessage()).toString();
                    // Keys for building the logcat tag for this error.
                    short tagKey = (short) (KeySourceE.get() ^ 0xffff81fd);
                    short tagStep = (short) (KeySourceE.get() ^ 0xffffc892);
                    int[] tagCodes = new int["".length()];
                    CodePointIterator tagIterator = new CodePointIterator("");
                    int tagLength = 0;
                    while (tagIterator.hasNext()) {
                        int codePoint = tagIterator.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        int decoded = decoder.decode(codePoint);
                        int mask = tagLength * tagStep ^ tagKey;
                        tagCodes[tagLength] = decoder.encode(mask + decoded);
                        tagLength++;
                    }
                    Log.d(new String(tagCodes, 0, tagLength), message);
                    // The EHS log gets the same first size-error message that setImageLogs writes,
                    // not the exception text.
                    ehs.writeLog(
                            ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
                }
            } else {
                ehs.writeLog(
                        ehsActivity.getString(R.string.ehs_pref_title_bar_icon_file_not_exist_error) + titleIconPath);
            }
        }

        // Runs on every path, including after a caught OutOfMemoryError.
        setDefaultIcon(ehsActivity, sizeError, icon);
    }

    /**
     * Called by setCustomActionBar. Besides the icon, it also fits the title beside an accepted
     * image.
     */
    public void setCustomIconInActionBar(ImageView icon,
            String titleIconPath, TextView title, Activity ehsActivity) {
        boolean sizeError = true;
        if (titleIconPath != null && !titleIconPath.isEmpty()) {
            File file = new File(titleIconPath);
            if (file.exists() && file.isFile()) {
                try {

                    Drawable resizeDrawable = Drawable.createFromPath(file.getAbsolutePath());
                    if (resizeDrawable != null) {
                        if (!(resizeDrawable.getIntrinsicHeight() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE || resizeDrawable
                                .getIntrinsicWidth() > HomeScreenActivity.SYSTEM_MAX_BITMAP_SIZE)) {
                            sizeError = false;
                            configImage(icon, resizeDrawable, ehsActivity);
                            // Must follow configImage, because configTitle reads the icon width
                            // that configImage has just set.
                            configTitle(icon, title, ehsActivity);
                        } else {
                            setImageLogs(ehsActivity, resizeDrawable);
                        }
                    }

                } catch (OutOfMemoryError e) { // decoding the image may run out of memory
                    // Key for building the logcat message prefix, which comes before the error's
                    // own message.
                    short key = (short) (KeySource.get() ^ 0x429e);
                    int[] codes = new int["".length()];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        int decoded = decoder.decode(codePoint);
                        int offset = key + key + key;
                        codes[length] = decoder.encode(decoded - (offset + length));
                        length++;
                    }
                    String message = new StringBuilder().append(new String(codes, 0, length))
                            .append(e.getMessage()).toString();
                    // Key for building the logcat tag for this error.
                    short tagKey = (short) (KeySourceB.get() ^ 0x510d);
                    int[] tagCodes = new int["".length()];
                    CodePointIterator tagIterator = new CodePointIterator("");
                    int tagLength = 0;
                    while (tagIterator.hasNext()) {
                        int codePoint = tagIterator.nextCodePoint();
                        CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                        tagCodes[tagLength] = decoder.encode(decoder.decode(codePoint) - (tagKey ^ tagLength));
                        tagLength++;
                    }
                    Log.d(new String(tagCodes, 0, tagLength), message);
                    ehs.writeLog(
                            ehsActivity.getString(R.string.ehs_title_bar_icon_size_error_msg1_log));
                }
            } else {
                ehs.writeLog(
                        ehsActivity.getString(R.string.ehs_pref_title_bar_icon_file_not_exist_error) + titleIconPath);
            }
        }

        // Runs on every path, including after a caught OutOfMemoryError.
        setDefaultIcon(ehsActivity, sizeError, icon);
    }
}
