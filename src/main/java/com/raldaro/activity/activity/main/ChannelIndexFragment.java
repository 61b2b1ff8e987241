/*
 * Shows a paged, pull-to-refresh list of user profiles for one channel chosen by getType, where
 * type 3 is the nickname search. initData builds the adapter and wires refresh, load-more and
 * network-state callbacks. Those callbacks, the delayed message and the city-filter, location,
 * verification, coin and tab-reselect events all end in loadData, which builds a HomeIndexRequest
 * from the shared cityId, sex, age range, pageIndex and filterMark fields and hands it to
 * startTask with a ChannelLoadCallback. onResume hands its work to an analysis aspect through a
 * closure, and onResumeBody holds the resume steps, including the permission dialog check.
 */
package com.raldaro.activity.activity.main;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.aspectj.runtime.reflect.Factory;
import app.util.ToastUtils;
import app.util.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.aop.aspect.UmengAnalysisAspect;
import com.business.base.RootFragment;
import com.business.navigation.Router;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.auth.AuthResult;
import com.raldaro.activity.activity.detail.adapter.PositionEvent;
import com.raldaro.activity.activity.main.search.HomeSearchActivity;
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog;
import com.raldaro.activity.common.city.City;
import com.raldaro.activity.common.city.CityFilter;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.common.city.LocationResult;
import com.raldaro.activity.network.netstate.ConnectedState;
import com.raldaro.activity.network.netstate.NetworkStateStore;
import com.raldaro.activity.network.reqeust.HomeIndexRequest;
import com.raldaro.activity.network.response.HomeIndexResponse;
import com.raldaro.activity.pay.CoinConsumeEvent;
import com.raldaro.activity.utils.PermissionHelper;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.EmptyPageView;
import com.raldaro.activity.widget.EmptyRecyclerView;

import app.event.subscriber.EventMessage;
import app.route.params.RouteParams;

import java.util.LinkedHashSet;

import org.aspectj.lang.JoinPoint;

public class ChannelIndexFragment extends RootFragment {
    /**
     * Built once in the static initializer and used by onResume to create a join point for each
     * call.
     */
    private static JoinPoint.StaticPart onResumeStaticPart = null;

    //频道类型，3为搜索
    public int getType = 1;

    @BindView(R.id.empty_recycler_view)
    EmptyRecyclerView recyclerView;

    @BindView(R.id.smart)
    SwipeRefreshLayout smart;

    /**
     * Created in initData, so any event or callback that touches it assumes initData has already
     * run.
     */
    BaseQuickAdapter<HomeIndexResponse.Data.ListData, BaseViewHolder> adapter;

    @BindView(R.id.ll_tips_top)
    LinearLayout ll_tips_top;

    @BindView(R.id.tv_content)
    TextView tv_confirm_tips;

    /**
     * 0 means unset: loadData fills it from the stored filter id, then the login city_id, then
     * falls back to 1.
     */
    public int cityId;

    /**
     * Sent as request.sex; a CityFilter sets 1 for female and 0 otherwise, and eventName also
     * reads it.
     */
    public int sex;

    /**
     * loadData resets this to 0 on every refresh and sends it as filter_mark.
     */
    int filterMark = 0;

    /**
     * Default age bounds sent with every request until a CityFilter replaces them.
     */
    public int minAge = 18;
    public int maxAge = 60;

    /**
     * Message code for the delayed refresh that initData posts when no city is located yet;
     * onHandleMessage matches on it.
     */
    private static final int REFRESH_WHAT = 1000;

    /**
     * Page number sent with the request; a refresh resets it to 1, so pages count from 1.
     */
    int pageIndex;

    /**
     * Gate for the permission dialog in onResumeBody; it starts false.
     */
    boolean showPermissionDialog = false;

    HomeIndexResponse indexResponse = null;

    LinkedHashSet<HomeIndexResponse.Data.ListData> loadedItems = new LinkedHashSet<>();

    static {
        // Runs when the class loads, so onResumeStaticPart is set before any onResume call.
        initJoinPoints();
    }

