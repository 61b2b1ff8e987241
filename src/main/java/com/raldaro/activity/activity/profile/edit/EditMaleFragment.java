/*
 * Edits the profile rows in the male layout. initUI fills the sctx, xqah, xxtz and about rows from
 * the loaded user information and copies the same values into the request from getRequest(). Each
 * row click opens another screen through Router.navigateForResult with its own request code.
 * onActivityResult writes the returned value both to the row and to the request, then calls
 * refreshProfile. Codes 10 to 13 belong to the rows declared here, and 14 to 17 belong to the
 * zhiye, xueli, ganqing and relationship rows overridden below.
 */
package com.raldaro.activity.activity.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.UserInformationResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SimpleItemView;
import app.route.params.RouteParams;
import app.util.ToastUtils;

import java.util.ArrayList;

public class EditMaleFragment extends EditBaseFragment {
    @BindView(R.id.sctx)
    SimpleItemView sctx;
    @BindView(R.id.xxtz)
    SimpleItemView xxtz;
    @BindView(R.id.xqah)
    SimpleItemView xqah;
    @BindView(R.id.about)
    SimpleItemView about;
    @BindView(R.id.ll_wechat_tips)
    View llWechatTips;
    /**
     * Saved by initUI so about() can read signature_check_message; about() therefore depends on
     * initUI having run first.
     */
    private UserInformationResponse userInfo;

    @Override
    protected int layoutId() {
        return R.layout.fragment_edit_male;
    }

    @OnClick(R.id.xqah)
    void xqah() {
        // Passes the request's current interest value as from and a fresh ArrayList copy of the
        // shared interest options. The picked value returns under request code 12.
        RouteParams params = new RouteParams("/RouterPathConstants/TagSelectActivity");
        params.nameParam = "兴趣爱好";
        params.listData = new ArrayList<>(ParameterManager.getInstance().getParameters().data.interest);
        params.data = "可最多选3项，请认真选择方便为你匹配个性化的内容~";
        params.from = getRequest().interest;
        Router.navigateForResult(this, params, 12);
    }

    @OnClick(R.id.sctx)
    void sctx() {
        // Same TagSelectActivity launch as xqah, but with the bodily options and an empty hint
        // string; the result returns under code 10.
        RouteParams params = new RouteParams("/RouterPathConstants/TagSelectActivity");
        params.nameParam = "身材体型";
        params.listData = new ArrayList<>(ParameterManager.getInstance().getParameters().data.bodily);
        params.data = "";
        params.from = getRequest().bodily;
        Router.navigateForResult(this, params, 10);
    }

    @OnClick(R.id.xxtz)
    void xxtz() {
        // Uses the figure options and the same hint string as xqah; the result returns under code
        // 11.
        RouteParams params = new RouteParams("/RouterPathConstants/TagSelectActivity");
        params.nameParam = "形象特质";
        params.listData = new ArrayList<>(ParameterManager.getInstance().getParameters().data.figure);
        params.data = "可最多选3项，请认真选择方便为你匹配个性化的内容~";
        params.from = getRequest().figure;
        Router.navigateForResult(this, params, 11);
    }

