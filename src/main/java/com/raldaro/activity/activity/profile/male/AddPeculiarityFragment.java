/*
 * Collects the user's image traits as a multi-select choice and stores them in the request's
 * figure field. initData builds the adapter from the cached figure parameters and, when the
 * request already holds a figure value, reselects the matching items. prepareStep writes the
 * adapter's selected names back, and commitStep blocks progress with a toast while figure is
 * empty. fillRequest reads the value from the response's information block rather than its
 * top-level data.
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

public class AddPeculiarityFragment extends ProfileBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.next)
    QMUIButton next;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_tips)
    TextView titleTips;
    private ProfileTwoAdapter figureAdapter;

    @Override
    public void setLoading(boolean isLoading) {
        if (next != null) {
            next.setEnabled(isLoading);
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_add_recycler_tips;
    }

    @Override
    protected boolean commitStep() {
        if (TextUtils.isEmpty(getCompleteRequest().figure)) {
            ToastUtils.showToast("请选择你的形象特质");
            return false;
        }
        return true;
    }

    @Override
    protected void prepareStep() {
        super.prepareStep();
        // Unlike the single-choice steps, this overwrites figure on every call, even when nothing
        // is selected.
        getCompleteRequest().figure = figureAdapter.getSelectedNames();
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("你的形象特质");
        titleTips.setText("选择3个你的形象气质,交友成功率翻倍哦~");
        figureAdapter = new ProfileTwoAdapter(ParameterManager.getInstance().getParameters().data.figure, recyclerView, false);

        // The matching below searches a new list object rather than the one handed to the adapter.
        List<ParameterResponse.Data.ItemData> figureList = new ArrayList<ParameterResponse.Data.ItemData>(ParameterManager.getInstance().getParameters().data.figure);
        if (!TextUtils.isEmpty(getCompleteRequest().figure)) {
            // The stored value is treated as comma-separated names. For "a,b", each name is
            // matched to the first item with exactly that name, in that order, and names with no
            // match are dropped.
            String[] names = getCompleteRequest().figure.split(",");
            List<ParameterResponse.Data.ItemData> singleList = new ArrayList<>();
            for (String name : names) {
                for (ParameterResponse.Data.ItemData item : figureList) {
                    if (TextUtils.equals(item.name, name)) {
                        singleList.add(item);
                        break;
                    }
                }
            }
            // addItems is skipped entirely when no figure value is stored.
            figureAdapter.addItems(singleList);
        }
    }

    @Override
    protected boolean fillRequest(LoginResponse response, CompleteDataRequest request) {
        if (!TextUtils.isEmpty(response.data.information.figure)) {
            request.figure = response.data.information.figure;
        }
        return !TextUtils.isEmpty(response.data.information.figure);
    }

    @Override
    protected int getStep() {
        return 10;
    }

    @Override
    public String eventName() {
        return "1260";
    }
}
