package com.raldaro.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可展开/收起的文字: 超过 {@link #COLLAPSED_LINES} 行时折叠, 末尾显示"展开", 展开后显示"收起".
 */
public class ExpandTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String OPEN_SUFFIX = " 展开";
    private static final String CLOSE_SUFFIX = " 收起";

    private String originalText = "";
    private boolean expanded = false;
    private int openSuffixColor = Color.parseColor("#FF5F9EFF");
    private int closeSuffixColor = Color.parseColor("#FF5F9EFF");

    public ExpandTextView(Context context) {
        super(context);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOriginalText(String text) {
        originalText = text == null ? "" : text;
        expanded = false;
        updateText();
    }

    /** "收起"的颜色 */
    public void setCloseSuffixColor(int color) {
        closeSuffixColor = color;
        updateText();
    }

    /** "展开"的颜色 */
    public void setOpenSuffixColor(int color) {
        openSuffixColor = color;
        updateText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(this::updateText);
        }
    }

    private void updateText() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(originalText);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(originalText, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= COLLAPSED_LINES) {
            setText(originalText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (expanded) {
            builder.append(originalText);
            appendSuffix(builder, CLOSE_SUFFIX, closeSuffixColor);
        } else {
            int end = layout.getLineEnd(COLLAPSED_LINES - 1);
            float suffixWidth = paint.measureText(ELLIPSIS + OPEN_SUFFIX);
            int lineStart = layout.getLineStart(COLLAPSED_LINES - 1);
            while (end > lineStart
                    && paint.measureText(originalText, lineStart, end) + suffixWidth > width) {
                end--;
            }
            String shown = originalText.substring(0, end);
            if (shown.endsWith("\n")) {
                shown = shown.substring(0, shown.length() - 1);
            }
            builder.append(shown).append(ELLIPSIS);
            appendSuffix(builder, OPEN_SUFFIX, openSuffixColor);
        }
        setText(builder);
    }

    private void appendSuffix(SpannableStringBuilder builder, String suffix, int color) {
        int start = builder.length();
        builder.append(suffix);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                updateText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
