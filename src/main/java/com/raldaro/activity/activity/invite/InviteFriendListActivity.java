/*
 * Shows a paged list of invited users, choosing the endpoint and the title from the "from" extra
 * that ARouter injects into fromType. initData requests page pageIndex and passes the result to
 * InviteFriendListCallback, which receives this activity. Load-more advances pageIndex before
 * requesting, and pull-to-refresh resets it to 1. The empty page's retry reloads whatever page is
 * current.
 */
package com.raldaro.activity.activity.invite;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.InviteFriendRequest;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/activity_invite_list")
public class InviteFriendListActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.layout_refresh)
    DutaSmartRefreshLayout layoutRefresh;
    InviteFriendRvAdapter adapter;
    /**
     * A 1-based page counter shared by the refresh, load-more and retry paths below.
     */
    int pageIndex = 1;
    @Autowired(name = "from")
    String fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.avtivity_invite_detail;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        InviteFriendRequest request = new InviteFriendRequest(fromType.equals("1") ? ApiUrls.AgentApi.agentUsers : ApiUrls.AgentApi.agentInvites);
        request.pageIndex = pageIndex;
        sendRequest(request, new InviteFriendListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setLeftIcon(R.drawable.ic_arrow, view -> finish());
        titleBar.setCenterText(fromType.equals("1") ? "邀请好友" : "我的团队");

        adapter = new InviteFriendRvAdapter();
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The counter is incremented before the request, so after page 1 the next load-more
            // asks for page 2.
            pageIndex++;
            initData();
        });
        emptyRecyclerView.setupRecyclerView(adapter, new LinearLayoutManager(this));
        layoutRefresh.setOnRefreshListener(() -> {
            pageIndex = 1;
            initData();
        });
        EmptyPageView emptyPageView = new EmptyPageView(this);
        emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, () -> {
            initData();
        }).show();
        adapter.setEmptyView(emptyPageView);
    }
}
