/*
 * Body-type step of the profile flow, built on a selection adapter that returns a list of choices.
 * initData sets the title, hides the subtitle and creates the adapter from the bodily options held
 * by ParameterManager. prepareStep writes the first selected item's name into
 * CompleteDataRequest.bodily, and commitStep blocks the step while that field is empty.
 * fillRequest can seed the field from the information object of a login response.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import butterknife.BindView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileSingleBigAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddFigureFragment extends ProfileBaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    @BindView(R.id.title)
    TextView title;
    private ProfileSingleBigAdapter adapter;

    @Override protected int layoutId() {
        return R.layout.fragment_add_recycler;
    }

    @Override public void setLoading(boolean isLoading) {
        if (next != null) {
            next.setEnabled(isLoading);
        }
    }

    @Override protected boolean commitStep() {
        // An empty or null bodily value shows a toast and keeps the flow on this step.
        if (TextUtils.isEmpty(getCompleteRequest().bodily)) {
            ToastUtils.showToast("请填写你的身材体型");
            return false;
        }
        return true;
    }

    @Override protected void prepareStep() {
        super.prepareStep();
        // Only the first selection is used. For example, a list [A, B] stores A's name, and an
        // empty list leaves the request's bodily value unchanged. The cast turns the list element
        // into ItemData.
        ParameterResponse.Data.ItemData item = adapter.getSelectedItems().isEmpty() ? null : (ParameterResponse.Data.ItemData) adapter.getSelectedItems().get(0);
        if (item != null) {
            getCompleteRequest().bodily = item.name;
        }
    }

    @Override protected void initData() {
        super.initData();
        title.setText("你的身材体型");
        tvSubTitle.setVisibility(View.GONE);
        adapter = new ProfileSingleBigAdapter(ParameterManager.getInstance().getParameters().data.bodily, recyclerView, true);
    }

    @Override
    public String eventName() {
        return "1259";
    }

    @Override
    protected int getStep() {
        return 9;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        // Reads from the nested information object rather than directly from data, and returns
        // true only when a non-empty value was copied.
        if (!TextUtils.isEmpty(response.data.information.bodily)) {
            request.bodily = response.data.information.bodily;
        }
        return !TextUtils.isEmpty(response.data.information.bodily);
    }
}
