/*
 * Account security screen. initData first starts a version-check request, whose reply goes to
 * AccountSafeCallback. It then fills the title bar and the item rows: the account row shows the
 * logged-in mobile number, the privacy row opens privacy settings, and the profile row opens the
 * profile editor. The privacy row is visible only when UserSessionManager reports isMale.
 */
package com.raldaro.activity.activity.main.setting;

import android.view.View;

import butterknife.BindView;

import app.route.params.RouteParams;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/AccountSafeActivity")
//账户安全
public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.itemView01)
    SimpleItemView simpleItemView1;
    @BindView(R.id.itemView02)
    SimpleItemView simpleItemView2;
    @BindView(R.id.title)
    TitleBar titleBar;
    @BindView(R.id.itemView03)
    SimpleItemView simpleItemView3;
    @BindView(R.id.itemView04)
    SimpleItemView simpleItemView4;

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void initData() {
        super.initData();
        // The request runs asynchronously, so its reply may arrive after the rows below are set
        // up.
        initModuleTwo();
        titleBar.setCenterText("账号安全");
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        // 账号
        simpleItemView1.setTitle("账号信息");
        simpleItemView1.setRightIcon(R.drawable.ic_setting_zhxx);
        // Reads data.mobile from the cached login response, so this screen expects a stored login.
        simpleItemView1.setRightText(UserSessionManager.getInstance().getLoginResponse().data.mobile);
        // 隐私
        if (UserSessionManager.getInstance().isMale()) {
            simpleItemView2.setVisibility(View.VISIBLE);
        } else {
            simpleItemView2.setVisibility(View.GONE);
        }
        simpleItemView2.setTitle("隐私设置");
        // The listener is attached even when the row is GONE; a GONE view cannot receive clicks,
        // so the row only navigates when shown.
        simpleItemView2.setOnClickListener(v -> Router.navigate(new RouteParams("/RouterPathConstants/PrivacySettingActivity")));
        // 修改资料
        simpleItemView3.setTitle("修改资料");
        simpleItemView3.setOnClickListener(v -> {
            RouteParams params = new RouteParams("/RouterPathConstants/EditProfileActivity");
            // checked is set to false on the route parameters before navigating.
            params.checked = false;
            Router.navigate(params);
        });
    }


    private void initModuleTwo() {
        // EmptyRequest carries only the version-check endpoint, with no extra fields.
        startTask(new EmptyRequest(ApiUrls.VersionApi.versionCheck), new AccountSafeCallback(this));
    }
}
