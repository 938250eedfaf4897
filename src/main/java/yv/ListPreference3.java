/*
 * A list preference for colours. Its entry values are colour strings, but persistString saves the
 * chosen colour as an int and onSetInitialValue formats that int back into a string, so the stored
 * form differs from the shown one.
 */
package yv;

import android.content.Context;
import android.graphics.Color;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Colour preference: a list of colours whose values are colour strings; the chosen colour is stored as an int.
 */
public class ListPreference3 extends ListPreference {

    public ListPreference3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static String colorToString(int color) {
        // Formats as eight upper-case hex digits, alpha first: opaque red, 0xFFFF0000, becomes
        // "#FFFF0000".
        return String.format("#%08X", color);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        int color;
        if (restorePersistedValue) {
            color = getPersistedInt(Color.BLACK);
        } else if (defaultValue instanceof Integer) {
            color = (Integer) defaultValue;
        } else {
            color = Color.BLACK;
        }
        setValue(colorToString(color));
        setSummary(getEntry());
    }

    @Override
    protected boolean persistString(String value) {
        try {
            return persistInt(Color.parseColor(value));
        } catch (IllegalArgumentException e) {
            // A string that Color.parseColor cannot read is not saved, and returning false reports
            // that nothing was persisted.
            return false;
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        setSummary(getEntry());
    }
}
