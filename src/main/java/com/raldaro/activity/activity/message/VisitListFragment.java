/*
 * Shows a paged list of visit records with pull-to-refresh and load-more, both of which go through
 * requestPage. The next page number is held in pageIndex, and a refresh resets it to 1 before the
 * request is made; results are handled by VisitListResponseCallback. onResume passes a closure
 * holding the fragment and its join point to UmengAnalysisAspect.recordActivePage. refreshOnResume
 * holds the resume work itself: it runs the superclass onResume and then reloads from page 1.
 * Tapping a row opens that user's detail screen.
 */
package com.raldaro.activity.activity.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.image.load.ImageLoader;
import app.route.params.RouteParams;
import app.util.AppUtils;
import app.util.ThreadUtils;

import butterknife.BindView;

import com.business.aop.aspect.UmengAnalysisAspect;
import com.business.base.RootFragment;
import com.business.navigation.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.VisitLogRequest;
import com.raldaro.activity.network.response.VisitListResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.DutaSmartRefreshLayout;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VisitListFragment extends RootFragment {
    @Override
    public String eventName() {
        return "1501";
    }

    @Override
    protected int layoutId() {
        return R.layout.common_refresh_recyclerview;
    }

    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView emptyRecyclerView;
    @BindView(R.id.layout_refresh)
    DutaSmartRefreshLayout layoutRefresh;
    EmptyPageView emptyPageView;
    /**
     * Page number for the next request. It starts at 1 and is reset to 1 on each refresh; this
     * class never increments it.
     */
    int pageIndex = 1;
    final List<VisitListResponse.ListData> visitList = new ArrayList<>();
    VisitListAdapter adapter = new VisitListAdapter();

    @Override
    protected void initData() {
        super.initData();
        emptyRecyclerView.setupRecyclerView(adapter, new LinearLayoutManager(getContext()));
        // Pull-to-refresh restarts from page 1, while load-more requests the current pageIndex
        // without changing it.
        layoutRefresh.setOnRefreshListener(() -> {
            requestPage(true);
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            requestPage(false);
        });

        // Posted to the main thread, where the fragment may already be detached. A null activity
        // therefore skips building the empty page view.
        ThreadUtils.runOnMainThread(() -> {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            emptyPageView = new EmptyPageView(activity);
            emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, null).show();
        });
    }

    /**
     * Static description of the onResume method execution, built once in the static initializer
     * and reused for each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("VisitListFragment.java", VisitListFragment.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onResume", "com.raldaro.activity.activity.message.VisitListFragment", "", "", "", "void"), 67);
    }

    @Override
    public void onResume() {
        try {
            // Each call builds a join point for this fragment and hands the fragment and join
            // point to the aspect inside a closure. onResume itself does not call super.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            UmengAnalysisAspect aspect = UmengAnalysisAspect.getInstance();
            aspect.recordActivePage(new VisitListAspectInvoker(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // the around advice declares Throwable; pass it on unchecked
            throw rethrow$(throwable);
        }
    }

    /**
     * A refresh resets the page to 1 before the request is built; otherwise pageIndex is used
     * unchanged. Every request asks for 40 items.
     */
    private void requestPage(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }
        VisitLogRequest request = new VisitLogRequest();
        request.pageIndex = pageIndex;
        request.pageSize = 40;
        startTask(request, new VisitListResponseCallback(this, refresh));
    }

    /**
     * Throws any Throwable without wrapping it. Because of erasure the cast to T is unchecked, so
     * checked exceptions pass through. The RuntimeException return type exists only so callers can
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class VisitListAdapter extends BaseQuickAdapter<VisitListResponse.ListData, BaseViewHolder> implements LoadMoreModule {

        public VisitListAdapter() {
            super(R.layout.item_visit);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, VisitListResponse.ListData data) {
            {
                ImageLoader.load(helper.getView(R.id.image), data.avatar_url);
                helper.setText(R.id.name, data.nickname);
                helper.setText(R.id.desc, data.create_time);
                helper.setText(R.id.tv_date, data.date);
                // Non-VIP rows hide the tag explicitly, because recycled row views may still be
                // showing one.
                if (AppUtils.isOne(data.is_vip)) {
                    if (UserSessionManager.getInstance().isMaleValue(data.sex)) {
                        ((ImageView) helper.getView(R.id.tag)).setVisibility(View.VISIBLE);
                        ((ImageView) helper.getView(R.id.tag)).setImageResource(R.drawable.ic_home_mlxs);
                    } else {
                        ((ImageView) helper.getView(R.id.tag)).setVisibility(View.VISIBLE);
                        ((ImageView) helper.getView(R.id.tag)).setImageResource(R.drawable.ic_home_mlxs);
                    }
                } else {
                    ((ImageView) helper.getView(R.id.tag)).setVisibility(View.GONE);
                }
                // The sex icon uses the same isMaleValue test on the row's sex that the click
                // route below uses.
                if (UserSessionManager.getInstance().isMaleValue(data.sex)) {
                    ((ImageView) helper.getView(R.id.sexlog)).setImageResource(R.drawable.ic_basic_female);
                } else {
                    ((ImageView) helper.getView(R.id.sexlog)).setImageResource(R.drawable.ic_basic_male);
                }
            }

            // The route takes the row's uid directly and marks the source with from "7".
            helper.itemView.setOnClickListener(v -> {
                RouteParams params;
                if (UserSessionManager.getInstance().isMaleValue(data.sex)) {
                    params = new RouteParams("/RouterPathConstants/UserFemaleDetailActivity");
                } else {
                    params = new RouteParams("/RouterPathConstants/UserMaleDetailActivity");
                }
                params.nameParam = data.uid;
                params.from = "7";
                Router.navigate(params);
                }
            );
        }
    }

    /**
     * Lets the static refreshOnResume reach the superclass onResume, which a static method cannot
     * call through super.
     */
    private void super$onResume() {
        super.onResume();
    }

    /**
     * Order matters here: the superclass onResume runs before the list is reloaded from page 1.
     */
    static final void refreshOnResume(VisitListFragment ajc$this, JoinPoint joinPoint) {
        ajc$this.super$onResume();
        ajc$this.requestPage(true);
    }
}
