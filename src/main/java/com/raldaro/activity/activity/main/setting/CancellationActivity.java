/*
 * Cancellation warning screen. In each of two layout texts it colours the warning sentence red,
 * and on API 28 and above also makes it bold. The back icon and the close view both finish the
 * screen, and the apply view opens the logout-reason screen.
 */
package com.raldaro.activity.activity.main.setting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.widget.TitleBar;

import app.route.params.RouteParams;

// 注销
@Route(path = "/RouterPathConstants/CancellationActivity")
public class CancellationActivity extends BaseActivity {

    @BindView(R.id.tag1)
    TextView tag1;
    @BindView(R.id.tag2)
    TextView tag2;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation;
    }

    /**
     * These must match text in the layout strings; each span is located by searching for them.
     */
    private static final String balanceNotice = "您的账户余额等所有资产会被清空，无法找回";
    private static final String membershipNotice = "您未到期的会员权益会被清除无法使用";

    @Override
    protected void initData() {
        super.initData();
        // The cast needs the layout text to be a plain String; styled text would fail the cast.
        String s1 = (String) tag1.getText();
        SpannableStringBuilder builder01 = new SpannableStringBuilder(s1);
        // indexOf returns -1 when the notice is absent, and setSpan rejects a negative start.
        int startIndex1 = s1.indexOf(balanceNotice);
        // The span runs from the notice to the end of the whole text; for a text "A" + notice,
        // everything after "A" turns red.
        builder01.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E5E")), startIndex1, s1.length(), 0);
        // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices get the
        // colour without bold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan typefaceSpan = new TypefaceSpan(Typeface.DEFAULT_BOLD);
            builder01.setSpan(typefaceSpan, startIndex1, s1.length(), 0);
        }
        tag1.setText(builder01);
        // Same treatment as tag1, using the membership notice.
        String s2 = (String) tag2.getText();
        SpannableStringBuilder builder02 = new SpannableStringBuilder(s2);
        int startIndex2 = s2.indexOf(membershipNotice);
        builder02.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5E5E")), startIndex2, s2.length(), 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TypefaceSpan typefaceSpan = new TypefaceSpan(Typeface.DEFAULT_BOLD);
            builder02.setSpan(typefaceSpan, startIndex2, s2.length(), 0);
        }
        tag2.setText(builder02);
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
    }

    @OnClick({R.id.close_back})
    public void onClick() {
        finish();
    }

    @OnClick({R.id.apply_view})
    void submit() {
        // Opens the logout-reason screen; this screen stays on the back stack.
        Router.navigate(new RouteParams("/RouterPathConstants/LogOutReasonActivity"));
    }

}
