/*
 * Collects the user's occupation as one choice from a single-select list and stores its name in
 * the shared complete-data request's work field. initData builds the list from the cached
 * parameter data, prepareStep copies the selected item's name into the request, and commitStep
 * refuses to continue with a toast while that field is still empty. fillRequest pre-fills the
 * field from a login response and reports whether a value was present.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import butterknife.BindView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileSingleAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddOccupationFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    private ProfileSingleAdapter occupationAdapter;

    /**
     * Enables the next button when the argument is true; the null check covers calls made while
     * the views are not bound.
     */
    @Override
    public void setLoading(boolean isLoading) {
        if (next != null) {
            next.setEnabled(isLoading);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler;
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().work)) {
            ToastUtils.showToast("请选择你的职业");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // With nothing selected, the request keeps whatever work value it already had, such as one
        // copied in by fillRequest.
        ParameterResponse.Data.ItemData itemData = occupationAdapter.getSelectedItem();
        if (null != itemData) {
            getCompleteRequest().work = itemData.name;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的职业");
        tvSubTitle.setText("职业是很好的聊天话题");
        // The adapter is handed the recycler view itself, so the bound views must already be set
        // when this runs.
        occupationAdapter = new ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.work, recyclerView);

    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.work)) {
            request.work = response.data.work;
        }
        // True only when the response carried a non-empty work value, which is the same condition
        // under which the request was filled.
        return !TextUtils.isEmpty(response.data.work);
    }

    @Override
    protected int getStep() {
        return 6;
    }

    @Override
    public String eventName() {
        return "1256";
    }
}
