/*
 * Draws a battery icon: a grey casing with a notch, a black interior, and a coloured fill whose
 * height and colour follow the battery level read from SingleViewData. Every member routes through
 * dispatchAction, which picks a case by reducing an action code modulo a value derived from
 * RandomGenerator.seed(). Each drawing pass recomputes the geometry fields from the view's current
 * width and height, and the drawing cases then read those fields. The shared paint is created
 * during init, which the constructor calls only after TAG is built. Log prefixes and the text
 * drawn on the icon are assembled at run time by character loops keyed on seeds from the support
 * classes.
 */
package com.zebra.mdna.enterprisehomescreen.singleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import app.support.ShortTable;
import app.support.StateRegistry;
import app.support.XorShiftRandom;
import app.support.CharTransform;
import app.support.CharCursor;
import app.support.AppBootstrap;
import app.support.ShiftSeedGenerator;
import app.support.RandomGenerator;
import app.support.TwisterRandom;
import app.support.ZipEntryVerifier;
import app.support.StreamLoader;
import app.support.RandomSource;
import app.support.SlotTable;

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.R;

public class BatteryStatusView extends View
{
    /**
     * Shared paint that the drawing cases recolour and resize in turn. It stays null until the
     * init case runs, so drawing before that throws inside the try blocks and is only logged.
     */
    public Paint paint;
    /**
     * Log tag for every Log.d call here; the init case appends EHS.UserIdentifier to it.
     */
    public String TAG;

    /**
     * Icon geometry in pixels, all recomputed on each draw from the view's size, so values from an
     * earlier size never linger. They start at 0, so any drawing case reached before the first
     * draw paints zero-sized shapes.
     */
    public int centre = 0, icon_top = 0, notch_height = 0, icon_height = 0, height = 0, width = 0,
        bat_icon_width_half = 0, bat_icon_innerlayer_width_half = 0, bat_icon_outerlayer_width_half = 0,
        bat_icon_notch_width_half = 0, padding = 0;

