/*
 * Lets the user pick one account-deletion option from a list and optionally type a reason, then
 * routes both to the apply screen. initData requests the options, sets up the list, and wires an
 * item click that stores the chosen name and row position. The submit button starts disabled and
 * sends the two stored strings, topicName and reason, when clicked.
 */
package com.raldaro.activity.activity.main.setting;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import app.route.params.RouteParams;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.DynamicTopicListResponse;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/LogOutReasonActivity")
public class LogOutReasonActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_next)
    QMUIButton tvNext;

    @BindView(R.id.title)
    TitleBar title;

    private String reason = "";
    /**
     * Name of the chosen option; empty until an item is clicked, and onTextChange keeps the button
     * disabled while it is empty.
     */
    private String topicName = "";

    /**
     * Row to highlight; -1 matches no adapter position, so no row is selected before the first
     * click.
     */
    private int selectedPosition = -1;
    private boolean reasonSelected;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_reason;
    }

    private void initModuleTwo() {
        request(new EmptyRequest(ApiUrls.UserApi.logoffOption), new DynamicTopicCallback(this));
    }

    private void setSubmitEnabled(boolean enabled) {
        tvNext.setEnabled(enabled);
        // #99ffffff is ARGB with alpha 0x99 (153 of 255), so disabled text is white at about 60%
        // opacity.
        tvNext.setTextColor(Color.parseColor(enabled ? "#ffffff" : "#99ffffff"));
    }


    @Override
    protected void initData() {
        super.initData();
        title.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        title.setCenterText("注销账号");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initModuleTwo();
        setSubmitEnabled(false);

        adapter = new InnearAdapter(new ArrayList<>());
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            reason = etReason.getText().toString().trim();
            setSubmitEnabled(true);

            topicName = this.adapter.getData().get(position).getName();


            // Clicking row 2 stores that row's name and sets selectedPosition to 2;
            // notifyDataSetChanged then rebinds every row so convert clears the old highlight and
            // marks the new one.
            selectedPosition = position;
            this.adapter.notifyDataSetChanged();
        });

        etReason.setOnFocusChangeListener(new LogOutReasonFocusListener(this));
    }

    InnearAdapter adapter;

    public class InnearAdapter extends BaseQuickAdapter<DynamicTopicListResponse.Data.myList, BaseViewHolder> {

        public InnearAdapter(@Nullable List<DynamicTopicListResponse.Data.myList> data) {
            super(R.layout.item_logoff_rrason, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DynamicTopicListResponse.Data.myList item) {
            helper.itemView.setSelected(helper.getAdapterPosition() == selectedPosition);
            helper.setText(R.id.tv_reason, item.getName());
        }
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        RouteParams params = new RouteParams("/RouterPathConstants/ApplyLogoffActivity");
        params.nameParam = topicName;
        // reason may be empty, since typing is not required for the button to be enabled.
        params.data = reason;
        Router.navigate(params);
    }

    @OnTextChanged(R.id.et_reason)
    void onTextChange() {
        reason = etReason.getText().toString().trim();
        // The button follows topicName rather than the text, so clearing the text never disables
        // it once an option is chosen.
        if (!TextUtils.isEmpty(topicName)) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

}
