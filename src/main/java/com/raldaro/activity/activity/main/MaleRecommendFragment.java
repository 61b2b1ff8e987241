/*
 * Shows recommended list items in a two-column staggered grid and loads them page by page through
 * MaleRecommendRequest and startTask. initData sets up the fragment in order: it shows the loading
 * indicator, starts watching network state, builds the adapter and grid, sets the verification
 * banner, registers the refresh and load-more listeners, and finally requests page 1. Every load
 * goes through loadData, which resets pageIndex on refresh and hands the result to
 * MaleRecommendLoadCallback along with the refresh flag. Losing the network shows an empty page,
 * and reconnecting reloads page 1. Bus events can also hide the banner or scroll the list back to
 * the top and reload it.
 */
package com.raldaro.activity.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.navigation.Router;
import com.business.base.RootFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.auth.AuthResult;
import com.raldaro.activity.activity.main.search.HomeSearchActivity;
import com.raldaro.activity.activity.main.setting.ChannelBigAdapter;
import com.raldaro.activity.network.netstate.ConnectedState;
import com.raldaro.activity.network.netstate.NetworkStateStore;
import com.raldaro.activity.network.reqeust.MaleRecommendRequest;
import com.raldaro.activity.network.response.HomeIndexResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.SpaceItemDecoration;
import app.event.subscriber.EventMessage;
import app.route.params.RouteParams;

import java.util.LinkedHashSet;

public class MaleRecommendFragment extends RootFragment {
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView recyclerView;
    @BindView(R.id.smart)
    DutaSmartRefreshLayout smart;
    @BindView(R.id.ll_tips_top)
    LinearLayout ll_tips_top;
    @BindView(R.id.tv_content)
    TextView tv_confirm_tips;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    /**
     * Page number sent with each request. loadData sets it to 1 on every refresh and otherwise
     * sends it unchanged, so this class never moves it to the next page.
     */
    int pageIndex;
    BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter;

    private void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden indicator no longer takes up layout space.
     */
    final void hideLoading() {
        ivLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
    }

    /**
     * Insertion-ordered set: items keep the order they were first added in, and an item equal to
     * one already present (by equals/hashCode) is not added again.
     */
    LinkedHashSet<HomeIndexResponse.Data.ListData> loadedItems = new LinkedHashSet<>();

    @Override protected int layoutId() {
        return R.layout.fragment_channelindex;
    }

    @Override protected void initData() {
        super.initData();
        showLoading();
        // 监听网络状态变化
        NetworkStateStore.Companion.getStore().getStateLiveData().observe(this, this::handleNetState);
        adapter = new ChannelBigAdapter();
        // The load-more callback fires once scrolling gets within 10 items of the end of the list.
        adapter.getLoadMoreModule().setPreLoadNumber(10);
        adapter.setAnimationEnable(true);
        adapter.setOnItemClickListener(new MaleRecommendItemClickListener(this));
        // The banner is hidden for verified users and when the host is HomeSearchActivity.
        // Otherwise its text depends on isMale. The refresh listener repeats this check so that a
        // change in verification is picked up on pull-to-refresh.
        if (UserSessionManager.getInstance().isRealChecked()) {
            ll_tips_top.setVisibility(View.GONE);
        } else if(getActivity() instanceof HomeSearchActivity){
            ll_tips_top.setVisibility(View.GONE);
        }else{
            ll_tips_top.setVisibility(View.VISIBLE);
            if (UserSessionManager.getInstance().isMale()) {
                tv_confirm_tips.setText("通过真人认证，才能联系小哥哥哦~");
            } else {
                tv_confirm_tips.setText("通过真人认证，奖励魅力先生免费私聊");
            }
        }

        recyclerView.showEmpty(false);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);

        // Adding the decoration only once stops repeated initData calls on the same RecyclerView
        // from stacking spacings on top of each other.
        if (recyclerView.recyclerView.getItemDecorationCount() == 0) {
            //添加ItemDecoration
            recyclerView.recyclerView.addItemDecoration(new SpaceItemDecoration(7));
        }

        // No item animations run when data changes, and fixed size tells RecyclerView that adapter
        // updates never change its own dimensions.
        recyclerView.recyclerView.setItemAnimator(null);
        recyclerView.recyclerView.setHasFixedSize(true);
        recyclerView.setupRecyclerView(adapter, layoutManager);

        smart.setOnRefreshListener(() -> {
            if (UserSessionManager.getInstance().isRealChecked()) {
                ll_tips_top.setVisibility(View.GONE);
            } else if(getActivity() instanceof HomeSearchActivity){
                ll_tips_top.setVisibility(View.GONE);
            }else{
                ll_tips_top.setVisibility(View.VISIBLE);
                if (UserSessionManager.getInstance().isMale()) {
                    tv_confirm_tips.setText("通过真人认证，才能联系小哥哥哦~");
                } else {
                    tv_confirm_tips.setText("通过真人认证，奖励魅力先生免费私聊");
                }
            }
            loadData(true);
        });

        // Passing false keeps pageIndex as it is instead of resetting it to 1.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            loadData(false);
        });
        loadData(true);
    }

    @Override public void mainEvent(EventMessage event) {
        if (event instanceof AuthResult) {
            int resultType = ((AuthResult)event).type;
            // Only result type 1 hides the banner; any other type leaves it as it is.
            if (resultType == 1) {
                ll_tips_top.setVisibility(View.GONE);
            }
        } else if (event instanceof HomeTabReselectedEvent) {
            recyclerView.recyclerView.scrollToPosition(0);
            loadData(true);
        }
        // The base class handling runs after this fragment's own handling of the event.
        super.mainEvent(event);
    }

    @Override public String eventName() {
        return "1400";
    }


    @OnClick({R.id.ll_tips_top, R.id.btn_confirm})
    void onTipsClick() {
        RouteParams params = new RouteParams("/RouterPathConstants/FaceAuthActivity");
        params.nameParam = 0;
        params.checked = false;
        Router.navigate(params);
    }

    /**
     * When disconnected, passing true for networkOnline selects the network-error page, which has
     * a retry action. Reconnecting reloads from page 1.
     */
    private void handleNetState(ConnectedState state) {
        if (!state.getConnected()) {
            showEmptyPage(true, true);
        } else {
            loadData(true);
        }
    }

    /**
     * 网络连接异常提示界面
     */
    final void showEmptyPage(boolean networkOnline, boolean show) {
        // Without an attached activity there is no context to build EmptyPageView, so the empty
        // view is only hidden.
        if (!show || getActivity() == null) {
            recyclerView.showEmpty(false);
        } else {
            EmptyPageView view = new EmptyPageView(getActivity());
            if (networkOnline) {
                // The retry action reloads from page 1.
                view.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NET_ERROR, () -> {
                    loadData(true);
                }).show();
            } else {
                view.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, null).show();
            }

            recyclerView.setEmptyView(view);
            recyclerView.showEmpty(true);
        }
    }

    /**
     * Example: with pageIndex at 3, loadData(true) sends page 1 and loadData(false) sends page 3
     * again.
     */
    public void loadData(boolean refresh) {
        MaleRecommendRequest request = new MaleRecommendRequest();
        if (refresh) {
            pageIndex = 1;
        }
        request.pageIndex = pageIndex;
        // The callback receives the fragment and the refresh flag, so it can tell a fresh first
        // page from an appended one.
        startTask(request, new MaleRecommendLoadCallback(this, refresh));
    }

    protected String getPageName() {
        return "";
    }
}
