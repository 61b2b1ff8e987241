/*
 * Runs the preferred-appearance step of the female profile flow. A ProfileTwoAdapter over the
 * figure options from ParameterManager fills the recycler view. prepareStep writes the adapter's
 * selected names into the shared request's figure field. commitStep rejects the step while that
 * field is empty. fillRequest pre-fills figure from the response's expect section, and getStep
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

public class AddLikeFragment extends ProfileBaseFragment {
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
        // The guard covers calls made while next is unbound, that is, before binding or after
        // unbind.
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
        if (!TextUtils.isEmpty(response.data.expect.figure)) {
            request.figure = response.data.expect.figure;
        }
        // Returns true only when the server already holds a figure value, the same condition as
        // the copy above.
        return !TextUtils.isEmpty(response.data.expect.figure);
    }

    @Override
    protected boolean commitStep() {
        // Only the request is checked, so the step passes once fillRequest or prepareStep has put
        // a non-empty figure there.
        if (TextUtils.isEmpty(getCompleteRequest().figure)) {
            ToastUtils.showToast("请选择你喜欢的男生形象");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // The adapter's selected names replace any figure value that came from the server.
        getCompleteRequest().figure = adapter.getSelectedNames();
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你喜欢的男生形象");
        titleTips.setText("可最多选3项，请认真选择方便为你匹配个性化的内容~");

        // The adapter is kept in a field because prepareStep reads its selection later.
        adapter = new ProfileTwoAdapter(ParameterManager.getInstance().getParameters().data.figure, recyclerView, false);
    }

    @Override
    protected int getStep() {
        return -1;
    }

    @Override
    public String eventName() {
        return "1304";
    }
}
