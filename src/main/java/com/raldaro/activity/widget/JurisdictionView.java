/*
 * Compound row with a title from an XML attribute, an optional subtitle with clickable spans, and
 * a status label. Tapping the arrow or the label opens the system app-details settings screen for
 * the package com.raldaro.activity. Every constructor goes through init, which inflates the row
 * layout into this view and then binds the annotated fields with ButterKnife, so the fields can be
 * used only after init. setOpened changes the label text and stores the opened flag and mode.
 */
package com.raldaro.activity.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaro.activity.R;

public class JurisdictionView extends LinearLayout {
    @BindView(R.id.right_arrow)
    ImageView rightArrow;
    @BindView(R.id.open_view)
    TextView openView;
    @BindView(R.id.subname)
    TextView subname;
    @BindView(R.id.titleName)
    TextView titleName;
    private boolean opened;
    private int mode;

    public JurisdictionView(Context context) {
        super(context);
        init(context,null, 0, 0);
    }

    public JurisdictionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs, 0, 0);
    }

    public JurisdictionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs, defStyleAttr, 0);
    }

    public JurisdictionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context,attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflating with this as the root attaches the layout's children directly, and it must
        // happen before bind so the bound ids exist.
        LayoutInflater.from(context).inflate(R.layout.layout_item_jurisdiction, this);
        ButterKnife.bind(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.JurisdictionView, defStyleAttr, defStyleRes);

        // Index 0 of the styleable array is used as the title; if the attribute is unset,
        // getString returns null and the title shows empty text.
        String text = ta.getString(0);
        titleName.setText(text);
    }

    @OnClick({R.id.right_arrow, R.id.open_view})
    void open(){
        Intent intent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK is needed because getContext() need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//根据包名跳转到系统自带的应用程序信息界面
        // Builds the URI package:com.raldaro.activity from a fixed package name rather than one
        // read from the context.
        intent.setData(Uri.fromParts("package", "com.raldaro.activity", null));//跳转到应用程序界面
        getContext().startActivity(intent);
    }

    public void setSubname(SpannableStringBuilder spannableStringBuilder){
        subname.setText(spannableStringBuilder);
        // LinkMovementMethod makes ClickableSpans in the text respond to taps.
        subname.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOpened(boolean opened,int mode) {
        this.opened = opened;
        // Shows one of two fixed labels, chosen by opened.
        openView.setText(opened?"已开启":"去设置");
        this.mode = mode;
    }
}
