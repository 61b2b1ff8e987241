/*
 * Collects the purpose of making friends as one choice from a list of rows, each row offering
 * options through six clickable slots, and stores the chosen name in the request's relationship
 * field. initData wires the adapter, and its click handler keeps at most one option flagged across
 * all rows. prepareStep reads that flag back into the request, and commitStep shows a toast and
 * refuses while relationship is empty. fillRequest copies nothing and returns true.
 */
package com.raldaro.activity.activity.profile.male;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import butterknife.BindView;

import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.ProfileBaseFragment;
import com.raldaro.activity.activity.profile.adapter.ProfileRelationShipAdapter;
import com.raldaro.activity.network.reqeust.CompleteDataRequest;
import com.raldaro.activity.network.response.LoginResponse;
import com.raldaro.activity.network.response.ParameterResponse;
import com.raldaro.activity.utils.ParameterManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.List;

public class AddRelationshipFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_head_image_tip)
    TextView tvSubTitle;
    private ProfileRelationShipAdapter relationshipAdapter;

    @Override
    public void setLoading(boolean isLoading) {
        if (next != null) {
            next.setEnabled(isLoading);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_relation_ship;
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().relationship)) {
            ToastUtils.showToast("请选择交友的目的");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // The adapter's data is a list of rows, each a list of options, reached here through a raw
        // List cast.
        List<List<ParameterResponse.Data.ItemData>> dataList = (List) relationshipAdapter.getData();
        ParameterResponse.Data.ItemData data = null;
        // Scans every option in row-then-column order, so if several were flagged the last one
        // would win; the click handler leaves at most one.
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).size(); j++) {
                if (dataList.get(i).get(j).isSelected == 1) {
                    data = dataList.get(i).get(j);
                }
            }
        }
        // With no flagged option, the previous relationship value is left in place.
        if (null != data) {
            getCompleteRequest().relationship = data.name;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        relationshipAdapter = new ProfileRelationShipAdapter();
        relationshipAdapter.setList(ParameterManager.getInstance().getParameters().data.getRelationShipData());
        // Each row exposes six child slots, and their ids decide which column a click selects.
        relationshipAdapter.addChildClickViewIds(R.id.layout01, R.id.layout02, R.id.layout03, R.id.layout04, R.id.layout05, R.id.layout06);
        relationshipAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            List<List<ParameterResponse.Data.ItemData>> dataList = (List<List<ParameterResponse.Data.ItemData>>) adapter.getData();
            // Clearing every flag first keeps the choice single across all rows, not just within
            // the clicked row.
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < dataList.get(i).size(); j++) {
                    dataList.get(i).get(j).isSelected = 0;
                }
            }
            // The slot id picks the column and position picks the row: a tap on layout03 in row 1
            // flags dataList.get(1).get(2).
            switch (view.getId()) {
                case R.id.layout01:
                    dataList.get(position).get(0).isSelected = 1;
                    break;
                case R.id.layout02:
                    dataList.get(position).get(1).isSelected = 1;
                    break;
                case R.id.layout03:
                    dataList.get(position).get(2).isSelected = 1;
                    break;
                case R.id.layout04:
                    dataList.get(position).get(3).isSelected = 1;
                    break;
                case R.id.layout05:
                    dataList.get(position).get(4).isSelected = 1;
                    break;
                case R.id.layout06:
                    dataList.get(position).get(5).isSelected = 1;
                    break;
            }
            // A choice now exists, so the next button is enabled and the whole list is redrawn to
            // show the moved selection.
            setLoading(true);
            relationshipAdapter.notifyDataSetChanged();
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(relationshipAdapter);
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        // Returns true without copying anything, so a login response never supplies this step's
        // value.
        return true;
    }

    @Override
    protected int getStep() {
        return 5;
    }

    @Override
    public String eventName() {
        return "1255";
    }
}
