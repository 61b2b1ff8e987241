/*
 * Shows a policy text followed by a fixed hint sentence, with the policy title inside the hint
 * drawn as a tappable link. policyText and titleName arrive through intent extras under the keys
 * data and name. initData first sets a back button, then builds the styled text. If policyText is
 * empty the screen closes; otherwise it shows titleName as the title and the text with link
 * handling turned on.
 */
package com.raldaro.activity.activity.main.setting;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.widget.TitleBar;

import app.route.params.RouteParams;

@Route(path = "/RouterPathConstants/JurisdictionMoreActivity")
public class JurisdictionMoreActivity extends BaseActivity {
    private static final String policyTitle = "《示例隐私政策》",
            privacyHintText = "       您可以通过查看完整的《示例隐私政策》来了解更详细的隐私政策信息。";
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.content)
    TextView content;

    @Autowired(name = "data")
    String policyText;

    @Autowired(name = "name")
    String titleName;

    @Autowired(name = "from")
    String fromSource;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jurisdiction_more;
    }

    /**
     * A link span drawn with no underline and in a fixed color. Because onClick is overridden
     * without calling super, a tap opens the web route with this URL in nameParam rather than the
     * default view intent.
     */
    private static class PolicyUrlSpan extends URLSpan {
        public PolicyUrlSpan(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#25AAED"));
        }

        @Override
        public void onClick(View widget) {
            RouteParams routeParams = new RouteParams("/RouterPathConstants/WebActivity");
            routeParams.nameParam = getURL();
            Router.navigate(routeParams);
        }
    }

    /**
     * Returns null when policyText is null or empty, which initData takes as the signal to close
     * the screen.
     */
    private SpannableStringBuilder initModuleTwo() {
        if (!TextUtils.isEmpty(policyText)) {
            String text = policyText + privacyHintText;

            final int start, end;

            // Make the policy title inside the hint a link to the policy page
            start = text.indexOf(policyTitle);
            end = start + policyTitle.length();

            PolicyUrlSpan policyUrlSpan = new PolicyUrlSpan(ApiUrls.CommonApi.privacyHtml);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text);
            stringBuilder.setSpan(policyUrlSpan, start, end, 0);

            return stringBuilder;
        }
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        // Set before the empty check, so the back icon is configured even when the screen closes
        // at once.
        titleBar.setLeftIcon(R.drawable.title_bar_back_black, v -> finish());

        SpannableStringBuilder stringBuilder = initModuleTwo();
        if (stringBuilder == null) {
            finish();
            return;
        }

        titleBar.setCenterText(titleName);

        content.setText(stringBuilder);
        // Without LinkMovementMethod, the TextView would not pass taps to the span's onClick.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
