/*
 * Profile step 5, where the user picks one relationship purpose from options that ParameterManager
 * supplies. Each adapter item is a row list of ItemData whose first six cells are clickable. A tap
 * clears every isSelected flag and marks the tapped cell. prepareStep copies the marked item's
 * name into the shared CompleteDataRequest, and commitStep blocks advancing while that field is
 * empty.
 */
package com.raldaro.activity.activity.profile.female;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ToastUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileRelationShipAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.List;

public class FemaleAddRelationshipFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initData and read by prepareStep, so initData must have run before a step is
     * prepared.
     */
    private ProfileRelationShipAdapter adapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler;
    }

    @Override
    protected int getStep() {
        return 5;
    }

    @Override
    protected boolean commitStep() {
        // Null or empty counts as no choice: a toast is shown, and returning false keeps the user
        // on this step.
        if (TextUtils.isEmpty(getCompleteRequest().relationship)) {
            ToastUtils.showToast("请选择你交友的目的");
            return false;
        }
        return true;
    }


    @Override
    protected void prepareStep() {

        super.prepareStep();

        // The scan keeps the last cell whose isSelected is 1, and after any tap at most one is
        // set. With nothing selected, the request keeps its earlier relationship value.
        List<List<ParameterResponse.Data.ItemData>> data = (List) adapter.getData();
        ParameterResponse.Data.ItemData itemData = null;
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).size(); j++) {
                if (data.get(i).get(j).isSelected == 1) {
                    itemData = data.get(i).get(j);
                }
            }
        }

        if (itemData != null) {
            getCompleteRequest().relationship = itemData.name;
        }

    }


    @Override
    protected boolean fillRequest(LoginResponse result, CompleteDataRequest request) {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("交友的目的");
        tvSubTitle.setText("选择1个交友目的，寻找合适的人");
        adapter = new ProfileRelationShipAdapter();
        adapter.setList(ParameterManager.getInstance().getParameters().data.getRelationShipData());
        // The listener maps these six ids to indices 0 to 5 inside the tapped row's list.
        adapter.addChildClickViewIds(R.id.layout01, R.id.layout02, R.id.layout03, R.id.layout04, R.id.layout05, R.id.layout06);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<List<ParameterResponse.Data.ItemData>> data = (List) adapter.getData();
            // Flags are cleared in every row, so a pick in one row drops an earlier pick in
            // another.
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < data.get(i).size(); j++) {
                    data.get(i).get(j).isSelected = 0;
                }
            }

            // For example, tapping layout03 in row 1 marks data.get(1).get(2).
            switch (view.getId()) {
                case R.id.layout01:
                    data.get(position).get(0).isSelected = 1;
                    break;

                case R.id.layout02:
                    data.get(position).get(1).isSelected = 1;
                    break;

                case R.id.layout03:
                    data.get(position).get(2).isSelected = 1;
                    break;

                case R.id.layout04:
                    data.get(position).get(3).isSelected = 1;
                    break;

                case R.id.layout05:
                    data.get(position).get(4).isSelected = 1;
                    break;

                case R.id.layout06:
                    data.get(position).get(5).isSelected = 1;
                    break;
            }

            // setLoading is overridden to enable the next button, and the refresh redraws the new
            // flags.
            setLoading(true);
            this.adapter.notifyDataSetChanged();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public String eventName() {
        return "1255";
    }

    /**
     * Drives only the next button, and does nothing while next is not bound.
     */
    @Override
    public void setLoading(boolean loading) {
        if (next != null) {
            next.setEnabled(loading);
        }
    }
}
