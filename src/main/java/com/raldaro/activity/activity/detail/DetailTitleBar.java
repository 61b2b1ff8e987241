/*
 * Detail-page title bar with back, share and more buttons plus an optional centered title. After
 * inflation, the ButterKnife binding attaches debounced listeners that call clickBack, clickShare
 * and clickMore. Back and share go straight to the registered TitleBarListener, while more opens a
 * popup with report and block rows whose clicks also reach the listener and then close the popup.
 * configure, setBlack and setCallback must be called before the popup opens for its height, block
 * label and actions to reflect them.
 */
package com.raldaro.activity.activity.detail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util.DensityUtil;

import com.raldaro.activity.R;
import com.raldaro.activity.widget.SafePopupWindow;

public class DetailTitleBar extends FrameLayout {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.more)
    ImageView more;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.center_text_view)
    TextView centerView;
    /**
     * black picks the block row's label and icon; blackVisible decides whether that row and its
     * divider show, and the popup height.
     */
    private boolean black;
    private boolean blackVisible = true;
    private TitleBarListener listener;
    /**
     * Holds the most recently shown popup so dismissPopup can close it from the row click
     * handlers.
     */
    private SafePopupWindow reportPopup;

    public DetailTitleBar(Context context) {
        this(context, null);
    }

    public DetailTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DetailTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater.from(context).inflate(R.layout.detail_title_bar, this);
        // bind(this) finds DetailTitleBar_ViewBinding, which also wires the three click listeners.
        ButterKnife.bind(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void configure(int leftIcon, int rightIcon, int moreIcon, String centerText) {
        configure(leftIcon, rightIcon, moreIcon, centerText, true);
    }

    public void configure(int leftIcon, int rightIcon, int moreIcon, String centerText, boolean blackVisible) {
        back.setImageResource(leftIcon);
        share.setImageResource(rightIcon);
        // A zero resource id means no more button; the button is hidden and keeps its old image.
        if (moreIcon == 0) {
            more.setVisibility(GONE);
        } else {
            more.setVisibility(VISIBLE);
            more.setImageResource(moreIcon);
        }
        // Empty or null text hides the centered title; the background is transparent in both
        // branches.
        if (TextUtils.isEmpty(centerText)) {
            centerView.setVisibility(GONE);
            setBackgroundResource(R.color.transparent);
        } else {
            centerView.setVisibility(VISIBLE);
            centerView.setText(centerText);
            setBackgroundResource(R.color.transparent);
        }
        this.blackVisible = blackVisible;
    }

    public void hideMore() {
        more.setVisibility(GONE);
    }

    @OnClick(R.id.back)
    void clickBack() {
        // Without a listener set, back and share clicks do nothing.
        if (listener != null) {
            listener.back();
        }
    }

    @OnClick(R.id.more)
    void clickMore(View hostView) {
        showMorePopup(hostView);
    }

    @OnClick(R.id.share)
    void clickShare() {
        if (listener != null) {
            listener.onShare();
        }
    }

    private void showMorePopup(View view) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.user_detail_report, null);
        // Each press builds a new popup 119dp wide, 110dp tall with the block row or 65dp without
        // it.
        reportPopup = new SafePopupWindow(contentView, DensityUtil.dp2px(119f), DensityUtil.dp2px(blackVisible ? 110f : 65f), false);
        int popupWidth = DensityUtil.dp2px(119f);
        int[] pos = new int[2];
        view.getLocationOnScreen(pos);
        int popupHeight = view.getHeight();
        int width = view.getWidth();
        reportPopup.setOutsideTouchable(true);
        //弹窗显示在按钮下方，右边缘与按钮右边缘对齐
        reportPopup.showAtLocation(view, Gravity.NO_GRAVITY, pos[0] - popupWidth + width, pos[1] + popupHeight);
        View report = contentView.findViewById(R.id.report);
        View blackView = contentView.findViewById(R.id.black);
        View divider = contentView.findViewById(R.id.divider);
        blackView.setVisibility(blackVisible ? VISIBLE : GONE);
        divider.setVisibility(blackVisible ? VISIBLE : GONE);
        TextView contentBlack = contentView.findViewById(R.id.contentBlack);
        ImageView icon = contentView.findViewById(R.id.iconBlack);
        // The block label and icon follow the flag from setBlack as it stood when the popup
        // opened.
        contentBlack.setText(black ? "取消拉黑" : "拉黑");
        icon.setImageResource(black ? R.drawable.ic_profile_unblack : R.drawable.ic_profile_black);
        report.setOnClickListener(v -> {
            if (listener != null) {
                listener.onReport();
            }
            dismissPopup();
        });
        blackView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBlock();
            }
            dismissPopup();
        });
    }

    private void dismissPopup() {
        try {
            if (reportPopup != null) {
                // Dismiss errors are caught and printed so a failed close does not propagate into
                // the click handler.
                reportPopup.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setBlack(boolean black) {
        this.black = black;
    }

    public void setCallback(TitleBarListener listener) {
        this.listener = listener;
    }

    public interface TitleBarListener {
        void onReport();

        void onBlock();

        void back();

        void onShare();
    }
}
