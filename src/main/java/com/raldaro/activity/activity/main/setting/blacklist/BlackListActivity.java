/*
 * Screen at the black-list route that shows blocked users in a pull-to-refresh list. initData sets
 * up the title bar, sends the first list request and wires pull-to-refresh to the same request.
 * BlackListCallback fills blackLists and creates the adapter. The adapter's remove button calls
 * removeBlackUser, whose callback reloads the list.
 */
package com.raldaro.activity.activity.main.setting.blacklist;

import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.BanDeleteRequest;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.BlackListResponse;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/RouterPathConstants/BlackListActivity")
public class BlackListActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.layout_refresh)
    DutaSmartRefreshLayout layoutRefresh;

    /**
     * Shared with BlackListCallback, which clears and refills this list in place; the adapter
     * holds this same instance.
     */
    List<BlackListResponse.BlackList> blackLists = new ArrayList<>();

    /**
     * Null until the first non-empty reply, when BlackListCallback creates it.
     */
    BlackListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.common_refresh_recyclerview;
    }

    @Override
    protected void initData() {
        super.initData();
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setCenterText("黑名单");
        titleBar.setLeftIcon(R.drawable.ic_dialog_arrow, view -> finish());

        loadBlackList(false);

        // Pull-to-refresh reuses the same request; the callback stops the spinner on both success
        // and failure.
        layoutRefresh.setOnRefreshListener(() -> loadBlackList(true));

    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    void loadBlackList(boolean isRefresh) {
        sendRequest(new EmptyRequest(ApiUrls.BanApi.banList), new BlackListCallback(this));
    }

    /**
     * The list is not edited here: it reloads from the server only after BlackListRemoveCallback
     * sees success.
     */
    final void removeBlackUser(int uid){
        BanDeleteRequest banDeleteRequest = new BanDeleteRequest();
        banDeleteRequest.uid = uid;
        sendRequest(banDeleteRequest,new BlackListRemoveCallback(this));
    }
}