    @Override
    protected void initUI(UserInformationResponse response) {
        super.initUI(response);
        userInfo = response;
        // Rows are filled before the null check below, so they show the loaded values even when
        // the fragment then finishes.
        sctx.setRightText(response.data.information.bodily);
        xqah.setRightText(response.data.information.interest);
        xxtz.setRightText(response.data.information.figure);
        // Checked with equals(""): an empty signature shows the placeholder text and the
        // circle_yellow drawable, while any other value shows itself and passes 0 as the drawable.
        about.setRightText(response.data.information.signature.equals("") ? "请填写您的个性签名" : response.data.information.signature);
        about.setRightTextleftDrawable(response.data.information.signature.equals("") ? R.drawable.circle_yellow : 0);
        // With no request there is nowhere to copy the values, so finish() is called and the
        // method returns early.
        if (getRequest() == null) {
            finish();
            return;
        }
        // Seeding the request with the loaded values makes it match what the rows display, so
        // later results only overwrite one field each.
        getRequest().bodily = response.data.information.bodily;
        getRequest().interest = response.data.information.interest;
        getRequest().figure = response.data.information.figure;
        getRequest().signature = response.data.information.signature;
        // When checkAccess(2) is true, llWechatTips is hidden; otherwise its visibility is left as
        // the layout set it.
        if (UserSessionManager.getInstance().checkAccess(2)) {
            llWechatTips.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.about)
    void about() {
        // TextUtils.isEmpty treats null and "" alike, so either one opens AboutActivity with the
        // current signature under code 13. Any other message is shown as a toast, and no screen
        // opens.
        if (TextUtils.isEmpty(userInfo.data.signature_check_message)) {
            RouteParams params = new RouteParams("/RouterPathConstants/AboutActivity");
            params.nameParam = getRequest().signature;
            Router.navigateForResult(this, params, 13);
        } else {
            ToastUtils.showToast(userInfo.data.signature_check_message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored entirely, and refreshProfile
        // is skipped too.
        if (resultCode == Activity.RESULT_OK && data != null) {
            // Codes 10 to 13 come back from TagSelectActivity or AboutActivity and read the extra
            // "data"; codes 14 to 17 come from AddInfoToSecondPageActivity and read "NAME".
            if (requestCode == 10) {
                sctx.setRightText(data.getStringExtra("data"));
                getRequest().bodily = data.getStringExtra("data");
            } else if (requestCode == 11) {
                xxtz.setRightText(data.getStringExtra("data"));
                getRequest().figure = data.getStringExtra("data");
            } else if (requestCode == 12) {
                xqah.setRightText(data.getStringExtra("data"));
                getRequest().interest = data.getStringExtra("data");
            } else if (requestCode == 13) {
                about.setRightText(data.getStringExtra("data"));
                // A returned signature always clears the drawable that initUI set for an empty
                // one, even when the returned text is itself empty.
                about.setRightTextleftDrawable(0);
                getRequest().signature = data.getStringExtra("data");
            } else if (requestCode == 15) {
                zhiye.setRightText(data.getStringExtra("NAME"));
                getRequest().work = data.getStringExtra("NAME");
            } else if (requestCode == 16) {
                xueli.setRightText(data.getStringExtra("NAME"));
                getRequest().education = data.getStringExtra("NAME");
            } else if (requestCode == 14) {
                ganqing.setRightText(data.getStringExtra("NAME"));
                getRequest().emotion = data.getStringExtra("NAME");
            } else if (requestCode == 17) {
                relationship.setRightText(data.getStringExtra("NAME"));
                getRequest().relationship = data.getStringExtra("NAME");
            }
            // Runs for every OK result that carries data, including a request code matched by none
            // of the branches above.
            refreshProfile();
        }
    }

    @Override
    void relationship() {
        // Each of these four overrides passes its own number in nameParam (10, 9, 7, 8) and the
        // row's visible text as from. It maps the result back through its own request code (17,
        // 14, 15, 16).
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 10;
        params.from = relationship.getRightText();
        Router.navigateForResult(this, params, 17);
    }

    @Override
    void ganqing() {
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 9;
        params.from = ganqing.getRightText();
        Router.navigateForResult(this, params, 14);
    }

    @Override
    void zhiye() {
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 7;
        params.from = zhiye.getRightText();
        Router.navigateForResult(this, params, 15);
    }

    @Override
    void xueli() {
        RouteParams params = new RouteParams("/RouterPathConstants/AddInfoToSecondPageActivity");
        params.nameParam = 8;
        params.from = xueli.getRightText();
        Router.navigateForResult(this, params, 16);
    }

    @Override
    public String eventName() {
        // A fixed string that does not depend on any row or request state.
        return "5000";
    }
}
