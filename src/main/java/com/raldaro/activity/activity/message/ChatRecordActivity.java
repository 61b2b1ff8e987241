/*
 * Shows a customer-service chat record page for a pair of users. initData builds the list and
 * title bar, then requests nicknames and icons for both user ids parsed from targetUid. Each
 * pull-to-refresh sends a chat record request for the same targetUid, paged by the pageAfter
 * cursor. targetUid arrives from the "name" extra through the ARouter injector, so it must be
 * injected before initData runs.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.NumberUtils;
import app.network.HttpClientFactory;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.aop.annotation.TryCatchHandler;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.ChatRecordRequest;
import com.raldaro.activity.network.reqeust.GetNicknameIconRequest;
import com.raldaro.activity.network.response.GetNicknameIconResponse;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/ChatRecordActivity")
public class ChatRecordActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.layout_refresh)
    DutaSmartRefreshLayout layoutRefresh;
    ChatRecordAdapter chatAdapter;
    /**
     * Sent as page_after on every record request; it stays null until something assigns it, so the
     * first request carries no cursor.
     */
    String pageAfter;
    
    GetNicknameIconResponse nicknameIcon;
    /**
     * Filled from the "name" extra; getUserInfo expects it to contain at least one '-'.
     */
    @Autowired(name = "name")
    String targetUid;
    @Override
    protected int getLayoutId() {
        return R.layout.common_refresh_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        chatAdapter = new ChatRecordAdapter();
        emptyRecyclerView.setupRecyclerView(chatAdapter, new LinearLayoutManager(this));
        titleBar.setLeftIcon(R.drawable.ic_arrow, v -> finish());
        titleBar.setCenterText("客服聊天记录");
        titleBar.setVisibility(View.VISIBLE);
        // The user info request starts right away, while records load only when the refresh
        // listener fires.
        getUserInfo();
        layoutRefresh.setOnRefreshListener(() -> ChatRecordActivity.this.loadChatRecords());
    }

    public boolean isRefreshEnabled() {
        return true;
    }

    @TryCatchHandler
    private void getUserInfo() {
        // targetUid holds two user ids joined by '-'
        List<Integer> uids = new ArrayList<>();
        // For "12-34" the list becomes [12, 34]; a value with no '-' makes the index-1 access
        // below throw ArrayIndexOutOfBoundsException.
        uids.add(NumberUtils.toInt(targetUid.split("-")[0]));
        uids.add(NumberUtils.toInt(targetUid.split("-")[1]));
        GetNicknameIconRequest request = new GetNicknameIconRequest();
        request.target_uids.addAll(uids);
        HttpClientFactory.request(request, new NicknameIconCallback(this));
    }

    /**
     * Reads the current targetUid and pageAfter on each call, so changing either field changes the
     * next request.
     */
    final void loadChatRecords() {
        ChatRecordRequest request = new ChatRecordRequest();
        request.target_uid = targetUid;
        request.page_after = pageAfter;
        // The callback receives this activity, which it can use to reach the adapter, refresh
        // layout and pageAfter.
        sendRequest(request, new ChatRecordCallback(ChatRecordActivity.this));
    }
}
