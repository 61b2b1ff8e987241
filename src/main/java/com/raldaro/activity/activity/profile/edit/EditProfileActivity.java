/*
 * Hosts one profile-editing fragment and owns the CompleteDataRequest that the editing screens
 * fill in. initData picks the fragment, wires the title bar's back and done actions, and starts
 * the title bar unselected; initModuleTwo later marks it selected. Pressing done calls
 * submitProfile, which sends the request with ProfileSaveCallback, and then records a click event.
 */
package com.raldaro.activity.activity.profile.edit;

import android.widget.FrameLayout;

import app.core.analytics.Analytics;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import app.util.ToastUtils;

@Route(path = "/RouterPathConstants/EditProfileActivity")
public class EditProfileActivity extends BaseActivity {
    EditBaseFragment currentFragment;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.content)
    FrameLayout content;
    @Autowired(name = "check")
    boolean checkFlag;
    /**
     * Created once with the activity and returned by getRequest, so edits collect in this single
     * object until it is submitted.
     */
    private final CompleteDataRequest request = new CompleteDataRequest();
    @Autowired(name = "from")
    String fromSource = "";

    @Override
    protected int layoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initData() {
        super.initData();
        // isMale() returning true selects EditFemaleFragment, and false selects EditMaleFragment.
        // commitAllowingStateLoss lets the replace go through even after state is saved, in which
        // case the change may not be restored.
        currentFragment = UserSessionManager.getInstance().isMale()? new EditFemaleFragment():new EditMaleFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, currentFragment).commitAllowingStateLoss();
        titleBar.setLeftIcon(R.drawable.ic_arrow, view -> {
            finish();
        });
        titleBar.setRightText("完成", view -> {
            // The click is tracked after submitProfile returns, even when submitProfile finished
            // the activity because avatar_id was 0.
            submitProfile();
            if(UserSessionManager.getInstance().isMale()) {
                Analytics.getInstance().trackClick("5101");
            }else{
                Analytics.getInstance().trackClick("5001");
            }
        });
        titleBar.setSelected(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPageEnd here and onPageStart in onResume use the same page name, so each start is
        // paired with an end.
        UmengAnalytics.onPageEnd("edit_profile");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("edit_profile");
    }

    public CompleteDataRequest getRequest() {
        return request;
    }

    // Profile changes are only submitted when an avatar is set
    private void submitProfile() {
        // With avatar_id at 0, the activity shows a toast and closes without sending anything.
        if (request.avatar_id == 0) {
            ToastUtils.showToast("修改资料失败,请重试!");
            finish();
            return;
        }
        sendRequest(request, new ProfileSaveCallback(this));
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    public void initModuleTwo() {
        titleBar.setSelected(true);
    }
}
