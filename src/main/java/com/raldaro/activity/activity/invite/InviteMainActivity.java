/*
 * Shows the invite summary screen. initData requests the agent index and passes InviteMainCallback
 * a reference to this activity. bindData writes an InviteMainResponse into the bound views:
 * totals, counts, the assessment period and two rule texts. Click handlers open the share dialogs,
 * the earnings detail list and the invited friends list, and onResume/onPause report the page to
 * analytics.
 */
package com.raldaro.activity.activity.invite;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.route.params.RouteParams;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.share.ShareDialogFragment;
import com.raldaro.activity.activity.share.SharePosterDialogFragment;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.InviteMainResponse;
import app.core.analytics.UmengAnalytics;

import app.core.analytics.Analytics;

@Route(path = "/RouterPathConstants/activity_invite_main")
public class InviteMainActivity extends BaseActivity {

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.ll_my_recommond)
    LinearLayout llMyRecommond;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.tv_proportion)
    TextView tvProportion;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_total_person)
    TextView tvTotalPerson;
    @BindView(R.id.ll_recommend_money)
    LinearLayout llRecommendMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_jlgz)
    TextView tvJlgz;
    @BindView(R.id.tv_hdgz)
    TextView tvHdgz;
    @BindView(R.id.iv_hdgz)
    ImageView ivHdgz;
    @BindView(R.id.iv_jlgz)
    ImageView ivJlgz;
    @BindView(R.id.iv_share_recommend)
    ImageView ivShareRecommend;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_title1)
    TextView tvTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.rl_my_commend)
    RelativeLayout rlMyCommend;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_friend;
    }

    @Override
    public boolean shouldInitModuleThree() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        ivClose.setOnClickListener(v -> finish());
        sendRequest(new EmptyRequest(ApiUrls.AgentApi.agentIndex), new InviteMainCallback(this));
    }

    @Override
    public String eventName() {
        // A fixed event id. Both share buttons below track their clicks with "4002".
        return "4001";
    }

    /**
     * A single handler serves four views. The two share buttons open different dialogs but record
     * the same click id. The invite list opens with from "1", which makes InviteFriendListActivity
     * load agentUsers.
     */
    @OnClick({R.id.iv_share_recommend, R.id.iv_share_recommend_poster, R.id.ll_invite_detail, R.id.ll_invite_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_share_recommend_poster:
                //分享海报
                Analytics.getInstance().trackClick("4002");
                SharePosterDialogFragment.Companion.show(getSupportFragmentManager());
                break;
            case R.id.iv_share_recommend:
                //分享链接
                ShareDialogFragment.show(getSupportFragmentManager());
                Analytics.getInstance().trackClick("4002");
                break;
            case R.id.ll_invite_detail:
                //邀请收益明细
                Router.navigate(new RouteParams("/RouterPathConstants/activity_invite_detail"));
                break;
            case R.id.ll_invite_list:
                //邀请好友列表
                RouteParams params = new RouteParams("/RouterPathConstants/activity_invite_list");
                params.from = "1";
                Router.navigate(params);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with onPageStart in onResume under the same "invite" name, so the time
        // between resume and pause is reported as one page session.
        UmengAnalytics.onPageEnd("invite");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("invite");
    }

    void bindData(InviteMainResponse response) {
        // The response fields are copied as they are: percent goes to tvMale and man goes to
        // tvProportion.
        tvMale.setText(response.data.percent);
        tvProportion.setText(response.data.man);
        tvLevel.setText(response.data.level);
        tvPerson.setText(response.data.quantity);
        // Shows the period as the fixed label followed by begin_time~end_time.
        tvDate.setText("本期考核期:" + response.data.begin_time + "~" + response.data.end_time);
        tvTotalPerson.setText(response.data.total_quantity);
        tvTotalMoney.setText(response.data.total_earn_amount);
        tvMoney.setText(response.data.amount);

        // Builds the award rules as one styled text. Entries are separated by a blank line, and a
        // marker carrying RebateRuleSpan and ColorUnderlineSpan is added after the entry matching
        // the second one.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (String s : response.data.award_rule) {
            builder.append(s);
            // Matching is by text, not position: any entry equal to award_rule[1] gets the marker,
            // and only when the array has more than two entries.
            if (response.data.award_rule.length > 2 && TextUtils.equals(s, response.data.award_rule[1])) {
                builder.append("具体规则");
                // indexOf finds the first marker in the text built so far, and the marker is four
                // characters long. For {"A","B","C"} the text at this point is "A\n\nB" followed
                // by the marker at index 4, so both spans cover 4 to 8.
                builder.setSpan(new RebateRuleSpan(InviteMainActivity.this, response), builder.toString().indexOf("具体规则"), builder.toString().indexOf("具体规则") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ColorUnderlineSpan(), builder.toString().indexOf("具体规则"), builder.toString().indexOf("具体规则") + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // No separator follows an entry equal to the last one, so the text does not end with a
            // blank line.
            if (!TextUtils.equals(s, response.data.award_rule[response.data.award_rule.length - 1])) {
                builder.append("\n\n");
            }
        }
        tvJlgz.setText(builder);
        // LinkMovementMethod lets ClickableSpans in this text receive taps; without it, the spans
        // would only be drawn.
        tvJlgz.setMovementMethod(LinkMovementMethod.getInstance());

        StringBuilder sb = new StringBuilder();
        // The activity rules use the same blank-line joining, but as plain text with no spans.
        for (String s : response.data.activity_rule) {
            sb.append(s);
            if (!TextUtils.equals(s, response.data.activity_rule[response.data.activity_rule.length - 1])) {
                sb.append("\n\n");
            }
        }
        tvHdgz.setText(sb.toString());
    }

    /**
     * Draws the marker underlined in the fixed colour #58FFFD. It overrides updateDrawState
     * without calling the superclass.
     */
    private class ColorUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(true);
            ds.setColor(Color.parseColor("#58FFFD"));//颜色
        }
    }
}
