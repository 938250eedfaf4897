/*
 * Draws a battery icon sized to the view itself, filled to the level read from SingleViewData and
 * labelled with the percentage. When the level is outside 0 to 100 it draws an empty outline with
 * a placeholder label instead. The onDraw and onMeasure overrides and every private helper route
 * through dispatchInternal, which picks a case from the id's remainder modulo a value computed at
 * runtime. The layout fields are recomputed at the start of each draw and then read by the drawing
 * cases. So the skeleton, fill and text cases only get correct geometry when run inside that draw,
 * and the shared Paint must already exist.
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

import com.zebra.mdna.enterprisehomescreen.EHS;
import com.zebra.mdna.enterprisehomescreen.R;

import xf.CodePointReader;
import xf.StringDecoderA;
import xf.ConstantsD;
import xf.ConstantsC;
import xf.StringLookupD;
import xf.KeyProviderE;
import xf.ConstantsA;
import xf.StringLookupE;
import xf.KeyProviderG;
import xf.StringDecoderB;
import xf.ConstantsB;
import xf.CharCodec;

public class BatteryStatusView_SmallDisplay extends View {

    /**
     * Log tag, built in the constructor and extended with EHS.UserIdentifier by the Paint-creating
     * case; every catch block logs under it.
     */
    public String TAG;

    /**
     * Horizontal centre of the view in pixels (width / 2); every icon rectangle is placed
     * symmetrically around it.
     */
    public int centre = 0;

    /**
     * Top of the notch, set equal to padding (height / 10); the battery body starts notch_height
     * below it.
     */
    public int icon_top = 0 ;

    public int notch_height = 0;

    /**
     * Body height, three quarters of the view height; it is also the full-scale height for the
     * fill offset.
     */
    public int icon_height = 0 ;

    /**
     * Cached view size, refreshed from getHeight() and getWidth() at the start of each draw.
     */
    public int height = 0;
    public int width = 0;
    /**
     * Half-widths set in the draw case: fill = width / 4, inner = fill + 1.5% of width, outer =
     * fill + 3%, notch = fill / 2. For a 400 x 200 view: centre 200, padding and icon_top 20,
     * notch 13, body 150, halves 100, 106, 112 and 50.
     */
    public int bat_icon_width_half = 0;
    public int bat_icon_innerlayer_width_half = 0;
    public int bat_icon_outerlayer_width_half = 0;
    public int bat_icon_notch_width_half = 0;
    /**
     * Vertical gap above the icon, height / 10.
     */
    public int padding = 0;

    /**
     * TAG is set before init runs so that the Paint-creating case can append to it; the layout
     * fields stay 0 until the first draw.
     */
    public BatteryStatusView_SmallDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        // decode the tag
        short key = (short) (KeyProviderE.key() ^ 0xffff8e4b);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each code point is shifted by the key plus its index, so the same character maps
            // differently by position.
            codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (key + count));
            count++;
        }
        TAG = new String(codePoints, 0, count);
        init();
    }

    /**
     * Shared Paint reused by every drawing case. It stays null until the creating case has run,
     * and colour and text size set by one case carry over to the next.
     */
    public Paint paint;

    private Object dispatchInternal(int methodId, Object... args) {

        // The divisor comes from ConstantsC.value() at runtime, and the id's remainder picks the
        // case; ids with no matching case do nothing and return null.
        switch (methodId%(0x164ebf11^ ConstantsC.value())) {
            case 1:

                // invalidate will call onDraw()

                invalidate();
                break;
            case 3: {

                int levelValue = (Integer) args[0];
                // The full height is widened to float so that full / 100 keeps its fraction. The
                // offset is how far below the body top the fill starts: level 40 with height 150
                // gives 150 - 40 * 1.5 = 90, level 100 gives 0, and level 0 gives the whole
                // height.
                float battery_full_level_height = ((Integer) args[1]).intValue();
                float offset = battery_full_level_height - levelValue * (battery_full_level_height / 100.0F);
                int round;
                try {
                    round = Math.round(offset);
                } catch (Exception e) {
                    Log.d(TAG, (StringDecoderB.decode("", (short) (ConstantsC.value() ^ 0xffff8ec9)) + e.getMessage()));
                    round = 0;
                }
                return round;
            }
            case 4: {

                Canvas canvas = (Canvas) args[0];
                Paint paint = (Paint) args[1];
                int levelValue = (Integer) args[2];
                try {
                    // draw battery skeleton and icon
                    drawBatteryIconSkeleton(canvas, paint, icon_height, levelValue);
                    int levelOffset = calculateIconBatLevelOffset(levelValue, icon_height);
                    paint.setColor(getLevelColor(levelValue));
                    // The fill is inset 4 px at the top and bottom of the body and pushed down by
                    // the offset. With body 150 and offset 90 it is 52 px tall, and it uses the
                    // bare fill half-width, so it is narrower than the inner layer.
                    canvas.drawRoundRect(new RectF(centre - bat_icon_width_half,
                            icon_top + notch_height + levelOffset + 4,
                            centre + bat_icon_width_half,
                            icon_top + notch_height + icon_height - 4), 10.0F, 10.0F, paint);
                    // Percentage text goes 15 px left of centre and 15 px above the body bottom,
                    // inside the fill, in a colour chosen to contrast with it.
                    paint.setTextSize(25.0F);
                    paint.setColor(getLevelPercentageColor(levelValue));
                    String levelText = levelValue + StringDecoderA.decode("", (short) (ConstantsD.value() ^ 0x1c6a), (short) (ConstantsD.value() ^ 0x26ab));
                    canvas.drawText(levelText, centre - 15, icon_top + notch_height + icon_height - 15, paint);
                } catch (Exception e) {
                    Log.d(TAG, (StringLookupE.decode("", (short) (KeyProviderG.key() ^ 0x1046)) + e.getMessage()));
                }
                break;
            }
            case 5: {

                Canvas canvas = (Canvas) args[0];
                Paint paint = (Paint) args[1];
                // Drawn in this order so that each layer covers the one before. The notch reaches
                // 25 px into the outer body, and the black inner layer painted last hides that
                // overlap, because the notch half-width (fill / 2) is narrower than the inner one.
                try {
                    paint.setColor(Color.GRAY);
                    // outer layer
                    canvas.drawRoundRect(new RectF(centre - bat_icon_outerlayer_width_half,
                            icon_top + notch_height,
                            centre + bat_icon_outerlayer_width_half,
                            icon_top + notch_height + icon_height), 10.0F, 10.0F, paint);
                    // notch
                    canvas.drawRoundRect(new RectF(centre - bat_icon_notch_width_half,
                            icon_top,
                            centre + bat_icon_notch_width_half,
                            icon_top + notch_height + 25), 10.0F, 10.0F, paint);
                    // inner layer
                    paint.setColor(Color.BLACK);
                    // The inner layer is inset 4 px at the top but only 2 px at the bottom.
                    canvas.drawRoundRect(new RectF(centre - bat_icon_innerlayer_width_half,
                            icon_top + notch_height + 4,
                            centre + bat_icon_innerlayer_width_half,
                            icon_top + notch_height + icon_height - 2), 10.0F, 10.0F, paint);
                } catch (Exception e) {
                    Log.d(TAG, (StringDecoderB.decodeAlternate("", (short) (KeyProviderG.key() ^ 0x3117), (short) (KeyProviderG.key() ^ 0x432e)) + e.getMessage()));
                }
                break;
            }
            case 6: {

                Canvas canvas = (Canvas) args[0];
                Paint paint = (Paint) args[1];
                int battery_full_level_height = (Integer) args[2];
                try {
                    // Only the outline is drawn, with no fill rectangle; the skeleton case reads
                    // only the canvas and paint and ignores the remaining arguments.
                    drawBatteryIconSkeleton(canvas, paint, icon_height, battery_full_level_height);
                    paint.setTextSize(75.0F);
                    paint.setColor(Color.WHITE);
                    // decode the placeholder label
                    short key1 = (short) (ConstantsA.value() ^ 0x6105);
                    short key2 = (short) (ConstantsA.value() ^ 0x390f);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (count * key2 ^ key1));
                        count++;
                    }
                    String label = new String(codePoints, 0, count);
                    // The label sits 10 px left of centre at the body's vertical midpoint, in
                    // white at size 75, over the black inner layer.
                    canvas.drawText(label, centre - 10, icon_top + notch_height + icon_height / 2, paint);
                } catch (Exception e) {
                    Log.d(TAG, (StringLookupD.decode("", (short) (ConstantsD.value() ^ 0x1f96), (short) (ConstantsD.value() ^ 0x53ee)) + e.getMessage()));
                }
                break;
            }
            case 7: {

                int levelValue = (Integer) args[0];
                // Level bands: 75 to 100 green, 25 to 74 yellow, 24 or below (negatives included)
                // red, and above 100 black.
                return levelValue >= 75 && levelValue <= 100 ? Color.GREEN
                        : levelValue >= 25 && levelValue <= 74 ? Color.YELLOW
                        : levelValue <= 24 ? Color.RED : Color.BLACK;
            }
            case 8: {

                int levelValue = (Integer) args[0];
                // The condition reduces to levelValue <= 24: white text for the red band, black
                // over green and yellow fills.
                return (levelValue < 25 || levelValue > 100) && levelValue <= 24 ? Color.WHITE : Color.BLACK;
            }
            case 9:

                try {
                    // If EHS.getInstance() throws, paint is never created and TAG keeps its
                    // constructor value; the draw case then fails at paint.setAntiAlias and only
                    // logs.
                    EHS.getInstance();
                    paint = new Paint();

                    TAG = TAG + EHS.UserIdentifier;


                } catch (Exception e) {
                    short key1 = (short) (KeyProviderE.key() ^ 0xfffff176);
                    short key2 = (short) (KeyProviderE.key() ^ 0xffff82fc);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        int shifted = codec.toValue(codePoint) - (key1 + count);
                        codePoints[count] = codec.fromValue(shifted + key2);
                        count++;
                    }
                    Log.d(TAG, (new String(codePoints, 0, count) + e.getMessage()));
                }
                break;
            case 10: {

                Canvas canvas = (Canvas) args[0];
                // Geometry is recomputed from the current size on every draw, so a resize needs no
                // extra bookkeeping, and the drawing helpers below rely on these fields being set
                // first.
                super.onDraw(canvas);
                try {

                    height = getHeight();
                    width = getWidth();

                    padding = height / 10;


                    notch_height = height / 15;


                    centre = width / 2;
                    icon_height = height * 3 / 4;
                    bat_icon_width_half = width / 4;

                    bat_icon_innerlayer_width_half = (int) (bat_icon_width_half + (width * 0.015));
                    bat_icon_outerlayer_width_half = (int) (bat_icon_width_half + (width * 0.03));
                    bat_icon_notch_width_half = bat_icon_width_half / 2;
                    icon_top = padding;

                    // The level is read from the shared SingleViewData instance at draw time, not
                    // stored in this view.
                    int levelValue = SingleViewData.getInstance().getLevelValue();

                    paint.setAntiAlias(true);

                    // Only levels 0 to 100 inclusive get a filled icon; any other value draws the
                    // empty outline with its label.
                    if (levelValue <= 100 && levelValue >= 0) {
                        String levelText = levelValue + StringLookupD.decodeAlternate("", (short) (ConstantsB.value() ^ 0xffffc750), (short) (ConstantsB.value() ^ 0xffffe438));
                        // draw battery skeleton and icon
                        drawBatteryIcon(canvas, paint, levelValue);
                    } else {
                        String unknownBatteryLevelStr = getContext().getString(R.string.battery_level_unknown);
                        drawDummyBatteryIcon(canvas, paint, 0);
                    }

                } catch (Exception e) {
                    short key = (short) (ConstantsB.value() ^ 0xffffe60c);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codePoints[count] = codec.fromValue(key + key + count + codec.toValue(codePoint));
                        count++;
                    }
                    Log.d(TAG, (new String(codePoints, 0, count) + e.getMessage()));
                }
                break;
            }
            case 11: {

                int widthMeasureSpec = (Integer) args[0];
                int heightMeasureSpec = (Integer) args[1];
                // super.onMeasure runs first and its result is then overridden: the full width
                // spec size and half the height spec size (800 becomes 400), whatever the spec
                // mode.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                try {
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec) / 2);
                } catch (Exception e) {
                    Log.d(TAG, (StringLookupE.decodeAlternate("", (short) (KeyProviderE.key() ^ 0xfffff695)) + e.getMessage()));
                }
                break;
            }
        }
        return null;
    }

    public Object dispatch(int methodId, Object... args) {

        return dispatchInternal(methodId, args);
    }

    private void init() {
        // Runs during construction, after TAG has been set, with an empty argument array.
        dispatchInternal(141123, new Object[]{});
    }


    private int getLevelColor(int levelValue) {
        // The Integer from the colour case is unboxed here; an id that lands on a case returning
        // null would throw NullPointerException.
        return (int) dispatchInternal(150853, new Object[]{levelValue});
    }

    private int getLevelPercentageColor(int levelValue) {
        return (int) dispatchInternal(197081, new Object[]{levelValue});
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Draw and measure overrides hold no logic of their own; they pack their canvas or measure
        // specs into an Object[] for dispatchInternal.
        dispatchInternal(114361, new Object[]{canvas});
    }

    private void drawBatteryIcon(Canvas canvas, Paint paint, int levelValue) {
        dispatchInternal(177613, new Object[]{canvas, paint, levelValue});
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        dispatchInternal(111929, new Object[]{widthMeasureSpec, heightMeasureSpec});
    }

    /**
     * Routes through the public dispatch with no arguments, so it can only reach a case that reads
     * none, such as the one calling invalidate.
     */
    public void update() {

        dispatch(143548);
    }

    private int calculateIconBatLevelOffset(int levelValue, int battery_full_level_height) {
        // The drawing case passes icon_height as the full-scale height; the rounded offset comes
        // back as an Integer and is unboxed here.
        return (int) dispatchInternal(12168, new Object[]{levelValue, battery_full_level_height});
    }

    private void drawBatteryIconSkeleton(Canvas canvas, Paint paint, int battery_full_level_height, int levelValue) {
        dispatchInternal(107057, new Object[]{canvas, paint, battery_full_level_height, levelValue});
    }

    /**
     * The draw case calls this with 0, a value the placeholder case passes to the skeleton but
     * never uses for geometry.
     */
    private void drawDummyBatteryIcon(Canvas canvas, Paint paint, int battery_full_level_height) {
        dispatchInternal(43800, new Object[]{canvas, paint, battery_full_level_height});
    }

}
