/*
 * Draws a text range at a fixed size of display density times the given scale, whatever size the
 * host paint has. Both getSize and draw build their paint through createScaledPaint, so the
 * reported width and the drawn glyphs use the same size. draw then moves the baseline so the text
 * sits centred in the line.
 */
package com.raldaro.activity.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.util.DensityUtil;

public class FontSizeSpan extends ReplacementSpan {
    private int scale;


    private TextPaint createScaledPaint(final Paint paint) {
        final TextPaint textPaint = new TextPaint(paint);
        textPaint.setTextSize(DensityUtil.getDensity() * scale);
        return textPaint;
    }

    @Override
    public int getSize(final Paint paint, final CharSequence text,final int start,int end,final Paint.FontMetricsInt fmi) {
        final CharSequence toSlice = text.subSequence(start, end);
        final Paint tPaint = createScaledPaint(paint);
        return (int) tPaint.measureText(toSlice.toString());
    }

    public FontSizeSpan(int scale) {
        this.scale = scale;
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        CharSequence toSlice = text.subSequence(start, end);
        final Paint tPaint = createScaledPaint(paint);
        final Paint.FontMetricsInt fmi = tPaint.getFontMetricsInt();
        // The baseline moves by the gap between the text's centre, y plus (ascent+descent)/2, and
        // the line centre (top+bottom)/2. For example, with y=40, ascent=-20, descent=6, top=0 and
        // bottom=50, the text centre is 33 and the line centre is 25, so the text is drawn at
        // baseline 32.
        canvas.drawText(toSlice.toString(), x, y - ((((y + y + fmi.descent + fmi.ascent) / 2) - ((bottom + top) / 2))), tPaint);
    }

}
