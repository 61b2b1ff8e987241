/*
 * Shows text cut to collapsedMaxLines lines with an ellipsis and a tappable open suffix, or in
 * full with a close suffix, and animates its height when switching between the two.
 * setOriginalText resets to collapsed and calls updateText. updateText measures the text with a
 * StaticLayout at the content width and builds both collapsedText and fullText. It runs again
 * after either colour setter and after a width change. toggle flips the state, animates the layout
 * height and guards itself with isAnimating.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文字: 超过 {@link #collapsedMaxLines} 行时折叠, 末尾显示"展开"(ExpandToggleSpan), 展开后显示"收起"
 * (ExpandTextViewLinkSpan); 展开和收起时高度有动画 (ExpandTextViewExpandListener / ExpandTextViewCollapseAnimationListener).
 */
public class ExpandTextView extends AppCompatTextView {

    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    /**
     * These fields are package-private, so other classes in this package can reach them.
     */
    int collapsedMaxLines = 3;
    /** "展开"的颜色 */
    int expandTextColor = Color.parseColor("#FF5F9EFF");
    /** "收起"的颜色 */
    int linkColor = Color.parseColor("#FF5F9EFF");
    CharSequence collapsedText = "";
    CharSequence fullText = "";
    int collapsedHeight;
    int expandedHeight;
    boolean isAnimating;

    private String originalText = "";
    private boolean expanded = false;

    public ExpandTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new ExpandTextViewClickListener(this));
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(new ExpandTextViewClickListener(this));
    }

    public void setOriginalText(String text) {
        originalText = text == null ? "" : text;
        expanded = false;
        // No line cap is kept here, because collapsing is done by cutting the text rather than by
        // maxLines.
        setMaxLines(Integer.MAX_VALUE);
        updateText();
    }

    public void setCloseSuffixColor(int color) {
        linkColor = color;
        updateText();
    }

    public void setOpenSuffixColor(int color) {
        expandTextColor = color;
        updateText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw && !isAnimating) {
            // Only width changes matter, and not while animating. Posting defers the measuring
            // until after the current layout pass.
            post(this::updateText);
        }
    }

    private Layout layout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    private void updateText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the first layout the width is 0, so plain text is shown until onSizeChanged posts
        // a real measurement.
        if (width <= 0) {
            setText(originalText);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = layout(originalText, width);
        if (layout.getLineCount() <= collapsedMaxLines) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder full = new SpannableStringBuilder(originalText).append(CLOSE_SUFFIX);
        // The span covers just the close suffix.
        full.setSpan(new ExpandTextViewLinkSpan(this), originalText.length(), full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fullText = full;
        // This is the end of the last visible line, which is line index 2 when collapsedMaxLines
        // is 3.
        int end = layout.getLineEnd(collapsedMaxLines - 1);
        float suffixWidth = paint.measureText(ELLIPSIS + OPEN_SUFFIX);
        int lineStart = layout.getLineStart(collapsedMaxLines - 1);
        // Characters come off that line until it fits together with the suffix. With a width of
        // 600 and a suffix of 60, the line is cut to at most 540 px. Trimming never goes back past
        // the line's start.
        while (end > lineStart && paint.measureText(originalText, lineStart, end) + suffixWidth > width) {
            end--;
        }
        String shown = originalText.substring(0, end);
        // A trailing newline would push the ellipsis onto an extra line, so it is dropped.
        if (shown.endsWith("\n")) {
            shown = shown.substring(0, shown.length() - 1);
        }
        SpannableStringBuilder collapsed = new SpannableStringBuilder(shown).append(ELLIPSIS).append(OPEN_SUFFIX);
        // Only the open suffix is tappable, not the ellipsis.
        collapsed.setSpan(new ExpandToggleSpan(this), collapsed.length() - OPEN_SUFFIX.length(), collapsed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        collapsedText = collapsed;
        // Recomputing keeps the current state, so a view that is expanded when its width changes
        // stays expanded.
        setText(expanded ? fullText : collapsedText);
    }

    void toggleExpand() {
        toggle();
    }

    /** Expands or collapses the text, animating the height. */
    void toggle() {
        // While isAnimating is true, further toggles are ignored. It is set just below and blocks
        // width-driven updates too.
        if (isAnimating) {
            return;
        }
        isAnimating = true;
        expanded = !expanded;
        int from = getHeight();
        int to;
        if (expanded) {
            // The current height is kept as the target for the later collapse.
            collapsedHeight = from;
            // The expanded height is the full text's layout height plus the top and bottom
            // padding.
            expandedHeight = layout(fullText, getWidth() - getPaddingLeft() - getPaddingRight()).getHeight()
                    + getPaddingTop() + getPaddingBottom();
            to = expandedHeight;
        } else {
            to = collapsedHeight;
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float t, Transformation transformation) {
                // This is linear interpolation: going from 180 to 420, t = 0.5 gives 300.
                // requestLayout applies the height on each frame.
                getLayoutParams().height = (int) (from + (to - from) * t);
                requestLayout();
            }
        };
        animation.setDuration(200);
        // expanded has already flipped, so the listener is chosen by the new state.
        animation.setAnimationListener(expanded ? new ExpandTextViewExpandListener(this) : new ExpandTextViewCollapseAnimationListener(this));
        startAnimation(animation);
    }
}
