/*
 * Builds the home screen: a tab pager whose tabs and pages depend on UserSessionManager.isMale()
 * and on isMaleValue(genderType), plus a channel picker grid, a location banner, a gift banner and
 * a header with search and filter icons. initData wires the views, may ask for location, and calls
 * setupTabs. setupTabs refills the shared tab lists, copies one of them into currentTabs and hands
 * that list to a new HomeTabAdapter, which creates the page fragments. Events reaching mainEvent
 * change the city and age filter, genderType, the header background, the unread count and the gift
 * banner, and some CityFilter events rebuild the pager. Lifecycle and visibility callbacks report
 * the "index" page as started or ended, and onResume passes through an analytics aspect before its
 * body runs.
 */
package com.raldaro.activity.activity.main;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.route.params.RouteParams;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.business.aop.aspect.UmengAnalysisAspect;
import app.util.ThreadUtils;
import app.event.subscriber.EventMessage;

import app.core.analytics.Analytics;
import app.core.analytics.UmengAnalytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.base.RootFragment;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.MainActivity;
import com.raldaro.activity.activity.detailcard.homerecommend.FallbackConfig;
import com.raldaro.activity.activity.detailcard.homerecommend.HomeCardFragment;
import com.raldaro.activity.activity.detailcard.homerecommend.OffsetOption;
import com.raldaro.activity.activity.detailcard.homerecommend.PositionOption;
import com.raldaro.activity.activity.dialog.SelectCitySexDialogFragment;
import com.raldaro.activity.activity.dialog.StartLocationDialog;
import com.raldaro.activity.common.city.CityFilter;
import com.raldaro.activity.common.city.CityLocator;
import com.raldaro.activity.fragment.GetPermissionDialogFragment;
import com.raldaro.activity.network.reqeust.GetChannelRequest;
import com.raldaro.activity.network.reqeust.RepoprtChannelRequest;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RootFragment {
    /**
     * Static, so every instance shares both lists. setupTabs clears and refills both on each call,
     * picks one by isMaleValue(genderType) and copies it into currentTabs.
     */
    private static final List<TabItem> tabs = new ArrayList<>();
    private static final List<TabItem> altTabs = new ArrayList<>();

    /**
     * type is 1, 2 or 3 as set in setupTabs. title is shown in the tab strip and also decides the
     * page kind in HomeTabAdapter.getItem.
     */
    static class TabItem {
        public final int type;
        public final String title;

        private TabItem(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }

    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.home_search)
    ImageView homeSearch;
    @BindView(R.id.ic_home_select)
    ImageView icHomeSelect;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_channel)
    FrameLayout llChannel;
    @BindView(R.id.fl_like)
    FrameLayout fl_like;

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.gift_get_package)
    ImageView gifImageView;
    @BindView(R.id.fl_gift)
    FrameLayout fl_gift;
    @BindView(R.id.ll_new)
    LinearLayout ll_new;
    @BindView(R.id.tv_switch_new)
    TextView tv_switch_new;
    @BindView(R.id.iv_switch_new)
    ImageView iv_switch_new;
    /**
     * Custom tab provider that setupTabs installs on tabLayout. mainEvent sets the unread count on
     * its first tab.
     */
    UnreadTabProvider tabView = new UnreadTabProvider();
    SelectChannelRvAdapter channelAdapter;
    @BindView(R.id.home_search1)
    ImageView home_search1;
    @BindView(R.id.ll_location)
    LinearLayout ll_location;
    @BindView(R.id.tv_start_location)
    TextView tv_start_location;
    @BindView(R.id.iv_location_close)
    ImageView ivLocationClose;
    /**
     * Starts at 1 when the user is not male and 0 otherwise. A CityFilter whose isFemale differs
     * from isMaleValue(genderType) overwrites it with 1 for female and 0 otherwise. It goes to the
     * filter dialog and to each ChannelIndexFragment as sex, and through isMaleValue it picks the
     * tab set.
     */
    private int genderType = !UserSessionManager.getInstance().isMale() ? 1 : 0;
    /**
     * Combined with real visibility in visible(): auto chat on the card page runs only when both
     * are true.
     */
    boolean visibleFlag = true;
    // set where a layout holds one: fragment_main has no TitleBar, so HomePageChangeListener skips it
    TitleBar titleBar;
    /**
     * The same list object is read by the current HomeTabAdapter, so setupTabs clears and refills
     * it in place right before it builds a new adapter on it.
     */
    final List<TabItem> currentTabs = new ArrayList<>();
    private HomeTabAdapter pagerAdapter;
    /**
     * Set only when getItem builds the card page, so visible() can switch its auto chat. It stays
     * null when another page sits at position 0.
     */
    HomeCardFragment homeCardFragment;
    /**
     * City id from the last CityFilter that changed genderType, and 0 before that. It is copied
     * into each new ChannelIndexFragment as cityId.
     */
    private int channelIndex;
    /**
     * Last CityFilter received, kept whether or not it changed genderType. It is null until the
     * first one arrives; until then pages get no age range and the filter dialog receives null.
     */
    private CityFilter cityEvent;

    @Override
    protected int layoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // The banner shows only when the stored flag is set, and the permission callback below
        // sets that flag when the user refuses.
        if (UserSessionManager.getInstance().isLocationPermissionGranted()) {
            ll_location.setVisibility(View.VISIBLE);
        }
        tv_start_location.setOnClickListener(v -> {
            showLocationDialog();
        });
        ivLocationClose.setOnClickListener(v -> {
            ll_location.setVisibility(View.GONE);
        });
        // When the channel is "hw", no location permission request is made at startup.
        if (!UmengAnalytics.getChannel().equals("hw")) {
            // On grant the banner is hidden and the located city is broadcast through sendEvent.
            // On refusal the session flag is set, so the banner appears on a later initData.
            GetPermissionDialogFragment.showPermissionDialog(getChildFragmentManager(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, HomeFragment.class.getSimpleName(), 1, (permission, isGranted) -> {
                if (isGranted) {
                    ll_location.setVisibility(View.GONE);
                    CityLocator.getInstance().locate(cityInfo -> sendEvent(cityInfo));
                } else {
                    UserSessionManager.getInstance().setLocationPermission(true);
                }
            });
        }

        // Tabs are built before the channel request is sent. The grid below uses three columns.
        setupTabs();
        loadChannels();
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        channelAdapter = new SelectChannelRvAdapter();
        rvList.setAdapter(channelAdapter);
        // The tapped entry's string is sent as the source channel.
        channelAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<String> listData = channelAdapter.getData();
            reportChannel(listData.get(position));
        });
    }


    @Override
    public void mainEvent(EventMessage eventMessage) {
        super.mainEvent(eventMessage);
        // Every CityFilter is stored, but genderType, channelIndex and the tabs change only when
        // isFemale differs from isMaleValue(genderType). A filter that changes only the city or
        // age therefore updates cityEvent without recreating pages, and existing
        // ChannelIndexFragments keep their old city and ages.
        if (eventMessage instanceof CityFilter) {
            CityFilter filter = (CityFilter) eventMessage;
            cityEvent = filter;
            if (filter.isFemale() != UserSessionManager.getInstance().isMaleValue(genderType)) {
                genderType = filter.isFemale() ? 1 : 0;
                channelIndex = filter.getCityId();
                setupTabs();
            }
        } else if (eventMessage instanceof BooleanFlagEvent) {
            // Only a false flag opens the channel panel. A true flag leaves it as it is.
            if (!((BooleanFlagEvent) eventMessage).enabled) {
                llChannel.setVisibility(View.VISIBLE);
            }
        } else if (eventMessage instanceof FallbackConfig) {
            // Moves to the second page. With a one-tab set, ViewPager clamps the index to the last
            // page.
            viewpager.setCurrentItem(1);
        } else if (eventMessage instanceof OffsetOption) {
            // The event's offset is used directly as a drawable resource id for the title bar
            // background.
            rl_title.setBackgroundResource(((OffsetOption) eventMessage).getOffset());
        } else if (eventMessage instanceof PositionOption) {
            tabView.setFirstUnreadCount(((PositionOption) eventMessage).getPosition());
        } else if (eventMessage instanceof StateChangeEvent) {
            if (((StateChangeEvent) eventMessage).enabled) {
                fl_gift.setVisibility(View.VISIBLE);
                Glide.with(HomeFragment.this)
                        .load(R.drawable.male_get_gift).fitCenter().into(gifImageView);
            } else {
                fl_gift.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An id listed here does something only if it also has a case in the switch below. Both search
     * icons share one route.
     */
    @OnClick({R.id.home_search, R.id.ic_home_select, R.id.iv_invite, R.id.fl_like, R.id.gift_get_package, R.id.iv_close_gift, R.id.tv_switch_new, R.id.iv_switch_new, R.id.home_search1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search:
            case R.id.home_search1:
                Router.navigate(new RouteParams("/RouterPathConstants/HomeSearchActivity"));
                break;
            case R.id.ic_home_select:
                // Passes the current genderType and the last CityFilter, which may still be null.
                SelectCitySexDialogFragment.show(getFragmentManager(), genderType, cityEvent);
                break;
            case R.id.iv_invite:
                Router.navigate(new RouteParams("/RouterPathConstants/activity_invite_main"));
                break;
            case R.id.fl_like:
                Router.navigate(new RouteParams("/RouterPathConstants/LikeOrDisKLikeActivity"));
                break;
            case R.id.iv_close_gift:
                fl_gift.setVisibility(View.GONE);
                break;
            case R.id.gift_get_package:
                // The tap is always tracked. The mini program opens only when the installed app
                // reports a supported API level at or above the threshold. The host must be
                // MainActivity and its beautyPackResponse must already hold data.
                Analytics.getInstance().trackClick("7014");
                IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                if (wxapi.getWXAppSupportAPI() >= 671090490) {
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = ((MainActivity) getActivity()).beautyPackResponse.getData().getWeChat(); // 填小程序原始id
                    req.path = ((MainActivity) getActivity()).beautyPackResponse.getData().getCallback(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                    wxapi.sendReq(req);
                }

                break;
            case R.id.tv_switch_new:
            case R.id.iv_switch_new:
                // Toggles the session-wide pageNo between 1 and 2 and sets the label to match; any
                // value other than 1 becomes 1. MainEventOne then lets other subscribers react to
                // the new pageNo.
                if (UserSessionManager.getInstance().pageNo == 1) {
                    UserSessionManager.getInstance().pageNo = 2;
                    tv_switch_new.setText("按新人");
                } else {
                    UserSessionManager.getInstance().pageNo = 1;
                    tv_switch_new.setText("按活跃");
                }
                sendEvent(new MainEventOne());
                break;
        }
    }

    private void showLocationDialog() {
        StartLocationDialog.show(getChildFragmentManager(), new HomeLocationDialogListener(this));
    }

    private void loadChannels() {
        // Called once, from initData. Guide2ClickListener receives this fragment to handle the
        // reply.
        startTask(new GetChannelRequest(), new Guide2ClickListener(this));
    }

    /**
     * Sets the header icons for a pager position. When isMale() equals isMaleValue(genderType),
     * only position 2 changes anything and other positions leave the views as they were. In the
     * other two cases: position 3 shows only the new/active switch, position 1 shows the like
     * button for male users but only search for other users, and any other position shows search
     * and filter. Example: a male user with isMaleValue false at position 3 hides search, filter
     * and like and shows ll_new.
     */
    final void updateTabVisibility(int position) {
        if (UserSessionManager.getInstance().isMale()) {
            if (!UserSessionManager.getInstance().isMaleValue(genderType)) {
                if (position == 1) {
                    fl_like.setVisibility(View.VISIBLE);
                    homeSearch.setVisibility(View.GONE);
                    icHomeSelect.setVisibility(View.GONE);
                    ll_new.setVisibility(View.GONE);
                } else if (position == 3) {
                    homeSearch.setVisibility(View.GONE);
                    icHomeSelect.setVisibility(View.GONE);
                    fl_like.setVisibility(View.GONE);
                    ll_new.setVisibility(View.VISIBLE);
                } else {
                    fl_like.setVisibility(View.GONE);
                    homeSearch.setVisibility(View.VISIBLE);
                    icHomeSelect.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.GONE);
                }
            } else {
                if (position == 2) {
                    fl_like.setVisibility(View.GONE);
                    homeSearch.setVisibility(View.VISIBLE);
                    icHomeSelect.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.GONE);
                }
            }
        } else {
            if (UserSessionManager.getInstance().isMaleValue(genderType)) {
                if (position == 1) {
                    fl_like.setVisibility(View.GONE);
                    homeSearch.setVisibility(View.VISIBLE);
                    icHomeSelect.setVisibility(View.GONE);
                    ll_new.setVisibility(View.GONE);
                } else if (position == 3) {
                    homeSearch.setVisibility(View.GONE);
                    icHomeSelect.setVisibility(View.GONE);
                    fl_like.setVisibility(View.GONE);
                    ll_new.setVisibility(View.VISIBLE);
                } else {
                    fl_like.setVisibility(View.GONE);
                    homeSearch.setVisibility(View.VISIBLE);
                    icHomeSelect.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.GONE);
                }
            } else {
                if (position == 2) {
                    fl_like.setVisibility(View.GONE);
                    homeSearch.setVisibility(View.VISIBLE);
                    icHomeSelect.setVisibility(View.VISIBLE);
                    ll_new.setVisibility(View.GONE);
                }
            }
        }
    }

    private void reportChannel(String id) {
        RepoprtChannelRequest request = new RepoprtChannelRequest();
        request.from_channel = id;
        // from_channel carries the string picked in the grid. FeedbackCallback receives this
        // fragment for the reply.
        startTask(request, new FeedbackCallback(this));
    }


    /**
     * Needs the bound views, so it runs from initData and later from mainEvent. For a male user,
     * tabs gets 推荐 and 附近, plus 活跃 when recruiting, and altTabs holds only 附近. Other users get the
     * reverse. Example: a recruiting male user with isMaleValue(genderType) false ends with three
     * pages, and with true ends with one.
     */
    private void setupTabs() {
        tabs.clear();
        altTabs.clear();

        if (UserSessionManager.getInstance().pageNo != 1) {
            int pageNo = UserSessionManager.getInstance().pageNo;
        }
        if (UserSessionManager.getInstance().isMale()) {
            tabs.add(new TabItem(1, "推荐"));
            tabs.add(new TabItem(2, "附近"));
            if (UserSessionManager.getInstance().isRecruiting()) {
                tabs.add(new TabItem(3, "活跃"));
            }
            altTabs.add(new TabItem(2, "附近"));
        } else {
            tabs.add(new TabItem(2, "附近"));
            altTabs.add(new TabItem(1, "推荐"));
            altTabs.add(new TabItem(2, "附近"));
            if (UserSessionManager.getInstance().isRecruiting()) {
                altTabs.add(new TabItem(3, "活跃"));
            }
        }


        // Set before setViewPager, which is where the tab views are created from this provider.
        tabLayout.setCustomTabView(tabView);

        currentTabs.clear();
        Glide.with(this)
                .load(R.drawable.gif_recommend_rule).into(ivInvite);
        currentTabs.addAll(UserSessionManager.getInstance().isMaleValue(genderType) ? altTabs : tabs);

        // A fresh adapter has no saved page state, so every page is built again through getItem
        // with the current genderType, city and ages.
        pagerAdapter = new HomeTabAdapter(getChildFragmentManager(), currentTabs);
        viewpager.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewpager);
        tabLayout.setOnPageChangeListener(new HomePageChangeListener(this));

        // The header starts in the state for position 1 while tab 0 is highlighted.
        updateTabVisibility(1);
        tabView.highlightTab(0);
    }

    private class HomeTabAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public HomeTabAdapter(@NonNull FragmentManager fm, List<TabItem> tabs) {
            // Only the page on screen is resumed; the others stay at most started. Off-screen
            // pages may be destroyed with their state saved.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (UserSessionManager.getInstance().isMale()) {
                if (position != 0 || UserSessionManager.getInstance().isMaleValue(genderType)) {
                    ChannelIndexFragment fragment = new ChannelIndexFragment();
                    fragment.sex = genderType;
                    fragment.cityId = channelIndex;
                    if (cityEvent != null) {
                        fragment.minAge = cityEvent.getAgeMin();
                        fragment.maxAge = cityEvent.getAgeMax();
                    }
                    // The page kind follows the tab title: 附近 gives getType 1 and any other title
                    // gives 2, so renaming a title changes getType.
                    if (tabs.get(position).title.equals("附近")) {
                        fragment.getType = 1;
                    } else {
                        fragment.getType = 2;
                    }
                    return fragment;
                }
                // A recruiting male user gets MaleRecommendFragment. Otherwise the card page is
                // built and kept for visible().
                if (UserSessionManager.getInstance().isRecruiting()) {
                    return new MaleRecommendFragment();
                } else {
                    homeCardFragment = new HomeCardFragment();
                    return homeCardFragment;
                }

            } else {
                if (position != 0 || !UserSessionManager.getInstance().isMaleValue(genderType)) {
                    ChannelIndexFragment fragment = new ChannelIndexFragment();
                    fragment.sex = genderType;
                    fragment.cityId = channelIndex;
                    if (cityEvent != null) {
                        fragment.minAge = cityEvent.getAgeMin();
                        fragment.maxAge = cityEvent.getAgeMax();
                    }
                    if (tabs.get(position).title.equals("附近")) {
                        fragment.getType = 1;
                    } else {
                        fragment.getType = 2;
                    }
                    return fragment;
                }
                return new FemaleRecommendFragment();

            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the "index" page that resumeBody or visible started.
        trackPage(false);
    }

    //onResume 经由埋点切面执行
    @Override
    public void onResume() {
        // super.onResume is not called here. It runs in resumeBody, reached through
        // resumeWithAspect. A join point and a closure holding this fragment and that join point
        // are handed to recordActivePage. Any Throwable is rethrown unchanged.
        try {
            JoinPoint joinPoint = Factory.makeJP(onResumeStaticPart, this, this);
            Object[] state = {this, joinPoint};
            UmengAnalysisAspect.getInstance().recordActivePage(new HomeFragmentCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Static entry taking the fragment and the join point. It ignores the join point and runs
     * resumeBody.
     */
    static final void resumeWithAspect(HomeFragment fragment, JoinPoint joinPoint) {
        fragment.resumeBody();
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased. The RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Built once at class load. It describes the onResume method execution for the join points
     * made in onResume.
     */
    private static final JoinPoint.StaticPart onResumeStaticPart = new Factory("HomeFragment.java", HomeFragment.class)
            .makeSJP("method-execution", new Factory("HomeFragment.java", HomeFragment.class).makeMethodSig("1", "onResume",
                    "com.raldaro.activity.activity.main.HomeFragment", "", "", "", "void"), 0);

    /**
     * Calls RootFragment.onResume, then posts the "index" page-start report to the main thread.
     */
    private void resumeBody() {

        super.onResume();
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                trackPage(true);
            }
        });
    }

    @Override
    protected void visible(boolean visible) {
        if (homeCardFragment != null) {
            homeCardFragment.setAutoChatEnabled(visible && visibleFlag);
        }
        super.visible(visible);
        if (visible) {
            trackPage(true);
        } else {
            trackPage(false);
        }
    }

    private void trackPage(boolean in) {
        if (in) {
            UmengAnalytics.onPageStart("index");
        } else {
            UmengAnalytics.onPageEnd("index");
        }
    }

}
