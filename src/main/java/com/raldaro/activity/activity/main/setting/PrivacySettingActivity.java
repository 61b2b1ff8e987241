/*
 * Shows two privacy toggles, loads their state with a settings request, and sends a change request
 * when either icon is tapped. Both toggles write into one shared SetPrivacySettingRequest, so each
 * send carries show_home and show_distance as last set here.
 */
package com.raldaro.activity.activity.main.setting;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.GetPrivacySettingRequest;
import com.raldaro.activity.network.reqeust.SetPrivacySettingRequest;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/PrivacySettingActivity")
public class PrivacySettingActivity extends BaseActivity {

    final SetPrivacySettingRequest privacySettingRequest = new SetPrivacySettingRequest();

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.home_hide)
    SimpleItemView homeHide;
    @BindView(R.id.home_hide_dis)
    SimpleItemView homeHideDis;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    private void initModuleTwo() {
        request(new GetPrivacySettingRequest(), new PrivacySettingCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();
        homeHide.setRightIcon(R.drawable.check_bg);
        homeHideDis.setRightIcon(R.drawable.check_bg);

        homeHide.rightIcon.setOnClickListener(v -> {
            // The new state is the icon's current selection inverted, but the icon itself is not
            // flipped here; the intended value goes to the callback along with the request.
            boolean selected = !homeHide.rightIcon.isSelected();
            privacySettingRequest.show_home = selected ? 1 : 0;
            request(privacySettingRequest, new PrivacySettingCallback2(this, selected));
        });
        homeHideDis.rightIcon.setOnClickListener(v -> {
            // Same pattern, writing show_distance: a selected icon sends 0, an unselected one
            // sends 1.
            boolean selected = !homeHideDis.rightIcon.isSelected();
            privacySettingRequest.show_distance = selected ? 1 : 0;
            request(privacySettingRequest, new PrivacyToggleCallback(this, selected));
        });

        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, v -> finish());
        initModuleTwo();
    }

    @Override
    public String eventName() {
        return "1708";
    }
}
