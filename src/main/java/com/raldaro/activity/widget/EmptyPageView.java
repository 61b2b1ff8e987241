/*
 * An empty-state view that inflates its layout into itself and sets the tips text and a retry
 * button from an EMPTY_TYPE. It forwards onClick to an EmptyRetryCallback. The setters only store
 * values and return this for chaining. Nothing changes on screen until show() reads them, so
 * show() must run after the last setter. Custom texts win over the defaults for each type.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.raldaro.activity.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * 列表空页面: 按类型显示提示图, 提示语和重试按钮.
 */
public class EmptyPageView extends FrameLayout {

    ImageView ivCat;
    TextView tvTips;
    QMUIRoundButton btnRetry;
    LinearLayout ll_parent;

    /**
     * The default type shows the generic tips text and never a retry button.
     */
    private EMPTY_TYPE type = EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY;
    private EmptyRetryCallback retryCallback;
    private String emptyText;
    private String buttonText;

    public EmptyPageView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children here and returns this
        // view, which ButterKnife then binds.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.view_empty_page, this));
    }

    /**
     * 设置空页面类型和重试回调, 之后调用 {@link #show()} 生效.
     */
    public EmptyPageView setEmptyType(EMPTY_TYPE type, EmptyRetryCallback retryCallback) {
        this.type = type;
        this.retryCallback = retryCallback;
        return this;
    }

    public EmptyPageView setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    public EmptyPageView setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /**
     * 按当前类型刷新视图.
     */
    public EmptyPageView show() {
        tvTips.setText(TextUtils.isEmpty(emptyText) ? defaultTips(type) : emptyText);
        // The button needs both a callback and one of three types. EMPTY_WALLET and
        // EMTYPE_NOT_RESULT hide it even when a callback is set.
        boolean retry = retryCallback != null && (type == EMPTY_TYPE.EMPTY_NET_ERROR
                || type == EMPTY_TYPE.EMPTY_NOT_CONTENT || type == EMPTY_TYPE.EMPTY_DYNAMIC_EMPTY);
        // The label is set even when the button ends up hidden.
        btnRetry.setText(TextUtils.isEmpty(buttonText) ? defaultButtonText(type) : buttonText);
        btnRetry.setVisibility(retry ? View.VISIBLE : View.GONE);
        return this;
    }

    void onClick() {
        // Without a callback, a click does nothing.
        if (retryCallback != null) {
            retryCallback.onRetry();
        }
    }

    private static String defaultTips(EMPTY_TYPE type) {
        switch (type) {
            case EMPTY_NET_ERROR:
                return "网络不给力, 请检查网络后重试";
            case EMPTY_WALLET:
                return "暂无记录";
            case EMPTY_DYNAMIC_EMPTY:
                return "还没有动态";
            case EMTYPE_NOT_RESULT:
                return "没有找到相关结果";
            default:
                return "暂无内容";
        }
    }

    /**
     * Only EMPTY_DYNAMIC_EMPTY gets the publish label; every other type gets the reload label.
     */
    private static String defaultButtonText(EMPTY_TYPE type) {
        return type == EMPTY_TYPE.EMPTY_DYNAMIC_EMPTY ? "去发布" : "重新加载";
    }

    public enum EMPTY_TYPE {
        EMPTY_NOT_CONTENT_NOT_RETERY,
        EMPTY_NOT_CONTENT,
        EMPTY_NET_ERROR,
        EMPTY_WALLET,
        EMPTY_DYNAMIC_EMPTY,
        EMTYPE_NOT_RESULT
    }

    public interface EmptyRetryCallback {
        void onRetry();
    }
}
