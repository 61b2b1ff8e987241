/*
 * Shows recommended list entries in a two-column staggered grid, loading them page by page with
 * FemaleRecommendNewRequest and handing each result to FemaleRecommendLoadCallback. initData shows
 * the loading indicator, starts watching network state, builds the adapter and grid, and sets the
 * tips bar. It then wires pull-to-refresh and load-more to loadData and starts the first load. A
 * refresh resets pageIndex to 1, while a load-more sends its current value. Event messages can
 * hide the tips bar or scroll to the top and reload, and losing the network shows a retry page.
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
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.auth.AuthResult;
import com.raldaro.activity.activity.main.search.HomeSearchActivity;
import com.raldaro.activity.activity.main.setting.ChannelBigNewAdapter;
import com.raldaro.activity.network.netstate.ConnectedState;
import com.raldaro.activity.network.netstate.NetworkStateStore;
import com.raldaro.activity.network.reqeust.FemaleRecommendNewRequest;
import com.raldaro.activity.network.response.HomeIndexResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;
import com.raldaro.activity.widget.SpaceItemDecoration;
import app.event.subscriber.EventMessage;
import app.route.params.RouteParams;

import java.util.LinkedHashSet;

public class FemaleRecommendFragment extends RootFragment {

    ///LinkedHashSet 去重
    LinkedHashSet<HomeIndexResponse.Data.ListData> items = new LinkedHashSet<>();

    /**
     * Filled in by FemaleRecommendFragment_ViewBinding and set back to null by its unbind, so it
     * is usable only between those two calls.
     */
    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView recyclerView;
    /**
     * Created in initData; its load-more module is what calls loadData(false).
     */
    BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter;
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

    @Override
    protected int layoutId() {
        return R.layout.fragment_channelindex;
    }

    /**
     * 显示loading
     */
    private void showLoading() {
        ivLoading.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    final void hideLoading() {
        ivLoading.setVisibility(View.GONE);
        tvLoading.setVisibility(View.GONE);
    }

    /**
     * Page number sent with every request: loadData sets it to 1 on refresh and otherwise sends
     * its current value as is.
     */
    int pageIndex;

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // The fragment is the lifecycle owner, so updates stop when it is destroyed; a connected
        // state reloads from page 1 and a disconnected state shows the network-error page.
        NetworkStateStore.Companion.getStore().getStateLiveData().observe(this,
                netConnectedState -> handleNetState(netConnectedState)
        );
        adapter = new ChannelBigNewAdapter();
        // Load-more fires once the list scrolls to within 10 items of its end.
        adapter.getLoadMoreModule().setPreLoadNumber(10);
        adapter.setAnimationEnable(true);//打开动画效果
        adapter.setOnItemClickListener(new FemaleRecommendItemClickListener(this));

        // 已真人认证或在搜索页时隐藏提示
        if (UserSessionManager.getInstance().isRealChecked() || getActivity() instanceof HomeSearchActivity) {
            ll_tips_top.setVisibility(View.GONE);
        } else {
            ll_tips_top.setVisibility(View.VISIBLE);
            if (UserSessionManager.getInstance().isMale()) {
                tv_confirm_tips.setText("通过真人认证，才能联系小哥哥哦~");
            } else {
                tv_confirm_tips.setText("通过真人认证，奖励魅力先生免费私聊");
            }
        }

        // Starts with the empty view hidden until a load result or network state decides
        // otherwise.
        recyclerView.showEmpty(false);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // The guard keeps a second run of initData from stacking another spacing decoration, which
        // would double the gap between items.
        if (recyclerView.recyclerView.getItemDecorationCount() == 0) {
            recyclerView.recyclerView.addItemDecoration(new SpaceItemDecoration(7));//每个item间隔
        }

        // A null animator turns off item change animations.
        recyclerView.recyclerView.setItemAnimator(null);
        recyclerView.recyclerView.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        recyclerView.setupRecyclerView(adapter, layoutManager);
        // Pull-to-refresh checks the tips bar again, because verification status may have changed
        // since initData, and then reloads from page 1.
        smart.setOnRefreshListener(() -> {
            // 已真人认证或在搜索页时隐藏提示
            if (UserSessionManager.getInstance().isRealChecked() || getActivity() instanceof HomeSearchActivity) {
                ll_tips_top.setVisibility(View.GONE);
            } else {
                ll_tips_top.setVisibility(View.VISIBLE);
                if (UserSessionManager.getInstance().isMale()) {
                    tv_confirm_tips.setText("通过真人认证，才能联系小哥哥哦~");
                } else {
                    tv_confirm_tips.setText("通过真人认证，奖励魅力先生免费私聊");
                }
            }
            loadData(true);
        });


        //设置加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData(false);
            }
        });
        // First load; a connected network-state update can start another page-1 load of its own.
        loadData(true);
    }

    @Override
    public String eventName() {
        return "1400";
    }

    protected String getPageName() {
        return "";
    }

    @Override
    public void mainEvent(EventMessage event) {
        // Only an AuthResult with type 1 hides the tips bar, and every event is still passed on to
        // super.
        if (event instanceof AuthResult) {
            AuthResult authResult = (AuthResult) event;
            if (authResult.type == 1) {
                ll_tips_top.setVisibility(View.GONE);
            }
        } else if (event instanceof HomeTabReselectedEvent) {
            recyclerView.recyclerView.scrollToPosition(0);
            loadData(true);
        }
        super.mainEvent(event);
    }

    /**
     * Both the tips bar and its confirm button open the face verification screen.
     */
    @OnClick({R.id.ll_tips_top, R.id.btn_confirm})
    void onTipsClick() {
        RouteParams routeParams = new RouteParams("/RouterPathConstants/FaceAuthActivity");
        routeParams.nameParam = 0;
        routeParams.checked = false;
        Router.navigate(routeParams);
    }

    private void handleNetState(ConnectedState state) {
        if (!state.getConnected()) {
            showEmptyPage(true, true);
        } else {
            //有网了加载数据
            loadData(true);
        }
    }

    /**
     * The empty page appears only when show is true and the fragment is attached to an activity.
     * For example, showEmptyPage(true, true) while detached goes to the else branch and just hides
     * the empty view. The network-error type retries with loadData(true), and the no-content type
     * offers no retry action.
     */
    final void showEmptyPage(boolean netError, boolean show) {
        if (show && getActivity() != null) {
            EmptyPageView emptyPageView = new EmptyPageView(getActivity());
            if (netError) {
                emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NET_ERROR, () -> {
                    loadData(true);
                }).show();
            } else {
                emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, null).show();
            }
            recyclerView.setEmptyView(emptyPageView);
            recyclerView.showEmpty(true);
        } else {
            recyclerView.showEmpty(false);
        }
    }


    /**
     * Example: loadData(true) sets pageIndex to 1 and requests page 1, while loadData(false) with
     * pageIndex 3 requests page 3.
     */
    public void loadData(boolean refresh) {
        FemaleRecommendNewRequest request = new FemaleRecommendNewRequest();

        if (refresh) {
            pageIndex = 1;
        }
        request.pageIndex = pageIndex;
        // The callback gets this fragment and the refresh flag, so it can tell a first page from a
        // following one.
        startTask(request, new FemaleRecommendLoadCallback(this, refresh));
    }
}
