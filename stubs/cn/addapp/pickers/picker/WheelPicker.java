// Stand-in for the addapp pickers' cn.addapp.pickers.picker.WheelPicker (with what Duta uses of its bases BaseDialog and
// ConfirmDialog; not served by any registry): only the members Duta calls. A bottom dialog with a header (cancel, title,
// submit) above the wheels that a subclass makes; the wheels are android.widget.NumberPicker.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    protected static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    protected final Activity activity;
    protected int textSize = 16;
    protected int offset = 2;
    protected boolean canLoop = true;
    protected boolean wheelModeEnable = false;
    protected boolean weightEnable = false;
    protected boolean topLineVisible = true;
    protected boolean halfScreen = false;
    protected boolean fillScreen = false;
    protected CharSequence titleText = "";
    protected int titleTextColor = Color.BLACK;
    protected int titleTextSize = 0;
    protected int cancelTextColor = Color.BLACK;
    protected int submitTextColor = Color.BLACK;
    private Dialog dialog;
    private TextView titleView;
    private View contentView;

    public WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only stored: nothing here reads textSize, so the NumberPicker wheels keep their default text
     * size, while the library's setTextSize sizes its wheel text.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** 1 shows 3 rows, 2 shows 5, 3 shows 7. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean wheelModeEnable) {
        this.wheelModeEnable = wheelModeEnable;
    }

    public void setWeightEnable(boolean weightEnable) {
        this.weightEnable = weightEnable;
    }

    public void setTopLineVisible(boolean topLineVisible) {
        this.topLineVisible = topLineVisible;
    }

    public void setHalfScreen(boolean halfScreen) {
        this.halfScreen = halfScreen;
    }

    public void setFillScreen(boolean fillScreen) {
        this.fillScreen = fillScreen;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (titleView != null) {
            titleView.setText(titleText);
        }
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        if (titleView != null) {
            titleView.setTextColor(titleTextColor);
        }
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    /** The header's title view; there is none before {@link #show()}. */
    public View getTitleView() {
        if (titleView == null) {
            throw new NullPointerException("please call show at first");
        }
        return titleView;
    }

    /** The picker's view (header and wheels) for a layout to hold, instead of a dialog. */
    public View getContentView() {
        if (contentView == null) {
            contentView = makeContentView();
        }
        return contentView;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void show() {
        if (dialog == null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(makeContentView());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                int height = fillScreen ? (int) (screenHeight * 0.85f) : halfScreen ? screenHeight / 2 : WRAP_CONTENT;
                window.setLayout(MATCH_PARENT, height);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected abstract View makeCenterView();

    protected abstract void onSubmit();

    protected void onCancel() {
    }

    private View makeContentView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        RelativeLayout header = new RelativeLayout(activity);
        header.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, dp(48)));
        TextView cancel = headerButton(android.R.string.cancel, cancelTextColor, RelativeLayout.ALIGN_PARENT_LEFT);
        cancel.setOnClickListener(v -> {
            dismiss();
            onCancel();
        });
        header.addView(cancel);
        titleView = new TextView(activity);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleView.setLayoutParams(titleParams);
        titleView.setText(titleText);
        titleView.setTextColor(titleTextColor);
        if (titleTextSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        }
        header.addView(titleView);
        TextView submit = headerButton(android.R.string.ok, submitTextColor, RelativeLayout.ALIGN_PARENT_RIGHT);
        submit.setOnClickListener(v -> {
            dismiss();
            onSubmit();
        });
        header.addView(submit);
        root.addView(header);

        if (topLineVisible) {
            View line = new View(activity);
            line.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 1));
            line.setBackgroundColor(0xFFDDDDDD);
            root.addView(line);
        }
        View center = makeCenterView();
        center.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        root.addView(center);
        return root;
    }

    private TextView headerButton(int textRes, int color, int alignRule) {
        TextView button = new TextView(activity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
        params.addRule(alignRule);
        button.setLayoutParams(params);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(15), 0, dp(15), 0);
        button.setText(textRes);
        button.setTextColor(color);
        return button;
    }

    /** A horizontal row holding the wheels. */
    protected LinearLayout makeWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** One wheel showing values, positioned at selected; it loops only when canLoop is set. */
    protected NumberPicker makeWheel(LinearLayout row, List<String> values, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setWheelValues(wheel, values, selected);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(40) * (2 * offset + 1), 1f);
        row.addView(wheel, params);
        return wheel;
    }

    protected void setWheelValues(NumberPicker wheel, List<String> values, int selected) {
        String[] shown = values.isEmpty() ? new String[]{""} : values.toArray(new String[0]);
        // The displayed values must never be shorter than the range while it changes
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(shown.length - 1);
        wheel.setDisplayedValues(shown);
        wheel.setValue(Math.max(0, Math.min(selected, shown.length - 1)));
        wheel.setWrapSelectorWheel(canLoop);
    }

    protected int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }
}
