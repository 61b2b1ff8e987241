/*
 * Interest step of the profile flow, where several options can be chosen. prepareStep stores the
 * adapter's selected-names string in CompleteDataRequest.interest, and commitStep requires that
 * string to be non-empty. initData reads the stored string back as a comma-separated list and
 * matches each name against the interest options, so earlier choices show as selected again.
 * fillRequest can seed the string from the information object of a login response, which lets a
 * returning user's interests be restored by initData.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import butterknife.BindView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileTwoAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.ArrayList;
import java.util.List;

public class AddHobbyFragment extends ProfileBaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tips)
    TextView titleTips;
    @BindView(R.id.next)
    QMUIButton next;
    private ProfileTwoAdapter adapter;

    @Override protected int layoutId() {
        return R.layout.fragment_add_recycler_tips;
    }

    @Override public void setLoading(boolean isLoading) {
        if (next != null) {
            next.setEnabled(isLoading);
        }
    }

    @Override protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().interest)) {
            ToastUtils.showToast("请选择你的兴趣爱好");
            return false;
        }
        return true;
    }

    @Override protected void prepareStep() {
        super.prepareStep();
        // Whatever getSelectedNames returns replaces the previous value, unlike the single-choice
        // steps, which keep the old value when nothing is chosen.
        getCompleteRequest().interest = adapter.getSelectedNames();
    }

    @Override protected void initData() {
        super.initData();
        title.setText("你的兴趣爱好");
        titleTips.setText("选择3个你的兴趣爱好，匹配与你兴趣相投的小姐姐哦");
        adapter = new ProfileTwoAdapter(ParameterManager.getInstance().getParameters().data.interest, recyclerView, false);
        // The name matching below searches this copy of the options rather than the list handed to
        // the adapter.
        List<ParameterResponse.Data.ItemData> options = new ArrayList<>(ParameterManager.getInstance().getParameters().data.interest);

        // Restore the previously chosen interests as selected items
        if (!TextUtils.isEmpty(getCompleteRequest().interest)) {
            // For example, "Music,Travel" splits into two names. Each name takes the first option
            // with an equal name, and names with no matching option are dropped, so the restored
            // items follow the order of the stored string.
            String[] interests = getCompleteRequest().interest.split(",");
            List<ParameterResponse.Data.ItemData> result = new ArrayList<>();
            for (String interest : interests) {

                for (ParameterResponse.Data.ItemData option : options) {
                    if (TextUtils.equals(option.name, interest)) {
                        result.add(option);
                        break;
                    }
                }
            }
            // Only matched options are passed on; if no stored name matched, the adapter receives
            // an empty list.
            adapter.addItems(result);
        }
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        // Copies only a non-empty interest string and returns true only when one was present.
        if (!TextUtils.isEmpty(response.data.information.interest)) {
            request.interest = response.data.information.interest;
        }
        return !TextUtils.isEmpty(response.data.information.interest);
    }

    @Override
    protected int getStep() {
        return 11;
    }

    @Override
    public String eventName() {
        return "1261";
    }
}
