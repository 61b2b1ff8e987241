/*
 * Draws a horizontal two-thumb range selector: a track, a highlighted segment between the thumbs,
 * value labels (optionally inside lock icons) above the thumbs, and optional tick marks with value
 * labels below. The constructor reads styled attributes once. onMeasure derives the geometry
 * (leftBound, rightBound, trackY, valuePerPixel) and places the thumbs. onDraw paints everything
 * in a fixed order, and onTouchEvent assigns pointer ids to the min or max thumb and moves their
 * pixel positions. The thumb x positions are the stored state; selected values are computed from
 * them on demand, and the listener is told after each move.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import app.util.DensityUtil;

import com.raldaro.activity.R;

import java.util.HashSet;
import java.util.Set;

public class XRangeSlider extends View {

    /**
     * Passed straight to setStrokeWidth, so these are raw pixels and are not scaled by screen
     * density.
     */
    private static final float majorTickWidth = 1.7f;  // 大刻度的宽度（线的粗细）
    private static final float mediumTickWidth = 1.2f; // 中刻度的宽度
    private static final float minorTickWidth = 1.0f; // 小刻度的宽度
    /**
     * Static, so it is shared by every instance and rewritten by each initAttributes call; it is
     * half the side of the square hit box around each thumb.
     */
    private static int touchSlop;
    private static final int defaultRangeMax = 100;
    /**
     * drawSelectedLabels reads this bitmap's width on every frame for spacing, even when
     * showLockIcon is false.
     */
    private Bitmap lockBitmap;
    /**
     * thumbStart's height drives the vertical layout in onMeasure and drawTickMarks; while
     * dragging, thumbEnd marks the thumb named by minOnTop.
     */
    private Bitmap thumbStart;
    private Bitmap thumbEnd;
    // paint
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    // thumb x positions
    private int maxThumbX = 0;
    /**
     * Pixel positions are the source of truth; getSelectedMin/getSelectedMax convert them back to
     * values.
     */
    private int minThumbX = 0;
    // track y position
    private int trackY = 0;

    private int verticalPadding;
    private int activeColor;
    private int trackColor;
    private float trackThickness;
    private float selectedThickness;
    private boolean showEndCaps;
    private boolean showLockIcon;
    private int tickColor;
    private boolean showTicks;

    // values requested before the first measure, -1 when unset
    private int initialMin = -1;
    /**
     * Because -1 means unset, a requested value of -1 is treated as "use the range end" by
     * onMeasure.
     */
    private int initialMax = -1;
    /**
     * Cleared by the first touch; until then every onMeasure re-places both thumbs from
     * initialMin/initialMax or the range ends.
     */
    private boolean needsInitialSelection = true;

    private boolean dragging = false;

    private int labelColor;
    private float selectedTextSize;
    private float labelMargin;
    /**
     * Rects are reused on each measure and draw; measureSelectedLabel overwrites them in place.
     */
    private Rect minTextBounds = new Rect();
    private Rect maxTextBounds = new Rect();
    private int tickLabelColor;
    private float tickLabelSize;
    private Rect tickTextBounds = new Rect();
    private float thumbMargin;

    private int tickInterval;
    private float tickOffset;
    private float tickLength;

    // pointers for min/max
    private Set<Integer> minPointers = new HashSet<Integer>();
    /**
     * Sets of pointer ids, so a pointer re-grabbed by a later ACTION_POINTER_DOWN loop is not
     * stored twice.
     */
    private Set<Integer> maxPointers = new HashSet<Integer>();
    private static int labelPadding;

    /**
     * Recomputed by initAttributes, setMax and setMin, and turned into valuePerPixel by
     * updateScale.
     */
    private int rangeSpan; // maxValue - minValue
    private int minValue = 0; // the lowest value of the range
    private int maxValue = 100; // the highest value of the range
    /**
     * Example: range 0..100 over a 400 px track gives 100 / 400 = 0.25 per pixel.
     */
    private float valuePerPixel; // a multiplier for converting a pixel to a data unit
    private int trackLength; // the length of the seek bar on the view
    private int leftBound; // the leftBound line of the bar
    private int rightBound; // the rightBound line of the bar


    private OnRangeSliderListener onRangeSliderListener;
    //drawTrack
    private void drawTrack(Canvas canvas) {
        // The track is a straight line; with the paint's default butt cap, the circles below round
        // its ends.
        paint.setColor(trackColor);

        paint.setStrokeWidth(trackThickness);
        canvas.drawLine(leftBound, trackY, rightBound, trackY, paint);

        if (showEndCaps) {
            // Radius is half the stroke, so each circle exactly covers the line end at the bound.
            canvas.drawCircle(leftBound, trackY, trackThickness / 2, paint);
            canvas.drawCircle(rightBound, trackY, trackThickness / 2, paint);
        }
    }

    //draw the selected part of the track
    private void drawSelectedRange(Canvas canvas) {
        // Drawn after drawTrack so the thicker active segment sits over the base track.
        paint.setStrokeWidth(selectedThickness);
        paint.setColor(activeColor);
        canvas.drawLine(minThumbX, trackY, maxThumbX, trackY, paint);
    }

    //draw the selected values above the thumbs
    private void drawSelectedLabels(Canvas canvas) {
        // Values are derived from thumb pixels at draw time, so labels always match the thumb
        // positions.
        String minText = String.valueOf(getSelectedMin());
        String maxText = String.valueOf(getSelectedMax());

        // The bounds are used below to center each label horizontally over its thumb.
        measureSelectedLabel(minText, minTextBounds);
        measureSelectedLabel(maxText, maxTextBounds);

        // keep the two icons at least marginBetweenIcons apart
        float minIconRightMargin = minThumbX - lockBitmap.getWidth() / 2f;
        // Despite their names, both values are left edges of an icon centered on its thumb.
        float maxIconLeftMargin = maxThumbX - lockBitmap.getWidth() / 2f;
        // Example: a 30 px icon gives a required gap of 35 px between the two left edges.
        int marginBetweenIcons = lockBitmap.getWidth() + 5;

        // while the max thumb is dragged and within the required margin, push the max icon right
        if (dragging && maxPointers.size() > 0 && Math.abs(maxIconLeftMargin - minIconRightMargin) <= marginBetweenIcons) {

            maxIconLeftMargin = minIconRightMargin + marginBetweenIcons;
            // if too much, go as far right as possible
            if (maxIconLeftMargin > rightBound - marginBetweenIcons / 2f) {
                maxIconLeftMargin = rightBound - marginBetweenIcons / 2f;
            }
        }
        // while the min thumb is dragged and within the required margin, push the min icon left
        if (dragging && minPointers.size() > 0 && Math.abs(maxIconLeftMargin - minIconRightMargin) <= marginBetweenIcons) {

            minIconRightMargin = maxIconLeftMargin - marginBetweenIcons;
            // if too much, go as far left as possible
            if (minIconRightMargin < leftBound) {
                minIconRightMargin = leftBound;
            }
        }
        // if still too close, space them the recommended amount
        if (Math.abs(maxIconLeftMargin - minIconRightMargin) <= marginBetweenIcons) {
            // Outside the drag cases, lastMovedMin picks the label that gives way: the last-moved
            // thumb's label is pushed, and if it hits an edge, the other one is moved to keep the
            // gap.
            if (!lastMovedMin) {
                maxIconLeftMargin = minIconRightMargin + marginBetweenIcons;
                // if too much, go as far right as possible
                if (maxIconLeftMargin > rightBound - marginBetweenIcons / 2f) {
                    maxIconLeftMargin = rightBound - marginBetweenIcons / 2f;
                    minIconRightMargin = maxIconLeftMargin - marginBetweenIcons;
                }
            } else {
                minIconRightMargin = maxIconLeftMargin - marginBetweenIcons;
                // if too much, go as far left as possible
                if (minIconRightMargin < leftBound + marginBetweenIcons / 2f) {
                    minIconRightMargin = leftBound + marginBetweenIcons / 2f;
                    maxIconLeftMargin = minIconRightMargin + marginBetweenIcons;
                }
            }
        }

        float allTextLabelY;

        if (showLockIcon) {
            // The icon sits above the thumb bitmap's top, separated by thumbMargin; the text
            // baseline is centered in the icon with a 6 px nudge.
            float iconTop = trackY - thumbStart.getHeight() / 2f - lockBitmap.getHeight() - thumbMargin;
            allTextLabelY = iconTop + lockBitmap.getHeight() / 2f + minTextBounds.height() / 2f - 6;

            // Draw lock icons for min and max
            canvas.drawBitmap(lockBitmap, maxIconLeftMargin, iconTop, paint);
            canvas.drawBitmap(lockBitmap, minIconRightMargin, iconTop, paint);
        } else {
            // Without icons, the text baseline sits thumbMargin above the top of the thumb bitmap.
            allTextLabelY = trackY - thumbStart.getHeight() / 2f - thumbMargin;
        }

          // Calculate positions for min and max text
        float minTextLeftMargin = minThumbX - minTextBounds.width() / 2f;
        float maxTextLeftMargin = maxThumbX - maxTextBounds.width() / 2f - 6;
        // getMaxTextLength overwrites maxTextBounds, so the max label position on the line above
        // must be computed first.
        int marginBetweenText = showLockIcon ? lockBitmap.getWidth() : getMaxTextLength() + 5; // Adjust margin if no lock icon

        // If the text is too close, adjust position
        if (dragging && maxPointers.size() > 0 && Math.abs(maxTextLeftMargin - minTextLeftMargin) <= marginBetweenText) {
            maxTextLeftMargin = minTextLeftMargin + marginBetweenText;
            if (maxTextLeftMargin > rightBound - marginBetweenText / 2f) {
                maxTextLeftMargin = rightBound - marginBetweenText / 2f;
            }
        }
        if (dragging && minPointers.size() > 0 && Math.abs(maxTextLeftMargin - minTextLeftMargin) <= marginBetweenText) {
            minTextLeftMargin = maxTextLeftMargin - marginBetweenText;
            if (minTextLeftMargin < leftBound) {
                minTextLeftMargin = leftBound;
            }
        }
        if (Math.abs(maxTextLeftMargin - minTextLeftMargin) <= marginBetweenText) {
            if (!lastMovedMin) {
                maxTextLeftMargin = minTextLeftMargin + marginBetweenText;
                if (maxTextLeftMargin > rightBound - marginBetweenText / 2f) {
                    maxTextLeftMargin = rightBound - marginBetweenText / 2f;
                    minTextLeftMargin = maxTextLeftMargin - marginBetweenText;
                }
            } else {
                minTextLeftMargin = maxTextLeftMargin - marginBetweenText;
                if (minTextLeftMargin < leftBound + marginBetweenText / 2f) {
                    minTextLeftMargin = leftBound + marginBetweenText / 2f;
                    maxTextLeftMargin = minTextLeftMargin + marginBetweenText;
                }
            }
        }

        // The paint is shared, so text size and color must be set again right before drawing.
        paint.setTextSize(selectedTextSize);
        paint.setColor(labelColor);
        canvas.drawText(minText, minTextLeftMargin, allTextLabelY, paint);
        paint.setColor(labelColor);
        canvas.drawText(maxText, maxTextLeftMargin, allTextLabelY, paint);
    }

    private int getMaxTextLength() {
        // Measures the text of maxValue and leaves its bounds in maxTextBounds as a side effect.
        measureSelectedLabel(String.valueOf(maxValue), maxTextBounds);
        return maxTextBounds.width();
    }

    private int getMinTextLength() {
        // Likewise overwrites minTextBounds with the bounds of minValue's text.
        measureSelectedLabel(String.valueOf(minValue), minTextBounds);
        return minTextBounds.width();
    }

    private void drawTickMarks(Canvas canvas) {
        // Walks every integer value from minValue to maxValue, moving tickX by tickStep per value
        // even when nothing is drawn.
        if (!showTicks) return;

        float tickX = leftBound;
        // Example: tickInterval 20 gives mediumInterval 2; with a 400 px track over 0..100,
        // tickStep = 400 / (100 / 2) / 2 = 4 px per value.
        int mediumInterval = Math.max(tickInterval / 10, 1);
        float tickStep = (float) trackLength / ((maxValue - minValue) / mediumInterval) / mediumInterval;

        boolean lastLabel = false;
        // Record whether an endpoint already got a label in the major branch, so the endpoint pass
        // below does not draw it twice.
        boolean minLabel = false;
        for (int i = minValue; i <= maxValue; i++) {
            float tickTopY;
            // With tickInterval 20: multiples of 20 get major ticks (3× length plus a label),
            // multiples of 10 get medium ticks (2×), and other multiples of mediumInterval get
            // minor ticks.
            if (i % tickInterval == 0) {
                // large tick
                tickTopY = trackY + thumbStart.getHeight() / 2f + tickOffset;
                float tickBottomY = tickTopY + tickLength * 3;

                paint.setColor(tickLabelColor);
                paint.setTextSize(tickLabelSize);
                measureTickLabel(String.valueOf(i), tickTextBounds);
                canvas.drawText(String.valueOf(i),
                        tickX - tickTextBounds.width() / 2f, tickBottomY + tickTextBounds.height() + labelMargin, paint);
                if (i == minValue) minLabel = true;
                if (i == maxValue) lastLabel = true;

                paint.setStrokeWidth(majorTickWidth);
                paint.setColor(tickColor);
                canvas.drawLine(tickX, tickTopY, tickX, tickBottomY, paint);
            } else if (i % (tickInterval / 2) == 0) {
                // medium tick
                tickTopY = trackY + thumbStart.getHeight() / 2f + tickOffset;
                float tickBottomY = tickTopY + tickLength * 2;

                paint.setStrokeWidth(mediumTickWidth);
                paint.setColor(tickColor);
                canvas.drawLine(tickX, tickTopY, tickX, tickBottomY, paint);
            } else {
                // small tick
                tickTopY = trackY + thumbStart.getHeight() / 2f + tickOffset;
                float tickBottomY = tickTopY + tickLength;

                paint.setStrokeWidth(minorTickWidth);

                if (i % mediumInterval == 0) {
                    paint.setColor(tickColor);
                    canvas.drawLine(tickX, tickTopY, tickX, tickBottomY, paint);
                }
            }

            // An endpoint that is not on a major tick still gets a label, at the same height as
            // the major-tick labels.
            if ((i == maxValue && !lastLabel) || (i == minValue && !minLabel)) {
                paint.setColor(tickLabelColor);
                paint.setTextSize(tickLabelSize);
                measureTickLabel(String.valueOf(i), tickTextBounds);

                float xlabel = tickX - tickTextBounds.width() / 2f;

                // right side
                if (i == maxValue && i % tickInterval == 1) {
                    xlabel = tickX + labelPadding;
                }

                // left side
                if (i == minValue && i % tickInterval == tickInterval - 1) {
                    xlabel = tickX - tickTextBounds.width() / 2f - labelPadding;
                }

                canvas.drawText(String.valueOf(i),
                        xlabel, tickTopY + tickLength
                                * 3 + tickTextBounds.height() + labelMargin, paint);
            }
            tickX += tickStep;
        }
    }


    /**
     * Set by ACTION_MOVE; drawSelectedLabels uses it to decide which label yields when labels
     * collide.
     */
    private boolean lastMovedMin = false;

    private void setSelectedMax(int value) {
        // Inverse of getSelectedMax. Example: value 50, minValue 0, valuePerPixel 0.25, leftBound
        // 20 gives x = 220. The value is not clamped to the range.
        maxThumbX = Math.round((value - minValue) / valuePerPixel + leftBound);
        notifyMaxChanged();
    }

    private void setSelectedMin(int value) {
        // Same mapping for the min thumb. onMeasure re-applies initialMin, so values set before
        // layout are re-placed once valuePerPixel exists.
        minThumbX = Math.round((value - minValue) / valuePerPixel + leftBound);
        notifyMinChanged();
    }

    private void drawThumbs(Canvas canvas) {
        // A 3 dp dot in activeColor marks each thumb's exact position under its bitmap.
        paint.setColor(activeColor);
        canvas.drawCircle(minThumbX, trackY, DensityUtil.dp2px(3.0f), paint);
        canvas.drawCircle(maxThumbX, trackY, DensityUtil.dp2px(3.0f), paint);

        if (dragging) {
            if (minOnTop) {
                // The vertical offset uses the bitmap width, so the bitmaps are centered on trackY
                // only when they are square.
                canvas.drawBitmap(thumbEnd, minThumbX - thumbEnd.getWidth() / 2f, trackY - thumbEnd.getWidth() / 2f, paint);
                canvas.drawBitmap(thumbStart, maxThumbX - thumbStart.getWidth() / 2f, trackY - thumbStart.getWidth() / 2f, paint);
            } else {
                canvas.drawBitmap(thumbStart, minThumbX - thumbStart.getWidth() / 2f, trackY - thumbStart.getWidth() / 2f, paint);
                canvas.drawBitmap(thumbEnd, maxThumbX - thumbEnd.getWidth() / 2f, trackY - thumbEnd.getWidth() / 2f, paint);
            }
        } else {
            canvas.drawBitmap(thumbStart, maxThumbX - thumbStart.getWidth() / 2f, trackY - thumbStart.getWidth() / 2f, paint);
            canvas.drawBitmap(thumbStart, minThumbX - thumbStart.getWidth() / 2f, trackY - thumbStart.getWidth() / 2f, paint);
        }
    }

    // initAttributes
    public void initAttributes(Context context, AttributeSet attrs, int defStyles) {
        // Rewrites the static touchSlop and labelPadding for all instances.
        touchSlop = DensityUtil.dp2px(20.0f);
        labelPadding = DensityUtil.dp2px(2.0f);

        int defaultColor = Color.parseColor("#780DF2");
        int defaultColor1 = Color.parseColor("#F2ECF8");

        //obtainStyledAttributes
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XRangeSlider, defStyles, 0);
        verticalPadding = ta.getDimensionPixelSize(23, DensityUtil.dp2px(10.0f));
        activeColor = ta.getColor(1, defaultColor);
        trackColor = ta.getColor(12, defaultColor1);

        // getDimensionPixelSize returns whole pixels, which are stored in float fields.
        selectedThickness = ta.getDimensionPixelSize(2, DensityUtil.dp2px(5.0f));
        trackThickness = ta.getDimensionPixelSize(13, DensityUtil.dp2px(5.0f));

        // Defaults come from the field initializers (0 and 100); rangeSpan is derived from these
        // at the end.
        minValue = ta.getInt(8, minValue);
        maxValue = ta.getInt(7, maxValue);

        thumbStart = BitmapFactory.decodeResource(getResources(), ta.getResourceId(21, R.drawable.ic_hd));
        thumbEnd = BitmapFactory.decodeResource(getResources(), ta.getResourceId(22, R.drawable.ic_hd));

        showEndCaps = ta.getBoolean(4, true);
        showLockIcon = ta.getBoolean(5, false);

        boolean autoColorLock = ta.getBoolean(3, true);

        // label
        labelColor = ta.getColor(10, defaultColor);
        selectedTextSize = ta.getDimensionPixelSize(11, DensityUtil.dp2px(12.0f));
        thumbMargin = ta.getDimensionPixelSize(9, DensityUtil.dp2px(2.0f));

        // With auto coloring, labels turn white when lock icons are shown, because the labels are
        // drawn over the icons.
        if (autoColorLock) {
            if (showLockIcon) {
                labelColor = Color.WHITE;
            }
            Bitmap src = BitmapFactory.decodeResource(getResources(), ta.getResourceId(0, R.drawable.lock));
            if (src != null) {
                // A mutable ARGB_8888 copy is needed to draw into; SRC_IN fills the icon with
                // activeColor while keeping its alpha shape.
                lockBitmap = src.copy(Bitmap.Config.ARGB_8888, true);
                Canvas canvas = new Canvas(lockBitmap);
                canvas.drawColor(activeColor, PorterDuff.Mode.SRC_IN);
            }
        } else {
            lockBitmap = BitmapFactory.decodeResource(getResources(), ta.getResourceId(0, R.drawable.lock));
        }


        // axis
        showTicks = ta.getBoolean(6, false);
        tickColor = ta.getColor(14, defaultColor1);

        tickLabelColor = ta.getColor(18, defaultColor1);
        tickLabelSize = ta.getDimensionPixelSize(20, DensityUtil.dp2px(12.0f));

        tickOffset = ta.getDimensionPixelSize(17, DensityUtil.dp2px(4.0f));
        tickLength = ta.getDimensionPixelSize(15, DensityUtil.dp2px(4.0f));
        labelMargin = ta.getDimensionPixelSize(19, DensityUtil.dp2px(4.0f));
        // Default interval 20; drawTickMarks needs it to be at least 2.
        tickInterval = ta.getInt(16, 20);

        // Recycled only after every attribute has been read.
        ta.recycle();

        rangeSpan = maxValue - minValue;
    }

    public int getMax() {
        return maxValue;
    }

    public int getMin() {
        return minValue;
    }


    public int getSelectedMax() {
        // Example: maxThumbX 220, leftBound 20, valuePerPixel 0.25 gives round(200 × 0.25 + 0) =
        // 50.
        return Math.round((maxThumbX - leftBound) * valuePerPixel + minValue);
    }

    public int getSelectedMin() {
        return Math.round((minThumbX - leftBound) * valuePerPixel + minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters: thumbs are painted last so they sit above the track, segment, labels and
        // ticks.
        drawTrack(canvas);
        drawSelectedRange(canvas);
        drawSelectedLabels(canvas);
        drawTickMarks(canvas);//tick marks
        drawThumbs(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height; // the height this view SHOULD return

        measureSelectedLabel(String.valueOf(minValue), minTextBounds);
        measureSelectedLabel(String.valueOf(maxValue), maxTextBounds);

        // Height is built upward from the track: thumb bitmap plus margin plus icon or text, then
        // the tick area.
        if (showLockIcon) {
            // 包含锁图标
            height = (int) (thumbStart.getHeight() + thumbMargin) + lockBitmap.getHeight();
        } else {
            // 包含文本高度
            height = (int) (thumbStart.getHeight() + thumbMargin + minTextBounds.height());
        }
        // Ticks need offset, major tick length, label margin and label height below the thumb.
        int ticksHeight = (int) (tickOffset + tickLength * 3 + labelMargin + tickTextBounds.height());
        if (showTicks) {
            measureTickLabel(String.valueOf(minValue), tickTextBounds);
            height += ticksHeight;
        }

        // the width reserved for the widest thumb or label
        int horizontalLength;

        if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(widthSize, widthSize);
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            // Example: an exact height of 200 with padding 10 gives 180, then 190 after the line
            // below, and 200 is reported at the end.
            height = heightSize - verticalPadding * 2;
        }

        // add vertical padding
        height += verticalPadding;

        if (showLockIcon) {
            // Half of this width is reserved at each end so an end thumb or icon is not clipped.
            horizontalLength = lockBitmap.getWidth();
        } else {
            horizontalLength = Math.max(thumbStart.getWidth(), maxTextBounds.width());
        }

        // track length is the view width minus the largest thumb
        trackLength = widthSize - horizontalLength;

        // the track sits half a thumb above the bottom, or above the tick area
        trackY = showTicks ? height - ticksHeight - thumbStart.getHeight() / 2 :
                height - thumbStart.getHeight() / 2;

        leftBound = horizontalLength / 2;
        rightBound = leftBound + trackLength;

        // map pixels to values based on track length and value range
        updateScale();

        // set the selected values
        if (needsInitialSelection) {
            // Repeated on each measure until the first touch, so new bounds or a new range
            // re-place the thumbs.
            setSelectedMin((initialMin == -1) ? minValue : initialMin);
            setSelectedMax((initialMax == -1) ? maxValue : initialMax);
        }

        setMeasuredDimension(widthSize, height + verticalPadding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Disabled sliders return false so the gesture is not consumed.
        if (!isEnabled()) {
            return false;
        }

        // After any touch, later layouts keep the current pixel positions instead of re-placing
        // the thumbs.
        this.needsInitialSelection = false;

        int pointerIndex = ev.getActionIndex(); //the index of the pointer for this event

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: //first finger down only
                this.setDragging(true);
                // The thumb grabbed last is tried first, so when both thumbs overlap the same one
                // keeps winning; a miss falls back to dragPointer.
                if (this.minOnTop) {
                    if (!this.grabMinPointer(pointerIndex, ev)) {
                        if (!this.grabMaxPointer(pointerIndex, ev)) {
                            this.dragPointer(pointerIndex, ev);
                        }
                    }
                } else {
                    if (!this.grabMaxPointer(pointerIndex, ev)) {
                        if (!this.grabMinPointer(pointerIndex, ev)) {
                            this.dragPointer(pointerIndex, ev);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN: //second and subsequent finger down
                this.setDragging(true);
                //grab or drag a thumb for every pointer
                for (int p = 0; p < ev.getPointerCount(); p++) {
                    if (this.minOnTop) {
                        if (!this.grabMinPointer(p, ev)) {
                            if (!this.grabMaxPointer(p, ev)) {
                                this.dragPointer(p, ev);
                            }
                        }
                    } else {
                        if (!this.grabMaxPointer(p, ev)) {
                            if (!this.grabMinPointer(p, ev)) {
                                this.dragPointer(p, ev);
                            }
                        }
                    }
                }

                break;
            case MotionEvent.ACTION_MOVE:
                this.setDragging(true);
                //drag any grabbed thumbs
                for (int p = 0; p < ev.getPointerCount(); p++) {
                    //handle passing by effect (stacking order)
                    if (this.minPointers.contains(ev.getPointerId(p))) {
                        // Pushing past the other thumb carries it along. Example: max at 200 and
                        // min dragged to 230 moves both to 230, which keeps min ≤ max.
                        int position = clamp((int) ev.getX(p), leftBound, rightBound);
                        // handle switching from min to max
                        if (position >= this.maxThumbX) {
                            this.maxThumbX = position;
                            this.notifyMaxChanged();
                        }
                        this.minThumbX = position;
                        this.notifyMinChanged();
                        lastMovedMin = true;
                    }
                    if (this.maxPointers.contains(ev.getPointerId(p))) {
                        int position = clamp((int) ev.getX(p), leftBound, rightBound);
                        // handle switching from max to min
                        if (position <= this.minThumbX) {
                            this.minThumbX = position;
                            this.notifyMinChanged();
                        }
                        this.maxThumbX = position;
                        this.notifyMaxChanged();
                        lastMovedMin = false;
                    }
                }
                this.invalidate();
                break;
            case MotionEvent.ACTION_UP: //final finger up
                // The drag flag is cleared on any pointer up, even with fingers left, until the
                // next ACTION_MOVE sets it again.
                this.setDragging(false);
                //release pointer that went up
                minPointers.remove(ev.getPointerId(pointerIndex));
                maxPointers.remove(ev.getPointerId(pointerIndex));
                this.invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.setDragging(false);
                //release pointer that went up
                minPointers.remove(ev.getPointerId(pointerIndex));
                maxPointers.remove(ev.getPointerId(pointerIndex));
                this.invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                this.setDragging(false);
                //release all thumbs
                minPointers.clear();
                maxPointers.clear();
                this.invalidate();
                break;
            default:
                break;
        }

        // The whole gesture is consumed whenever the slider is enabled.
        return true;
    }

    public void setMax(int max) {
        maxValue = max;
        rangeSpan = maxValue - minValue;
        // The relayout runs onMeasure, which rescales; thumbs move there only before the first
        // touch.
        requestLayout();
    }

    public void setMin(int min) {
        minValue = min;
        rangeSpan = maxValue - minValue;
        requestLayout();
    }

    public void setOnRangeSliderListener(OnRangeSliderListener listener) {
        this.onRangeSliderListener = listener;
    }

    public XRangeSlider(Context context) {
        this(context, null);
    }

    public XRangeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRangeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes must be read before the first measure, which needs the bitmaps and sizes.
        initAttributes(context, attrs, defStyle);
    }

    private void notifyMinChanged() {
        if (this.onRangeSliderListener != null) {
            // The listener gets the derived value, not pixels, and may be called with an unchanged
            // value, for example on each onMeasure before the first touch.
            this.onRangeSliderListener.onMinChanged(this, getSelectedMin());
        }
    }

    private boolean isTouchingMin(int pointerIndex, MotionEvent event) {
        // Hit test is a square of 2 × touchSlop centered on (minThumbX, trackY), with strict
        // bounds.
        return event.getX(pointerIndex) > minThumbX - touchSlop &&
                event.getX(pointerIndex) < minThumbX + touchSlop &&
                event.getY(pointerIndex) > trackY - touchSlop &&
                event.getY(pointerIndex) < trackY + touchSlop;
    }

    private void dragPointer(int pointerIndex, MotionEvent event) {
        // A touch off both thumbs jumps max if it is right of max, or min if it is left of min;
        // touches between the thumbs or outside the bounds do nothing.
        if (event.getX(pointerIndex) > maxThumbX && event.getX(pointerIndex) <= rightBound) {
            // drag max
            maxThumbX = (int) (event.getX(pointerIndex));
            this.invalidate();
            this.notifyMaxChanged();
        } else if (event.getX(pointerIndex) < minThumbX && event.getX(pointerIndex) >= leftBound) {
            // drag min
            minThumbX = (int) (event.getX(pointerIndex));
            this.invalidate();
            this.notifyMinChanged();
        }
    }

    private boolean grabMinPointer(int pointerIndex, MotionEvent event) {
        if (this.isTouchingMin(pointerIndex, event)) {
            // grab min thumb
            this.minOnTop = true;
            minPointers.add(event.getPointerId(pointerIndex));
            return true;
        }
        return false;
    }

    private boolean grabMaxPointer(int pointerIndex, MotionEvent event) {
        if (this.isTouchingMax(pointerIndex, event)) {
            // grab max thumb
            this.minOnTop = false;
            maxPointers.add(event.getPointerId(pointerIndex));
            return true;
        }
        return false;
    }

    private boolean minOnTop;

    private void measureSelectedLabel(String text, Rect rect) {
        // Changes the shared paint's text size as a side effect.
        paint.setTextSize(selectedTextSize);
        paint.getTextBounds(text, 0, text.length(), rect);
    }

    private void measureTickLabel(String text, Rect rect) {
        paint.setTextSize(tickLabelSize);
        paint.getTextBounds(text, 0, text.length(), rect);
    }

    private void notifyMaxChanged() {
        if (this.onRangeSliderListener != null) {
            this.onRangeSliderListener.onMaxChanged(this, getSelectedMax());
        }
    }

    private boolean isTouchingMax(int pointerIndex, MotionEvent event) {
        return event.getX(pointerIndex) > maxThumbX - touchSlop &&
                event.getX(pointerIndex) < maxThumbX + touchSlop &&
                event.getY(pointerIndex) > trackY - touchSlop &&
                event.getY(pointerIndex) < trackY + touchSlop;
    }

    private void updateScale() {
        // Must run after trackLength is set; setSelectedMin/Max and getSelected* all depend on it.
        valuePerPixel = (float) rangeSpan / (float) (trackLength);
    }

    private void setDragging(boolean dragging) {
        this.dragging = dragging;

        //prevent scroll views from hijacking touchscreen events when the slider is being dragged
        ViewParent p = getParent();
        if (p != null) {
            // Called on every ACTION_MOVE, so the request is asserted again throughout a drag.
            p.requestDisallowInterceptTouchEvent(this.dragging);
        }
    }

    public void setSelectedRange(int min, int max) {
        // Stored as the initial values so onMeasure re-applies them until the first touch; the
        // listener is notified for each thumb.
        this.initialMin = min;
        this.initialMax = max;
        this.setSelectedMin(min);
        this.setSelectedMax(max);
        this.invalidate();
    }

    public void resetSelection() {
        // Snapping to the bounds selects the full range, giving minValue and maxValue again after
        // rounding.
        this.minThumbX = this.leftBound;
        this.maxThumbX = this.rightBound;
        if (onRangeSliderListener != null) {
            onRangeSliderListener.onMinChanged(this, getSelectedMin());
            onRangeSliderListener.onMaxChanged(this, getSelectedMax());
        }
        this.invalidate();
    }

    private <T extends Number> T clamp(@NonNull final T value, @NonNull final T min, @NonNull final T max) {
        // Compares as doubles and returns one of the given objects; in ACTION_MOVE an int is boxed
        // in and unboxed out.
        if (value.doubleValue() > max.doubleValue()) {
            return max;
        }
        if (value.doubleValue() < min.doubleValue()) {
            return min;
        }
        return value;
    }

    public interface OnRangeSliderListener {
        /**
         * Called for each thumb movement, including pushes of the other thumb and placement during
         * onMeasure.
         */
        void onMinChanged(XRangeSlider slider, int min);

        void onMaxChanged(XRangeSlider slider, int max);
    }

}
