/*
 * Shows a paged list of invite earning records fetched from the agent earning endpoint. onCreate
 * sets up the title bar, an InviteDetailRvAdapter inside the EmptyRecyclerView, pull-to-refresh
 * and load-more listeners, and an empty page. initData sends one request for the current pageIndex
 * and passes InviteDetailCallback a reference to this activity. The refresh and load-more
 * listeners also receive this activity, so pageIndex and adapter are the state they share with it.
 */
package com.raldaro.activity.activity.invite;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.InviteDetailRequest;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/activity_invite_detail")
public class InviteDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.layout_refresh)
    DutaSmartRefreshLayout layoutRefresh;
    /**
     * A 1-based page number copied into every request; nothing in this class changes it after it
     * is set to 1.
     */
    int pageIndex=1;
    InviteDetailRvAdapter adapter;
    @Override
    protected int getLayoutId() {
        // InviteFriendListActivity uses the same layout id, so both screens share the titleBar,
        // list and refresh view ids.
        return R.layout.avtivity_invite_detail;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        InviteDetailRequest request = new InviteDetailRequest(ApiUrls.AgentApi.agentEarning);
        request.pageIndex = pageIndex;
        sendRequest(request, new InviteDetailCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound views are used only after super.onCreate returns.
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftIcon(R.drawable.ic_arrow, view -> finish());
        titleBar.setCenterText("邀请收益明细");

        adapter = new InviteDetailRvAdapter();
        layoutRefresh.setOnRefreshListener(new InviteDetailRefreshListener(this));
        adapter.getLoadMoreModule().setOnLoadMoreListener(new InviteDetailLoadMoreListener(this));
        // The adapter is created, and its load-more listener set, before it is attached to the
        // list.
        emptyRecyclerView.setupRecyclerView(adapter, new LinearLayoutManager(this));

        EmptyPageView emptyPageView = new EmptyPageView(this);
        // The retry action reruns initData with the current pageIndex and does not reset it to 1.
        emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, () -> {
            initData();
        }).show();
        adapter.setEmptyView(emptyPageView);
    }
}