    //为onResume的切面埋点准备连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("ChannelIndexFragment.java", ChannelIndexFragment.class);
        // Describes the execution of this class's void, no-argument onResume for the aspect
        // runtime.
        onResumeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.raldaro.activity.activity.main.ChannelIndexFragment", "", "", "", "void"),
                327);
    }

    @Override
    public String eventName() {
        // When isMaleValue(sex) is false, one fixed code is returned whatever the channel;
        // otherwise types 1 to 3 each get their own code and any other type falls back to the
        // parent's name.
        if (!UserSessionManager.getInstance().isMaleValue(sex)) {
            return "1407";
        }

        if (getType == 1) {
            return "1400";
        } else if (getType == 2) {
            return "1401";
        } else if (getType == 3) {
            return "1402";
        }

        return super.eventName();
    }

    @Override
    protected void initData() {
        super.initData();
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed; a
        // disconnect shows the network-error page and a connected state reloads page 1.
        NetworkStateStore.Companion.getStore().getStateLiveData().observe(this, this::onNetStateChanged);

        City city = CityLocator.getInstance().getCurrentCity();
        // Only fills cityId when nothing set it before initData, so an earlier value wins over the
        // located city.
        if (city != null && cityId == 0) {
            cityId = city.cityId;
        }

        adapter = new ChannelSingleAdapter(getType);
        // Starts the next-page load when 10 items remain unseen, through the listener set below.
        adapter.getLoadMoreModule().setPreLoadNumber(10);
        adapter.setAnimationEnable(true);

        // The verification banner is hidden for verified users and always in the search activity;
        // otherwise its text depends on the user's sex.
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

        // Starts with the list shown rather than the empty page.
        recyclerView.showEmpty(false);
        recyclerView.setupRecyclerView(adapter, new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecorationOnce(new ChannelItemDecoration(this));
        // Load-more calls loadData(false), which leaves pageIndex and filterMark unchanged.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadData(false));

        // Re-checks the banner on every pull so a change in verification state shows up, then
        // reloads from page 1.
        smart.setOnRefreshListener(() -> {
            smart.setRefreshing(true);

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
        // Channel 2 loads at once without needing a city; with no located city, channel 1 retries
        // after one second through REFRESH_WHAT, and other types do not load here.
        if (getType == 2) {
            loadData(true);
        } else if (city == null) {
            if (getType == 1) {
                //如果定位数据为空，延迟刷新数据
                sendMessageDelay(REFRESH_WHAT, 1000L);
            }
        } else {
            loadData(true);
        }
    }

    @Override
    public void mainEvent(EventMessage event) {
        // CityFilter and LocationResult change only channels other than 2 and 3; they update the
        // query fields and reload page 1.
        if (event instanceof CityFilter) {
            if (getType == 2 || getType == 3) {
                return;
            }
            CityFilter cityFilter = (CityFilter) event;
            this.cityId = cityFilter.getCityId();
            sex = cityFilter.isFemale() ? 1 : 0;
            minAge = cityFilter.getAgeMin();
            maxAge = cityFilter.getAgeMax();

            loadData(true);
        } else if (event instanceof LocationResult) {
            if (getType == 2 || getType == 3) {
                return;
            }
            City locationCity = ((LocationResult) event).city;
            // A null city keeps the previous cityId but the list is still reloaded.
            if (locationCity != null) {
                this.cityId = locationCity.cityId;
            }
            loadData(true);
        } else if (event instanceof AuthResult && ((AuthResult) event).type == 1) {
            // Only AuthResult type 1 hides the banner and reloads; other types reach only the
            // parent.
            ll_tips_top.setVisibility(View.GONE);
            Logger.log("认证成功啦2222");
            loadData(true);
        } else if (event instanceof HomeTabReselectedEvent) {
            // Scrolls the inner list to the top before reloading so the new first page is in view.
            recyclerView.recyclerView.scrollToPosition(0);
            loadData(true);
        } else if (event instanceof PositionEvent) {
            // Matches by item id, not list index, and clears can_score on every match; the adapter
            // position adds the header count, e.g. with one header, data index 4 is position 5.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).id == ((PositionEvent) event).getPosition()) {
                    adapter.getData().get(i).can_score = 0;
                    adapter.notifyItemChanged(adapter.getHeaderLayoutCount()+i);
                }
            }
        } else if (event instanceof CoinConsumeEvent) {
            CoinConsumeEvent remarkEvent = (CoinConsumeEvent) event;
            if (remarkEvent.getType() == 1) {
                // Only type-1 events act: permission iconType 101 shows a low-balance toast and
                // the recharge dialog instead of reloading, and any other type-1 event reloads
                // page 1.
                if (remarkEvent.getPermission() != null && remarkEvent.getPermission().data.permission.iconType == 101) {
                    ToastUtils.showToast("渡币余额不足");
                    DuCoinChargeDialog.Companion.show(getChildFragmentManager(), false, true);
                }
                else {
                    loadData(true);
                }
            }
        }
        // The early returns for channels 2 and 3 skip this call for CityFilter and LocationResult.
        super.mainEvent(event);
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // The parent handles every message first; only REFRESH_WHAT triggers a reload here.
        if (msg.what == REFRESH_WHAT) {
            loadData(true);
        }
    }

    @Override
    public void onResume() {
        try {
            // Makes a join point for this call and wraps the fragment and join point in a closure
            // for the aspect's recordActivePage.
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            UmengAnalysisAspect aspect = UmengAnalysisAspect.getInstance();
            Object[] state = {this, joinPoint};
            aspect.recordActivePage(new OnResumeAroundClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Both the banner and its confirm button open face verification; the view binding class wires
     * both clicks here.
     */
    @OnClick({R.id.ll_tips_top, R.id.btn_confirm})
    void onTipsClick() {
        RouteParams faceParams = new RouteParams("/RouterPathConstants/FaceAuthActivity");
        faceParams.nameParam = 0;
        faceParams.checked = false;
        Router.navigate(faceParams);
    }

    /**
     * Package-level static entry so other classes in the package can reach the private
     * showEmptyView.
     */
    static void accessShowEmptyView(ChannelIndexFragment fragment, boolean netError, boolean firstPage) {
        fragment.showEmptyView(netError, firstPage);
    }

    private void onNetStateChanged(ConnectedState state) {
        if (!state.getConnected()) {
            showEmptyView(true, true);
        } else {
            loadData(true);
        }
    }

    private void showEmptyView(boolean netError, boolean firstPage) {
        // Later pages and a detached fragment never show the empty page; the list stays visible
        // instead.
        if (!firstPage || getActivity() == null) {
            recyclerView.showEmpty(false);
            return;
        }
        EmptyPageView emptyPageView = new EmptyPageView(getActivity());
        // A network error offers retry through loadData(true); search shows a no-result page, and
        // other channels show a page without retry.
        if (netError) {
            emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NET_ERROR, () -> loadData(true)).show();
        } else {
            if (getType == 3) {
                emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMTYPE_NOT_RESULT, null).show();
            } else {
                emptyPageView.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_NOT_CONTENT_NOT_RETERY, null).show();
            }
        }
        // A new EmptyPageView is built on each call and replaces the previous one.
        recyclerView.setEmptyView(emptyPageView);
        recyclerView.showEmpty(true);
    }

    public void loadData(boolean refresh) {
        HomeIndexRequest request = new HomeIndexRequest();
        // A refresh restarts at page 1 and clears filterMark; a load-more keeps both.
        if (refresh) {
            pageIndex = 1;
            filterMark = 0;
        }

        City city = CityLocator.getInstance().getCurrentCity();
        //如果本地存储城市存在，取本地存储数据，否则再取接口登录数据
        if (cityId == 0 && UserSessionManager.getInstance().getLoginResponse() != null) {
            cityId = UserSessionManager.getInstance().getCityFilterId();
            if (cityId == -1) {
                cityId = UserSessionManager.getInstance().getLoginResponse().data.city_id;
            }
            if (cityId == 0) {
                cityId = 1;
            }
        }

        // Location fields come from the located city, separately from the chosen cityId; without
        // one, refresh_city_id is 0 and lat and lon stay unset.
        if (city != null) {
            request.refresh_city_id = city.cityId;
            request.lat = String.valueOf(city.mLat);
            request.lon = String.valueOf(city.mLon);
        } else {
            request.refresh_city_id = 0;
        }

        if (getType == 2) {
            // Only channel 2 sends an order type, read from the session's pageNo.
            request.order_by_type = UserSessionManager.getInstance().pageNo;
        }
        request.sex = sex;
        request.city_id = cityId;
        request.get_type = getType;
        request.pageIndex = pageIndex;

        request.max_age = maxAge;
        request.min_age = minAge;
        request.filter_mark = filterMark;
        //用户输入昵称
        String nickname = getNickname();
        if (!TextUtils.isEmpty(nickname)){
            request.nickname = nickname;
        }
        //搜索时昵称为空不请求
        if (getType == 3 && TextUtils.isEmpty(nickname)){
            return;
        }
        // The callback receives the fragment, the nickname used and whether this load was a
        // refresh.
        startTask(request, new ChannelLoadCallback(ChannelIndexFragment.this, nickname, refresh));
    }

    /**
     * Runs the parent onResume, then shows the permission dialog only when a response is held, the
     * host is MainActivity on tab 0 and showPermissionDialog is set.
     */
    static final void onResumeBody(ChannelIndexFragment fragment, JoinPoint joinPoint) {
        fragment.superOnResume();
        if (fragment.indexResponse != null && fragment.getActivity() instanceof MainActivity) {
            //当前界面处于可见状态，即在MainActivity第一个Tab
            if (((MainActivity) fragment.getActivity()).currentTab == 0 && fragment.showPermissionDialog) {
                Logger.log("认证成功啦333");
                Logger.log(fragment.indexResponse.toString());
                PermissionHelper.getInstance().checkAndShowPermissionDialog(fragment.getActivity(), fragment.indexResponse.data.permission, 0, "");
            }
        }
    }

    /**
     * Returns empty here, so only an override sends a nickname; with type 3 an empty nickname
     * means no request at all.
     */
    protected String getNickname() {
        return "";
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_channelindex;
    }

    /**
     * The generic cast is not checked at run time, so any Throwable, checked or not, is thrown
     * unchanged without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Lets the static onResumeBody call the parent onResume, which super cannot do from a static
     * method.
     */
    private void superOnResume() {
        super.onResume();
    }
}
