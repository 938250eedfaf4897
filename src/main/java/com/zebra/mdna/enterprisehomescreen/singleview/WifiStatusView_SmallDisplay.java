/*
 * A custom Android view that draws a bar chart of Wi-Fi signal readings taken from the shared
 * SingleViewData instance. It measures itself at the full offered width and half the offered
 * height. On each onDraw it recomputes the chart bounds from the current size, then draws a
 * three-colour legend, white axes, three y-axis labels and one bar per stored reading. Bar height
 * comes from calculateYoffset and bar colour from getSignalColor, and both depend on bounds that
 * drawWifiChart sets first. Drawing helpers catch their own exceptions and log them under TAG.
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

import java.util.ArrayList;

import vo.CodePointIterator;
import vo.KeySource;
import vo.KeySourceC;
import vo.KeySourceD;
import vo.KeySourceE;
import vo.KeyTable;
import vo.SeedProviderA;
import vo.SeedProviderD;
import vo.CharDecoder;
import vo.StringDecoder;
import vo.StringDecoder2;

public class WifiStatusView_SmallDisplay extends View {

	/**
	 * Every Log.d call in this class uses this tag; the constructor builds it and init then
	 * appends EHS.UserIdentifier.
	 */
	public String TAG;

	public int text_size = 0;
	public int corner_radius = 3;
	/**
	 * Chart bounds are recomputed on every draw, and calculateYoffset and drawSignalBar read them,
	 * so those helpers give valid geometry only after drawWifiChart has set these fields.
	 */
	public int chart_left = 0;
	public int chart_right = 0;
	public int chart_top = 0;
	public int chart_bottom = 0;
	public int padding_left = 0; 
	public int padding_top = 0;
	public int padding = 0;

	/**
	 * The x axis is a 4px-tall strip just above chart_bottom, from chart_bottom minus 10 to
	 * chart_bottom minus 6 when padding is 5.
	 */
	public int xaxis_top = 0;
	public int xaxis_bottom = 0;

	/**
	 * The y axis is a 4px-wide strip inside chart_right, from chart_right minus 20 to chart_right
	 * minus 16 when padding is 5.
	 */
	public int yaxis_left = 0;
	public int yaxis_right = 0;

	public SingleViewData data;
	/**
	 * One Paint is shared by all drawing, so its colour and text size carry over between calls;
	 * each step sets the colour before it draws.
	 */
	public Paint paint;

	/**
	 * Reassigned to the list returned by data.retrieveSignalValues() on every draw.
	 */
	public ArrayList<Integer> signal_values = new ArrayList<Integer>();

	public WifiStatusView_SmallDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);

		// decode the log tag
		short key = (short) (SeedProviderA.seed() ^ 0xffffe29c);
		int[] chars = new int["".length()];
		CodePointIterator it = new CodePointIterator("");
		int n = 0;
		while (it.hasNext()) {
			int cp = it.next();
			CharDecoder decoder = CharDecoder.forCodePoint(cp);
			chars[n] = decoder.fromValue(key + key + key + n + decoder.toValue(cp));
			n++;
		}
		// Only the first n entries of chars are used to build the string.
		TAG = new String(chars, 0, n);

		init();
	}

	public void update() {
		invalidate();
	}

	private void init() {
		EHS.getInstance();

		paint = new Paint();

		data = SingleViewData.getInstance();

		// Runs after TAG is first assigned in the constructor, so the identifier ends up as a
		// suffix.
		TAG += EHS.UserIdentifier;
	}

	/**
	 * Empties the list held at this moment and requests a redraw.
	 */
	public void clearChart() {
		signal_values.clear();
		invalidate();
	}

	/**
	 * Maps a dBm reading to a y pixel for a bar top, with bottom standing for 90 dBm. For example,
	 * if the height is 500, chart_top is 50 and bottom (xaxis_top) is 440. Then delta is
	 * (440-50)/55 = 7 by integer division. A reading of -50 gives 440 - 40*7 = 160, and -90 gives
	 * 440.
	 */
	private int calculateYoffset(int dbm, int bottom) {
		try {
			int delta = (int) Math.round((bottom - chart_top) / 55);
			int yoffset = bottom - (90 - Math.abs(dbm)) * delta;

			// The clamp is an absolute pixel value, not relative to chart_top. For example, -10
			// gives 440 - 80*7 = -120, which becomes 35.
			if (yoffset < 35)
				yoffset = 35;

			// Readings of 0 or beyond 100 in magnitude sit on the axis and give a zero-height bar.
			if (Math.abs(dbm) > 100 || Math.abs(dbm) <= 0)
				yoffset = bottom;

			return yoffset;
		} catch (Exception e) {
			// decode the log message
			short key = (short) (KeySource.seed() ^ 0xffffb2a5);
			int[] chars = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				int value = decoder.toValue(cp);
				short mask = KeyTable.KEYS[n % KeyTable.KEYS.length];
				chars[n] = decoder.fromValue((mask ^ (key + key + n)) + value);
				n++;
			}
			Log.d(TAG,  new String(chars, 0, n) + e.getMessage());
		}

		// Reached only when the try block throws, after the message has been logged.
		return 0;
	}

	/**
	 * Uses the absolute value, so -75 and 75 both give yellow. Magnitudes up to 70 are green, 71
	 * to 79 yellow, and 80 or more red.
	 */
	private int getSignalColor(int dbm) {
		dbm = Math.abs(dbm);
		if (dbm <= 70)
			return Color.GREEN;
		else if (dbm < 80 && dbm >= 71)
			return Color.YELLOW;
		else if (dbm >= 80)
			return Color.RED;
		else 
			return Color.GRAY;
	}

	private void drawSignalConditionKey(Paint paint, Canvas canvas, int bar_color, String text, int left, int top) {
		try {
			// The text size set here stays on the shared paint and also applies to the axis labels
			// drawn later.
			paint.setTextSize(text_size);
			paint.setColor(bar_color);
			// A 50x16 box with 5px corners; the label is drawn inside it at an offset of (4, 12).
			canvas.drawRoundRect(new RectF(left, top, left + 50, top + 16), 5, 5, paint);
			paint.setColor(Color.BLACK);
			canvas.drawText(text, left + 4, top + 12, paint);
		} catch (Exception e) {
			// decode the log message
			short key = (short) (KeySourceD.seed() ^ 0x1a96);
			int[] chars = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				chars[n] = decoder.fromValue(key + key + n + decoder.toValue(cp));
				n++;
			}
			Log.d(TAG,  new String(chars, 0, n) + e.getMessage());
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		try {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int height = MeasureSpec.getSize(heightMeasureSpec);
			// Overrides the size that super chose, ignoring the spec mode. For example, an 800x600
			// spec gives 800x300.
			setMeasuredDimension(width, height / 2);
		} catch (Exception e) {
			// decode the log message
			short key = (short) (SeedProviderA.seed() ^ 0xffffe9ac);
			int[] chars = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				int value = decoder.toValue(cp);
				short mask = KeyTable.KEYS[n % KeyTable.KEYS.length];
				chars[n] = decoder.fromValue(value - (mask ^ (key + n)));
				n++;
			}
			Log.d(TAG,  new String(chars, 0, n) + e.getMessage());
		}
	}

	@Override
	public void onSizeChanged(int width, int height, int oldw, int oldh) {
		super.onSizeChanged(width, height, oldw, oldh);
		// Bounds are derived from getWidth and getHeight at draw time, so a redraw is enough to
		// adapt to the new size.
		invalidate();
	}


	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		text_size = 15;

		drawWifiChart(canvas);
	}

	private void drawWifiChart(Canvas canvas) {

		try {
			text_size = 15;

			// For a 600x300 view, chart_left is 60, chart_top is 30, chart_right is 540 and
			// chart_bottom is 270. The legend boxes then start at x 60, 210 and 360.
			chart_left = padding_left = (int) (getWidth() / 10);
			chart_top = padding_top = (int) (getHeight() / 10);

			padding = 5;
			chart_right = getWidth() ;
			chart_right -= padding_left;
			chart_bottom = getHeight() ;
			chart_bottom -= padding_top;

			paint.setAntiAlias(true);

			//Draw legend
			drawSignalConditionKey(paint, canvas, Color.GREEN, getContext().getString(R.string.wifi_str_good), chart_left,
					chart_top);
			drawSignalConditionKey(paint, canvas, Color.YELLOW, getContext().getString(R.string.wifi_str_fair), chart_left + (int) (getWidth()/4),
					chart_top);
			drawSignalConditionKey(paint, canvas, Color.RED, getContext().getString(R.string.wifi_str_poor), chart_left + (int) (getWidth()/4)*2,
					chart_top);

			this.xaxis_top = this.chart_bottom - padding * 2;
			this.xaxis_bottom = this.chart_bottom - (padding * 2 - 4);


			this.yaxis_left = this.chart_right - padding * 4;
			yaxis_right = this.chart_right - (padding * 4 -4);

			//Draw X-axis
			paint.setColor(Color.WHITE);
			// The x axis runs from chart_left to yaxis_right, so it meets the y axis. Its label is
			// centred at xaxis_bottom plus 10.
			canvas.drawRect(chart_left, xaxis_top, this.yaxis_right, xaxis_bottom, paint);
			canvas.drawText(getContext().getString(R.string.wifi_str_seconds), chart_left + (chart_right - chart_left)/2,
					xaxis_bottom + padding * 2, paint);

			//Draw Y-axis
			paint.setColor(Color.WHITE);
			canvas.drawRect(yaxis_left, chart_top, this.yaxis_right, xaxis_bottom, paint);
			paint.setColor(Color.WHITE);

			// decode and draw the Y-axis labels
			short key1 = (short) (KeySourceE.seed() ^ 0x5c26);
			short key1b = (short) (KeySourceE.seed() ^ 0x5568);
			int[] chars1 = new int["".length()];
			CodePointIterator it1 = new CodePointIterator("");
			int n1 = 0;
			while (it1.hasNext()) {
				int cp = it1.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				chars1[n1] = decoder.fromValue(decoder.toValue(cp) - (key1 + n1) - key1b);
				n1++;
			}
			// The three labels share x = yaxis_right + 5 and are placed at the y of -50, -90 and
			// -10 dBm. The -90 label sits on the x axis and the -10 label at the clamped 35.
			canvas.drawText(new String(chars1, 0, n1), yaxis_right + 5, 
					calculateYoffset(-50, xaxis_top), paint);

			short key2 = (short) (SeedProviderD.seed() ^ 0x3667);
			int[] chars2 = new int["".length()];
			CodePointIterator it2 = new CodePointIterator("");
			int n2 = 0;
			while (it2.hasNext()) {
				int cp = it2.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				chars2[n2] = decoder.fromValue((key2 + n2) + decoder.toValue(cp));
				n2++;
			}
			canvas.drawText(new String(chars2, 0, n2), yaxis_right + 5, 
					calculateYoffset(-90, xaxis_top), paint);

			canvas.drawText(StringDecoder.decode("", (short) (KeySourceC.seed() ^ 0xfffff8dc), (short) (KeySourceC.seed() ^ 0xfffffa9f)), yaxis_right + 5, 
					calculateYoffset(-10, xaxis_top), paint);

			signal_values = data.retrieveSignalValues();
			

			// Each reading is guarded by its own try, so one failing bar does not stop the rest.
			// Index i is drawn in slot i+1 only when the list has an element at i.
			for (int i = SingleViewData.WIFI_CHART_BAR_NUM_UPPERLIMIT; i >= 0; i--) {

				try{
					if (signal_values.size() > i)
						drawSignalBar(paint, canvas, i+1, signal_values.get(i), xaxis_top);
				}catch(Exception e){
					Log.d(TAG, StringDecoder2.decode("", (short) (KeySourceD.seed() ^ 0x480a), (short) (KeySourceD.seed() ^ 0x3789)) + e.getMessage());
				}

			}
		} catch (Exception e) {
			// decode the log message
			short key = (short) (KeySourceD.seed() ^ 0x73c);
			short key2 = (short) (KeySourceD.seed() ^ 0x1e25);
			int[] chars = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				int value = decoder.toValue(cp);
				short mask = KeyTable.KEYS[n % KeyTable.KEYS.length];
				chars[n] = decoder.fromValue((mask ^ (key + key + n * key2)) + value);
				n++;
			}
			Log.d(TAG,  new String(chars, 0, n) + e.getMessage());
		}
	}

	/**
	 * index is 1-based. With chart width 480, (480-5)/20 gives a bar width of 23 and (480-5)/10
	 * gives a step of 47, so slot 3 spans x 154 to 177.
	 */
	private void drawSignalBar(Paint paint, Canvas canvas, int index, int signal, int xaxis_top) {
		try {
			// -200 is shown as 0, which calculateYoffset turns into a flat bar at the axis, drawn
			// green and labelled 0.
			if (signal == -200)
				signal = 0;

			int bar_width = (chart_right-chart_left-5) / 20;
			int bar_padding = (chart_right-chart_left-5) / 10;
			paint.setColor(getSignalColor(signal));
			canvas.drawRoundRect(new RectF(chart_left+(bar_padding*(index-1)), calculateYoffset(signal, xaxis_top), chart_left+(bar_padding*(index-1))+bar_width, xaxis_top), 
					corner_radius, 
					corner_radius, 
					paint);

			paint.setColor(Color.WHITE);
			// The slot number is drawn 20px below chart_bottom, under the axis.
			canvas.drawText(String.valueOf(index), chart_left+(bar_padding*(index-1)), this.chart_bottom+20, paint);

			paint.setColor(Color.BLACK);
			// Rotates around a point near the bar so the value text reads vertically. The matching
			// +90 rotation below restores the canvas for the bars drawn after this one.
			canvas.rotate(-90, chart_left+(bar_padding*(index-1))+10, this.chart_bottom-20);
			canvas.drawText(String.valueOf(signal), chart_left+(bar_padding*(index-1)), this.chart_bottom-20, paint);
			canvas.rotate(90, chart_left+(bar_padding*(index-1))+10, this.chart_bottom-20);

		} catch (Exception e) {
			// decode the log message
			short key = (short) (SeedProviderA.seed() ^ 0xffff8f58);
			int[] chars = new int["".length()];
			CodePointIterator it = new CodePointIterator("");
			int n = 0;
			while (it.hasNext()) {
				int cp = it.next();
				CharDecoder decoder = CharDecoder.forCodePoint(cp);
				chars[n] = decoder.fromValue(decoder.toValue(cp) - (key + n));
				n++;
			}
			Log.d(TAG,  new String(chars, 0, n) + e.getMessage());
		}
	}

}