    public BatteryStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Decode the log tag
        short key = (short) (TwisterRandom.seed() ^ 0xfffff8b8);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharTransform transform = CharTransform.forChar(ch);
            // The index is added to the key, so the shift grows by one per character; the same
            // character at two positions maps to different codes.
            codes[index] = transform.fromCode(key + index + transform.toCode(ch));
            index++;
        }
        TAG = new String(codes, 0, index);
        // Must follow the TAG assignment: the init case appends to TAG, and doing that first would
        // prefix the tag with "null".
        init();
    }

    // Runs the body of every member, selected by the action code
    private Object dispatchAction(final int action, final Object... args) {
        switch (action % (0xa5de9c61 ^ RandomGenerator.seed())) {
            case 1: {
                // Requests a redraw only; the new geometry and level are picked up on the next
                // draw.
                invalidate();
                return null;
            }
            case 3: {
                final int maxBatteryLevel = (int) ((int) args[0]);
                final int currentBatteryLevel = (int) ((int) args[1]);
                // Computes the unfilled height as args[1] minus args[0] percent of args[1]. With
                // args[0]=60 (level) and args[1]=225 (icon height): 225 − 60 × 2.25 = 90, so the
                // fill starts 90 px below the body top; level 100 gives 0 and level 0 gives 225.
                final float calculatePer = (float) (currentBatteryLevel - ((float) maxBatteryLevel) * (currentBatteryLevel / 100.00f));
                try {
                    // Math.round on a float yields an int, which is boxed so the int-returning
                    // wrapper can unbox it.
                    return Math.round(calculatePer);
                } catch (final Exception ex) {
                    Log.d(TAG, AppBootstrap.decodeShifted("", (short)(ShiftSeedGenerator.seed() ^ 0xffffa7fd), (short)(ShiftSeedGenerator.seed() ^ 0xffff8e1f)) + ex.getMessage());
                }
                return 0;
            }
            case 4: {
                final Canvas canvas = (Canvas) args[0];
                final Paint paint = (Paint) args[1];
                final int currentBatLevel = (int) ((int) args[2]);
                try {
                    // The casing and black interior come first so the coloured fill and the text
                    // are painted over them.
                    drawBatteryIconSkeleton(canvas, paint);
                    // Passes the level first and icon_height second, matching the argument order
                    // the offset computation expects.
                    final int iconLevelOffset = calculateIconBatLevelOffset(currentBatLevel, icon_height);
                    paint.setColor(getLevelColor(currentBatLevel));
                    final float left = centre - bat_icon_width_half;
                    // The 4 px inset at top and bottom keeps the fill inside the grey border; the
                    // fill uses bat_icon_width_half, which is narrower than the black inner layer.
                    final float top = icon_top + notch_height + iconLevelOffset + 4;
                    final float right = centre + bat_icon_width_half;
                    final float bottom = icon_top + notch_height + icon_height - 4;
                    final RectF rect = new RectF(left, top, right, bottom);
                    canvas.drawRoundRect(rect, 10f, 10f, paint);
                    paint.setTextSize(25f);
                    paint.setColor(getLevelPercentageColor(currentBatLevel));

                    // Builds the text that follows the level number. Each character is shifted by
                    // a ShortTable entry, cycled by index, XORed with twice the key plus index
                    // times step.
                    short key = (short) (SlotTable.seed() ^ 0x2d56);
                    short step = (short) (SlotTable.seed() ^ 0x48cb);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        int code = transform.toCode(ch);
                        short[] table = ShortTable.values;
                        short mask = table[index % table.length];
                        codes[index] = transform.fromCode((mask ^ (key + key + index * step)) + code);
                        index++;
                    }
                    final String percentSuffix = new String(codes, 0, index);

                    // The text is placed 15 px left of centre and 15 px above the body's bottom
                    // edge, so it sits near the base of the fill.
                    canvas.drawText(currentBatLevel + percentSuffix, centre - 15, icon_top + notch_height + icon_height - 15, paint);

                } catch (final Exception ex) {
                    // On failure, a log prefix is built by subtracting three times the key plus
                    // the index from each character code.
                    short key = (short) (RandomGenerator.seed() ^ 0xffffe0ad);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        codes[index] = transform.fromCode(transform.toCode(ch) - (key + key + key + index));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + ex.getMessage());
                }
                return null;
            }
            case 5: {
                final Canvas canvas = (Canvas) args[0];
                final Paint paint = (Paint) args[1];
                try
                {
                    int left, top, right, bottom;
                    paint.setColor(Color.GRAY);

                    // Outer grey body: it spans icon_height below the notch and is the widest
                    // layer.
                    left = centre - bat_icon_outerlayer_width_half;
                    top = icon_top + notch_height;
                    right = centre + bat_icon_outerlayer_width_half;
                    bottom = icon_top + notch_height + icon_height;
                    final RectF rect = new RectF(left, top, right, bottom);
                    canvas.drawRoundRect(rect, 10f, 10f, paint);

                    //--- notch ----//
                    left = centre - bat_icon_notch_width_half;
                    top = icon_top;
                    right = centre + bat_icon_notch_width_half;
                    // The notch runs 25 px past the body's top edge, so it overlaps the body and
                    // joins it without a gap.
                    bottom = icon_top + notch_height + 25;
                    final RectF rect2 = new RectF(left, top, right, bottom);
                    canvas.drawRoundRect(rect2, 10f, 10f, paint);

                    //--- Inner ----//
                    left = centre - bat_icon_innerlayer_width_half;
                    top = icon_top + notch_height + 4;
                    right = centre + bat_icon_innerlayer_width_half;
                    bottom = icon_top + notch_height + icon_height - 2;
                    // The black inner layer is drawn last so it covers the notch's overlap below
                    // the inset. Its top is inset 4 px and its bottom 2 px, leaving a grey rim.
                    paint.setColor(Color.BLACK);
                    final RectF rect3 = new RectF(left, top, right, bottom);
                    canvas.drawRoundRect(rect3, 10f, 10f, paint);

                } catch (final Exception ex) {
                    short key = (short) (RandomSource.seed() ^ 0xffffc019);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        codes[index] = transform.fromCode((key + key + key + index) + transform.toCode(ch));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + ex.getMessage());
                }
                return null;
            }
            case 6: {
                final Canvas canvas = (Canvas) args[0];
                final Paint paint = (Paint) args[1];
                try {
                    // The same casing is used when the level is unknown, but the interior is left
                    // unfilled and text is drawn in its place.
                    drawBatteryIconSkeleton(canvas, paint);
                    paint.setTextSize(75f);
                    paint.setColor(Color.WHITE);

                    short key = (short) (XorShiftRandom.seed() ^ 0xffffd4df);
                    short offset = (short) (XorShiftRandom.seed() ^ 0xffffd639);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        codes[index] = transform.fromCode(transform.toCode(ch) - (key + index) + offset);
                        index++;
                    }
                    final String text = new String(codes, 0, index);

                    int x = centre - 10;
                    // The text's baseline sits at the vertical middle of the body; 75 px white
                    // text is drawn 10 px left of centre.
                    int y = icon_top + notch_height + icon_height / 2;
                    canvas.drawText(text, x, y, paint);

                } catch (final Exception ex) {
                    Log.d(TAG, StreamLoader.decode("", (short)(RandomGenerator.seed() ^ 0xffffe656), (short)(RandomGenerator.seed() ^ 0xffffc5e9)) + ex.getMessage());
                }
                return null;
            }
            case 7: {
                final int currentBatLevel = (int) ((int) args[0]);
                int color = Color.BLACK;
                // Bands: 75–100 green, 25–74 yellow, 24 or below red, including negative values.
                // Only values above 100 keep the black default.
                if (currentBatLevel >= 75 && currentBatLevel <= 100) {
                    color = Color.GREEN;
                } else if (currentBatLevel >= 25 && currentBatLevel <= 74) {
                    color = Color.YELLOW;
                } else if (currentBatLevel <= 24) {
                    color = Color.RED;
                }
                return color;
            }
            case 8: {
                final int currentBatLevel = (int) ((int) args[0]);
                int color = Color.BLACK;
                // In effect only levels of 24 or below give white, contrasting with the red fill;
                // every other level gives black text over the green or yellow fill.
                if ((currentBatLevel < 25 || currentBatLevel > 100) && currentBatLevel <= 24) {
                    color = Color.WHITE;
                }
                return color;
            }
            case 9: {
                try {
                    EHS.getInstance();
                    paint = new Paint();
                    // The EHS instance is obtained before its UserIdentifier is read, and the
                    // paint is created before it, so a failure here is logged through the catch
                    // with whatever TAG holds.
                    TAG = TAG + EHS.UserIdentifier;

                } catch (final Exception ex) {
                    short key = (short) (TwisterRandom.seed() ^ 0xffffaffa);
                    short offset = (short) (TwisterRandom.seed() ^ 0xffffbb73);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        codes[index] = transform.fromCode(transform.toCode(ch) - (key + index) - offset);
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + ex.getMessage());
                }
                return null;
            }
            case 10: {
                final Canvas canvas = (Canvas) args[0];
                // The superclass draw runs outside the try, so an exception there is not caught by
                // this case.
                super.onDraw(canvas);
                try {
                    height = getHeight();
                    width = getWidth();

                    // Example for a 400 × 300 view: padding 30, notch_height 20, centre 200,
                    // icon_height 225, bat_icon_width_half 100, notch half-width 50, icon_top 30.
                    padding = height / 10;
                    notch_height = height / 15;
                    centre = width / 2;
                    icon_height = 3 * height / 4;
                    bat_icon_width_half = width / 4;
                    // Inner and outer half-widths add 1.5% and 3% of the width; at width 400 they
                    // are (int)106.0 = 106 and (int)112.0 = 112.
                    bat_icon_innerlayer_width_half = (int) ((bat_icon_width_half + (width * .0150000)));
                    bat_icon_outerlayer_width_half = (int) ((bat_icon_width_half + (width * .0300000)));
                    bat_icon_notch_width_half = bat_icon_width_half / 2;
                    icon_top = padding;

                    final SingleViewData singleViewData = SingleViewData.getInstance();
                    final int currentBatLevel = singleViewData.getLevelValue();

                    paint.setAntiAlias(true);

                    // Levels outside 0–100 are treated as unknown and get the unfilled icon;
                    // levels within the range get the filled icon.
                    if (currentBatLevel > 100 || currentBatLevel < 0) {
                        final String text = getContext().getString(R.string.battery_level_unknown);
                        drawDummyBatteryIcon(canvas, paint);
                    } else {
                        short key = (short) (ShiftSeedGenerator.seed() ^ 0xffffbf26);
                        short step = (short) (ShiftSeedGenerator.seed() ^ 0xffff8386);
                        int[] codes = new int["".length()];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.next();
                            CharTransform transform = CharTransform.forChar(ch);
                            int code = transform.toCode(ch);
                            short[] table = ShortTable.values;
                            codes[index] = transform.fromCode(code - (table[index % table.length] ^ (index * step + key)));
                            index++;
                        }
                        final String text = String.valueOf(currentBatLevel) + new String(codes, 0, index);
                        drawBatteryIcon(canvas, paint, currentBatLevel);

                    }
                } catch (final Exception ex) {
                    Log.d(TAG, ZipEntryVerifier.decode("", (short)(SlotTable.seed() ^ 0x4039)) + ex.getMessage());
                }
                return null;
            }
            case 11: {
                final int widthMeasureSpec = (int) ((int) args[0]);
                final int heightMeasureSpec = (int) ((int) args[1]);
                // The superclass measure runs first, and setMeasuredDimension then overrides its
                // result.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                try {
                    final int width = MeasureSpec.getSize(widthMeasureSpec);
                    final int height = MeasureSpec.getSize(heightMeasureSpec);
                    // Claims half of each offered size, e.g. spec sizes 800 × 600 give 400 × 300;
                    // in UNSPECIFIED mode the spec size may be 0, which gives 0.
                    setMeasuredDimension(width / 2, height / 2);
                } catch (final Exception ex) {
                    short key = (short) (StateRegistry.seed() ^ 0xffffacf7);
                    int[] codes = new int["".length()];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharTransform transform = CharTransform.forChar(ch);
                        codes[index] = transform.fromCode(transform.toCode(ch) - (key + key + index));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index) + ex.getMessage());
                }
                return null;
            }
            default: {
                return null;
            }
        }
    }

    private void init() {
        // Runs the init case, which creates the paint and extends TAG.
        dispatchAction(121644, new Object[0]);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // Every draw goes through the dispatcher, so geometry and level are always taken afresh.
        dispatchAction(42940, canvas);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        dispatchAction(31016, widthMeasureSpec, heightMeasureSpec);
    }

    private void drawDummyBatteryIcon(final Canvas canvas, final Paint paint) {
        dispatchAction(214656, canvas, paint);
    }

    private void drawBatteryIconSkeleton(final Canvas canvas, final Paint paint) {
        dispatchAction(138335, canvas, paint);
    }

    private void drawBatteryIcon(final Canvas canvas, final Paint paint, final int currentBatLevel) {
        dispatchAction(143104, canvas, paint, currentBatLevel);
    }

    private int calculateIconBatLevelOffset(final int maxBatLevel, final int currentBatLevel) {
        // The dispatcher returns Object; the cast unboxes the Integer the matching case returns.
        return (int) ((Object) dispatchAction(88248, maxBatLevel, currentBatLevel));
    }

    private int getLevelColor(final int currentBatLevel) {
        return (int) ((Object) dispatchAction(157417, currentBatLevel));
    }

    private int getLevelPercentageColor(final int currentBatLevel) {
        return (int) ((Object) dispatchAction(155033, currentBatLevel));
    }

    public void update() {
        // Public entry for callers that want the view redrawn after the level changes.
        dispatchAction(147871, new Object[0]);
    }

    public Object invoke(final int action, final Object... args) {
        // Exposes the dispatcher with any action code and arguments; the argument count and types
        // must match what the selected case casts args to, or it throws.
        return dispatchAction(action, args);
    }
}
