/*
 * Draws a Wi-Fi signal chart: a row of three coloured legend keys, thin white x and y axis strips,
 * and one rounded, colour-coded bar per signal value taken from SingleViewData, each bar labelled
 * with its 1-based position and its rotated value. onDraw sets the text size and then calls
 * drawWifiChart, which recomputes the chart bounds fields from the current view size before
 * anything else reads them. calculateYoffset and drawSignalBar depend on those fields, so they are
 * only meaningful inside a drawWifiChart pass. update and clearChart only request a redraw.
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
import com.zebra.mdna.enterprisehomescreen.util.EHSUtility;

import java.util.ArrayList;

public class WifiStatusView extends View {

    public Paint paint;
    public SingleViewData data;
    public String TAG = "";
    public ArrayList<Integer> signal_values = new ArrayList<Integer>();
    public int text_size = 0;
    public int corner_radius = 3;
    /**
     * Chart bounds and axis positions are rewritten on every drawWifiChart call and are read by
     * the helper methods during the same pass.
     */
    public int chart_left = 0, chart_right = 0, chart_top = 0, chart_bottom = 0;
    public int padding_left = 0, padding_top = 0, padding = 0;
    public int xaxis_top = 0, xaxis_bottom = 0, yaxis_left = 0, yaxis_right = 0;

    private void init() {
        EHS.getInstance();
        paint = new Paint();
        data = SingleViewData.getInstance();
        TAG += EHS.UserIdentifier;
    }

    public WifiStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        invalidate();
    }

    public void update() {
        invalidate();
    }

    /**
     * The next draw replaces signal_values with data.retrieveSignalValues(), so the bars drawn
     * afterwards come from SingleViewData rather than from this cleared list.
     */
    public void clearChart() {
        signal_values.clear();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setTextSize();
        drawWifiChart(canvas);
    }

    /* 测量View的大小 */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        try {
            // The view takes half of each offered size, e.g. specs of 800 by 600 give a measured
            // size of 400 by 300; this call overrides whatever super.onMeasure set.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(width / 2, height / 2);
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
    }

    /* 获取数值对应的颜色 */
    private int getSignalColor(int value) {
        // Only the magnitude is compared, so -75 and 75 both give yellow; after drawSignalBar maps
        // -200 to 0, such a reading is coloured green.
        int abs_value = Math.abs(value);
        int color = Color.GRAY;
        if (abs_value <= 70) {
            color = Color.GREEN;
        }
        else if (abs_value < 80 && abs_value >= 71) {
            color = Color.YELLOW;
        }
        else if (abs_value >= 80) {
            color = Color.RED;
        }

        return color;
    }

    /* 获取Y坐标值 */
    private int calculateYoffset(int raw_y_value, int final_y) {
        try {
            // The span from chart_top to the base is split into 55 steps with integer division,
            // e.g. base 500 and chart_top 50 give 450 / 55 = 8 pixels per step.
            int gap = chart_top;
            int scale_height = Math.round((final_y - gap) / 55);
            int abs_y_value = Math.abs(raw_y_value);
            // Each step below 90 raises the bar one step: -60 gives 30 steps * 8 = 240, so the top
            // lands at 500 - 240 = 260. A magnitude above 90 makes the offset negative, so the top
            // is placed below the base.
            int multi_scale = 90 - abs_y_value;
            int occupidHeight = multi_scale * scale_height;
            int scaled_y = final_y - occupidHeight;
            // The top is never placed above y = 35.
            if (scaled_y < 35) {
                scaled_y = 35;
            }
            // values outside (0, 100] keep the given base position
            if (abs_y_value <= 100 && abs_y_value > 0) {
                final_y = scaled_y;
            }
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
            final_y = 0;
        }

        return final_y;
    }

    /* 绘制Bar图信息 */
    private void drawSignalBar(Paint item_paint, Canvas item_canvas, int index, int intensity, int bottom_y) {
        // -200 is drawn as zero strength
        if (intensity == -200) {
            intensity = 0;
        }

        try {
            // Each bar gets a slot of (width - 5) / 10 pixels but is drawn only half a slot wide,
            // e.g. width 400 gives slots of 39 and bars of 19.
            int width = chart_right - chart_left;
            int TOTAL_GAP = (width - 5) / 20;
            int barwidth = ((chart_right - chart_left) - 5) / 10;

            item_paint.setColor(getSignalColor(intensity));
            // index is 1-based, so index 1 starts at chart_left.
            int bar_start_x = chart_left + barwidth * (index - 1);
            int bar_start_y = calculateYoffset(intensity, bottom_y);
            int bar_end_x = chart_left + barwidth * (index - 1) + TOTAL_GAP;
            int bar_bottom = bottom_y;
            float round_bar_start_x = bar_start_x;
            RectF new_RectF = new RectF(round_bar_start_x, bar_start_y, bar_end_x, bar_bottom);

            /* 添加水平菱角 */
            item_canvas.drawRoundRect(new_RectF, corner_radius, corner_radius, item_paint);

            item_paint.setColor(Color.WHITE);
            // The index label sits below chart_bottom, 40 pixels down on screens with density
            // above 2.5 and 20 pixels down otherwise.
            if (EHSUtility.getDensity() > 2.5f) {
                item_canvas.drawText(String.valueOf(index), round_bar_start_x, chart_bottom + 40, item_paint);
            }
            else {
                item_canvas.drawText(String.valueOf(index), round_bar_start_x, chart_bottom + 20, item_paint);
            }
            item_paint.setColor(Color.BLACK);
            float pivot_x = bar_start_x + 10;
            // The value is written vertically by rotating the shared canvas about a point near the
            // bar. The matching +90 rotation below restores the canvas, so later bars and labels
            // are drawn unrotated.
            item_canvas.rotate(-90.0f, pivot_x, chart_bottom - 20);

            if (EHSUtility.getDensity() > 2.5f) {
                item_canvas.drawText(String.valueOf(intensity), round_bar_start_x, chart_bottom - 10, item_paint);
            }
            else {
                item_canvas.drawText(String.valueOf(intensity), round_bar_start_x, chart_bottom - 20, item_paint);
            }

            item_canvas.rotate(90.0f, pivot_x, chart_bottom - 20);
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
    }

    /* 绘制Key信息 */
    private void drawSignalConditionKey(Paint info_paint, Canvas info_canvas, int key_color, String key_text, int key_x, int key_y) {
        try {
            info_paint.setTextSize(text_size);
            info_paint.setColor(key_color);
            // Keys are 70 by 26 pixels on screens with density above 2.5 and 50 by 16 otherwise.
            // The label is offset inside the key so it sits on the coloured box.
            if (EHSUtility.getDensity() > 2.5f) {
                info_canvas.drawRoundRect(new RectF(key_x, key_y, key_x + 70, key_y + 26), 5, 5, info_paint);
                info_paint.setColor(Color.BLACK);
                info_canvas.drawText(key_text, key_x + 4, key_y + 18, info_paint);
            }
            else {

                info_canvas.drawRoundRect(new RectF(key_x, key_y, key_x + 50, key_y + 16), 5, 5, info_paint);
                info_paint.setColor(Color.BLACK);
                info_canvas.drawText(key_text, key_x + 4, key_y + 12, info_paint);
            }
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
    }

    /* 设置字体大小 */
    private void setTextSize() {
        try {
            // The size comes from EHSUtility rather than from this view. When both sides are at
            // most 1000, 480 by 800 gives 10 and 300 by 800 gives 8. If either side is over 1000,
            // 1080 by 1920 at density 3.0 gives 20, and a density below 2.5 gives 15.
            int view_width = EHSUtility.getWidth();
            int view_height = EHSUtility.getHeight();
            if (view_width <= 1000 && view_height <= 1000) {
                if (view_width >= 400 && view_height >= 400) {
                    text_size = 10;
                }
                else {

                    text_size = 8;
                }
            }

            else {

                // This test uses >= 2.5, while the layout branches elsewhere use > 2.5, so a
                // density of exactly 2.5 gets the large text but the small layout offsets.
                if (EHSUtility.getDensity() >= 2.5f) {
                    text_size = 20;
                }
                else {

                    text_size = 15;
                }
            }
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
    }

    /* 绘制图表 */
    private void drawWifiChart(Canvas chart_canvas) {
        try {
            setTextSize();
            int chart_width = getWidth();
            int chart_height = getHeight();

            // A tenth of the width is reserved on the left and on the right, and a tenth of the
            // height at the top and at the bottom; e.g. 400 by 300 gives a chart from x 40 to 360
            // and y 30 to 270.
            padding_left = chart_width / 10;
            padding_top = chart_height / 10;
            padding = 5;

            chart_left = padding_left;
            chart_right = chart_width - padding_left;
            chart_top = padding_top;
            chart_bottom = chart_height - padding_top;
            paint.setAntiAlias(true);

            // The three keys share the top edge of the chart, spaced a quarter of the view width
            // apart.
            int key_gap = chart_width / 4;
            drawSignalConditionKey(paint, chart_canvas, Color.GREEN, getContext().getString(R.string.wifi_str_good), chart_left, chart_top);
            drawSignalConditionKey(paint, chart_canvas, Color.YELLOW, getContext().getString(R.string.wifi_str_fair), chart_left + key_gap, chart_top);
            drawSignalConditionKey(paint, chart_canvas, Color.RED, getContext().getString(R.string.wifi_str_poor), chart_left + key_gap * 2, chart_top);

            // The x axis is a 4-pixel strip ending 6 pixels above chart_bottom. The y axis is a
            // 4-pixel strip ending 16 pixels left of chart_right. Bars stand on xaxis_top.
            xaxis_top = chart_bottom - padding * 2;
            xaxis_bottom = chart_bottom - (padding * 2 - 4);
            yaxis_left = chart_right - padding * 4;
            yaxis_right = chart_right - (padding * 4 - 4);

            paint.setColor(Color.WHITE);
            chart_canvas.drawRect(chart_left, xaxis_top, yaxis_right, xaxis_bottom, paint);
            if (EHSUtility.getDensity() > 2.5f) {
                chart_canvas.drawText(getContext().getString(R.string.wifi_str_seconds), chart_left + (chart_right - chart_left) / 2,
                    xaxis_bottom + padding * 4, paint);
            }
            else {

                int seconds_message_x_pos = chart_left + (chart_right - chart_left) / 2;
                chart_canvas.drawText(getContext().getString(R.string.wifi_str_seconds), seconds_message_x_pos,
                    xaxis_bottom + padding * 2, paint);
            }
            paint.setColor(Color.WHITE);
            chart_canvas.drawRect(yaxis_left, chart_top, yaxis_right, xaxis_bottom, paint);
            int label_x = yaxis_right + 5;
            paint.setColor(Color.WHITE);
            // 绘制Y轴各个范围
            chart_canvas.drawText("", label_x, calculateYoffset(-50, xaxis_top), paint);
            chart_canvas.drawText("", label_x, calculateYoffset(-90, xaxis_top), paint);
            chart_canvas.drawText("", label_x, calculateYoffset(-10, xaxis_top), paint);

            signal_values = data.retrieveSignalValues();
            // 绘制具体的Signal Bar图信息
            for (int i = SingleViewData.WIFI_CHART_BAR_NUM_UPPERLIMIT; i >= 0; i--) {
                // Each bar is caught on its own, so an exception in one bar is logged and the
                // remaining bars are still drawn.
                try {
                    if (signal_values.size() > i) {
                        int intensity = signal_values.get(i).intValue();
                        drawSignalBar(paint, chart_canvas, (i + 1), intensity, xaxis_top);
                    }
                }
                catch (Exception e) {
                    Log.d(TAG, "" + e.getMessage());
                }
            }
        }
        catch (Exception e) {
            Log.d(TAG, "" + e.getMessage());
        }
    }

}
