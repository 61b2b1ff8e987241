/*
 * Runs the education step of profile completion as a single-choice list of the education items in
 * the server parameters. ProfileSingleAdapter is built with the list and the RecyclerView.
 * prepareStep copies the selected item's name into the shared request, and commitStep rejects an
 * empty education. fillRequest prefills from the login response and counts the step as done only
 * when an education is present.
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

public class AddEducationFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ProfileSingleAdapter adapter;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler;
    }

    @Override
    protected int getStep() {
        return -1;
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest target) {
        if (!TextUtils.isEmpty(response.data.education)) {
            target.education = response.data.education;
        }
        return !TextUtils.isEmpty(response.data.education);
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().education)) {
            ToastUtils.showToast("请选择你的学历");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        ParameterResponse.Data.ItemData item = adapter.getSelectedItem();
        // With nothing selected, the request keeps its prefilled or earlier value, so a returning
        // user can pass without choosing again.
        if (item != null) {
            getCompleteRequest().education = item.name;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的学历");
        tvSubTitle.setText("选择你的学历，让小姐姐更了解你");
        adapter = new ProfileSingleAdapter(ParameterManager.getInstance().getParameters().data.education, recyclerView);
    }

    @Override
    public void setLoading(boolean loading) {
        // The null check covers calls made before binding or after unbind, when next is not set.
        if (next != null) {
            next.setEnabled(loading);
        }
    }

    @Override
    public String eventName() {
        return "1210";
    }

}
