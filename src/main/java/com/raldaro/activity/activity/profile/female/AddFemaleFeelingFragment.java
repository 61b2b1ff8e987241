/*
 * Runs the relationship-status step of the female profile flow. A single-choice adapter over the
 * emotion options from ParameterManager fills the recycler view. prepareStep copies the selected
 * item's name into the shared request's emotion field. commitStep accepts the step only when that
 * field is non-empty. fillRequest pre-fills the field from the login response and reports whether
 * a value was present.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ToastUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileSingleAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddFemaleFeelingFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    @BindView(R.id.next)
    QMUIButton next;

    private ProfileSingleAdapter adapter;

    @Override
    public void setLoading(boolean load) {
        // The null check covers calls made before the views are bound or after unbind has cleared
        // them.
        if (next != null) {
            next.setEnabled(load);
        }
    }

    @Override
    protected boolean commitStep() {
        // A toast is shown and the step is refused when emotion is null or empty.
        if (TextUtils.isEmpty(getCompleteRequest().emotion)) {
            ToastUtils.showToast("请选择你的感情状态");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        ParameterResponse.Data.ItemData itemData = adapter.getSelectedItem();
        // With nothing selected, the request keeps any emotion set earlier, for example by
        // fillRequest, so commitStep can still pass.
        if (itemData != null) {
            getCompleteRequest().emotion = itemData.name;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的感情状态");
        // The subtitle is hidden because this step has no hint text.
        tvSubTitle.setVisibility(View.GONE);

        // The adapter is given the recycler view directly and is kept so that prepareStep can read
        // the selection.
        adapter = new ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.emotion, recyclerView);
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.emotion)) {
            request.emotion = response.data.emotion;
        }
        // Returns true only when the server already holds an emotion, the same condition used for
        // copying it.
        return !TextUtils.isEmpty(response.data.emotion);
    }

    @Override
    protected int getStep() {
        return 4;
    }

    @Override
    public String eventName() {
        return "1254";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler;
    }
}
