/*
 * Runs the expected-interests step of the female profile flow. A ProfileTwoAdapter over the
 * interest options from ParameterManager fills the recycler view. prepareStep writes the adapter's
 * selected names into the shared request's interest field. commitStep rejects the step while that
 * field is empty. fillRequest pre-fills interest from the response's expect section, and getStep
 * returns -1.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ToastUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileTwoAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

public class AddInterestFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_tips)
    TextView titleTips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    QMUIButton next;

    private ProfileTwoAdapter adapter;

    @Override
    public void setLoading(boolean load) {
        // next can be null before binding or after unbind, hence the guard.
        if (next != null) {
            next.setEnabled(load);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler_tips;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.expect.interest)) {
            request.interest = response.data.expect.interest;
        }
        // Returns true only when the server already holds expected interests, the same check that
        // guards the copy.
        return !TextUtils.isEmpty(response.data.expect.interest);
    }

    @Override
    protected boolean commitStep() {
        // Only the request field is checked, so a value from fillRequest or prepareStep is needed
        // for the step to pass.
        if (TextUtils.isEmpty(getCompleteRequest().interest)) {
            ToastUtils.showToast("请选择期待他的兴趣爱好");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // The selected names overwrite any interest value that was copied from the server.
        getCompleteRequest().interest = adapter.getSelectedNames();
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你期待他的兴趣爱好");
        titleTips.setText("可最多选3项，请认真选择方便为你匹配个性化的内容~");
        // The button label is set here rather than left to the layout.
        next.setText("下一步");

        adapter = new ProfileTwoAdapter(ParameterManager.getInstance().getParameters().data.interest, recyclerView, false);
    }

    @Override
    protected int getStep() {
        return -1;
    }

    @Override
    public String eventName() {
        return "1305";
    }
}
