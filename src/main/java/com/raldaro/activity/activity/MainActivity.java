/*
 * Hosts the main screen's bottom tabs and the startup popup sequence. The fragments list stays
 * index-aligned with tabLayout's tabs. switchFragment hides each added page and then shows or
 * lazily adds the target under a class-derived tag, which restoredTab uses to reuse pages after
 * recreation. initData builds the tabs, routes the launch intent, and fires the startup requests,
 * whose callbacks store replies and enqueue popup codes. Popups leave a TreeSet in ascending code
 * order one at a time: showingPopup holds the open dialog's class, and popupWatcher posts
 * MSG_NEXT_POPUP when a fragment of that class is destroyed.
 */
package com.raldaro.activity.activity;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.event.subscriber.EventMessage;
import app.route.params.RouteKeys;
import app.route.params.RouteParams;
import app.util.Logger;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.navigation.Router;
import com.google.android.material.tabs.TabLayout;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.dialog.BeautyPackDialog;
import com.raldaro.activity.activity.dialog.CommonDialog;
import com.raldaro.activity.activity.dialog.FateEventTag;
import com.raldaro.activity.activity.dialog.GuideMaleDialog;
import com.raldaro.activity.activity.dialog.GuidePartnerDialog;
import com.raldaro.activity.activity.dialog.TodayFateDialog;
import com.raldaro.activity.activity.dynamic.DynamicFlagData;
import com.raldaro.activity.activity.main.BooleanFlagEvent;
import com.raldaro.activity.activity.main.HomeFragment;
import com.raldaro.activity.activity.main.MessageFragment;
import com.raldaro.activity.activity.main.MineFragment;
import com.raldaro.activity.activity.main.RouteDispatcher;
import com.raldaro.activity.activity.main.setting.MakeTaskDialog;
import com.raldaro.activity.activity.main.setting.MakeTaskResultDialog;
import com.raldaro.activity.activity.main.setting.NewPersonFuliDialog;
import com.raldaro.activity.activity.partner.PartnerMainFragment;
import com.raldaro.activity.activity.update.DutaUpdateDialog;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.AlumListRequest;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.GetTaskListRequest;
import com.raldaro.activity.network.response.AppUpdateResponse;
import com.raldaro.activity.network.response.BeautyPackResponse;
import com.raldaro.activity.network.response.PushMessageResponse;
import com.raldaro.activity.network.response.TaskListResponse;
import com.raldaro.activity.network.response.TodaFateResponse;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import kotlin.Unit;

/**
 * 主页: 底部 tab (发现 / 动态 / 搭子 / 消息 / 我的) 切换各页面, 启动后依次弹出各类提示弹窗
 */
@Route(path = "/RouterPathConstants/MainActivity")
public class MainActivity extends BaseActivity {

    // 动态 tab 的位置 (版本检查返回 moment_show == 1 时插入)
    private static final int DYNAMIC_TAB = 1;

    // tab 栏样式: 浅色 / 深色 (动态视频页)
    static final int TAB_STYLE_LIGHT = 1;
    static final int TAB_STYLE_DARK = 2;

    // 切换页面的来源: 页面创建 / 点击 tab 栏
    private static final int SWITCH_ON_CREATE = 0;
    /**
     * SWITCH_ON_CREATE makes switchFragment commit synchronously, and SWITCH_ON_TAB makes it
     * commit allowing state loss.
     */
    private static final int SWITCH_ON_TAB = 1;

    /**
     * Sent through sendMessage and received in onHandleMessage, so the next popup shows on a later
     * pass of the message loop, not inside the current call.
     */
    private static final int MSG_NEXT_POPUP = 0x101;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;
    @BindView(R.id.iv_invite)
    public ImageView iv_invite;

    /**
     * Holds the index of the shown page in fragments. insertDynamicTab recomputes it from the
     * selected tab because the insertion shifts positions.
     */
    public int currentTab = 0;
    // 启动阶段: 启动弹窗尚未全部处理
    boolean initialized;

    /**
     * The reply fields are read by showPopup: codes 60, 10 and 62 are dropped from the queue if
     * they come up while beautyPackResponse, appUpdateResponse or taskListResponse is still null.
     */
    public BeautyPackResponse beautyPackResponse;
    AppUpdateResponse appUpdateResponse;
    TaskListResponse taskListResponse;
    // 今日缘分 (引导弹窗关闭后请求一次)
    TodaFateResponse fateResponse;
    /**
     * Limits the today-fate request to one per activity instance, even if FateEventTag is posted
     * more than once.
     */
    private boolean fateRequested;
    // 新人福利盲盒
    int fuliCount;
    // 盲盒状态 1 可领取, 2 待开启, 3 无
    private int boxStatus;

    /**
     * Uses the same order as tabLayout's tabs, so a tab position is also an index here. addTabPage
     * inserts into both at the same place.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept in its own field because its index moves when the dynamic tab is inserted, so callers
     * look it up with indexOf each time.
     */
    private Fragment messageFragment;
    /**
     * Stays null until insertDynamicTab succeeds, and while null the dark tab style is never
     * applied.
     */
    private Fragment dynamicFragment;

    // 弹窗队列: 按编号从小到大依次弹出
    private final TreeSet<Integer> popupQueue = new TreeSet<>();
    /**
     * Set the first time showNextPopup runs. Before that, enqueued codes only wait, and onResume
     * does not drain the queue.
     */
    private boolean popupStarted;
    /**
     * Holds the class of the dialog now open, or null. Only one popup is open at a time, and the
     * next one waits until a fragment of this class is destroyed.
     */
    private Class<? extends Fragment> showingPopup;

    /**
     * The method reference stored here captures this activity, which is why onDestroy removes it
     * from the IM manager.
     */
    private UnReadMessageManager.IUnReadMessageObserver unReadObserver;

    private final FragmentManager.FragmentLifecycleCallbacks popupWatcher = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            // Compares exact classes, not instances: destroying any fragment of the showing
            // popup's class clears showingPopup and queues the next popup, while tab pages and
            // other fragments are ignored.
            if (showingPopup != null && f.getClass() == showingPopup) {
                showingPopup = null;
                sendMessage(MSG_NEXT_POPUP);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered non-recursively, so only fragments of this activity's own FragmentManager,
        // where showPopup opens its dialogs, reach popupWatcher.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(popupWatcher, false);
        initTabs();
        AppUpdateResponse.Data.Xextend config = UserSessionManager.getInstance().getConfigParams();
        // A missing config hides the invite button, and only a flag value of exactly 1 shows it.
        iv_invite.setVisibility(config != null && config.android_inviter_show == 1 ? View.VISIBLE : View.GONE);
        iv_invite.setOnClickListener(v -> Router.navigate(new RouteParams("/RouterPathConstants/activity_invite_main")));
        // Runs after initTabs because handleIntent clamps the requested position against
        // tabLayout's tab count and selects that tab.
        handleIntent(getIntent(), SWITCH_ON_CREATE);

        initialized = true;
        // Whatever order these replies arrive in, the popups their callbacks enqueue come out by
        // ascending code.
        startTask(new EmptyRequest(ApiUrls.VersionApi.versionCheck), new MainAppUpdateCallback(this));
        startTask(new EmptyRequest(ApiUrls.MomentApi.momentCheckBox), new CheckBoxCallback(this));
        startTask(new GetTaskListRequest(), new TaskListCallback(this));
        startTask(new EmptyRequest(ApiUrls.CommonApi.welcome), new SplashVideoCallback(this));
        requestUserStatus(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that later getIntent calls see this route and not the launch
        // intent.
        setIntent(intent);
        // Uses SWITCH_ON_TAB because a new intent can arrive while the activity is paused, and
        // switchFragment then commits allowing state loss.
        handleIntent(intent, SWITCH_ON_TAB);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes user info on every resume, including the first, so it also runs alongside the
        // startup requests.
        startTask(new EmptyRequest(ApiUrls.UserApi.userMy), new MainUserInfoCallback(this));
        // showNextPopup returns early while state is saved, and nothing else retries it, so a
        // queue stalled while away from this screen resumes here.
        if (popupStarted) {
            showNextPopup();
        }
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(popupWatcher);
        if (unReadObserver != null) {
            UnReadMessageManager.getInstance().removeObserver(unReadObserver);
            unReadObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Only MSG_NEXT_POPUP is handled here, and every other message goes only to the base
        // class.
        if (msg.what == MSG_NEXT_POPUP) {
            showNextPopup();
        }
    }

    @Override
    public void mainEvent(EventMessage e) {
        super.mainEvent(e);
        if (e instanceof DynamicFlagData) {
            // 动态视频页为深色, tab 栏跟随
            if (dynamicFragment != null && currentTab == fragments.indexOf(dynamicFragment)) {
                // Restyles only while the dynamic page is the current one, and a flag received on
                // another tab is dropped. With tabs [home, dynamic, partner, message, mine],
                // currentTab must be 1.
                updateTabState(((DynamicFlagData) e).getFlag() ? TAB_STYLE_DARK : TAB_STYLE_LIGHT);
            }
        } else if (e instanceof FateEventTag && !fateRequested) {
            // 引导弹窗关闭: 今日缘分
            fateRequested = true;
            startTask(new EmptyRequest(ApiUrls.HomeApi.homeSuggestList), new TodayFateCallback(this));
        }
    }

    /*---------------------------------------- Tabs ----------------------------------------*/
    private void initTabs() {
        // Reuses pages that the system restored under their class tags, so recreation does not add
        // a second fragment with the same tag.
        Fragment home = restoredTab(HomeFragment.class);
        Fragment partner = restoredTab(PartnerMainFragment.class);
        messageFragment = restoredTab(MessageFragment.class);
        Fragment mine = restoredTab(MineFragment.class);
        // Passing -1 appends, giving home, partner, message, mine at positions 0 to 3 until the
        // dynamic tab is inserted at 1.
        addTabPage(home != null ? home : new HomeFragment(), getString(R.string.main_tab_home), R.drawable.main_tab_home, -1);
        addTabPage(partner != null ? partner : new PartnerMainFragment(), getString(R.string.main_tab_partner), R.drawable.main_tab_partner, -1);
        // Must be non-null before the default route tab is computed below.
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        addTabPage(messageFragment, getString(R.string.main_tab_message), R.drawable.main_tab_message, -1);
        addTabPage(mine != null ? mine : new MineFragment(), getString(R.string.main_tab_mine), R.drawable.main_tab_mine, -1);
        // The default route tab is the message page's index: 2 here, and 3 once the dynamic tab is
        // inserted.
        RouteDispatcher.INSTANCE.setDefaultTab(fragments.indexOf(messageFragment));
        // 页面在首次切换到时才添加 (switchFragment), 未创建视图的页面收不到 hide
        tabLayout.addOnTabSelectedListener(new MainTabListener(this));
    }

    /**
     * 系统重建页面时已恢复的 tab 页面, 没有则为 null
     */
    private Fragment restoredTab(Class<? extends Fragment> fragmentClass) {
        return getSupportFragmentManager().findFragmentByTag(tabTag(fragmentClass));
    }

    private static String tabTag(Class<?> fragmentClass) {
        // For example, HomeFragment gets "main_tab_HomeFragment". switchFragment adds pages under
        // this same tag, which is what restoredTab relies on.
        return "main_tab_" + fragmentClass.getSimpleName();
    }

    private void addTabPage(Fragment fragment, String title, int iconRes, int position) {
        // Inflated against tabLayout without attaching, so its layout params resolve while
        // TabLayout takes ownership through setCustomView.
        View view = LayoutInflater.from(this).inflate(R.layout.item_main_tab, tabLayout, false);
        ((ImageView) view.findViewById(R.id.iv_tab_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_tab_title)).setText(title);
        TabLayout.Tab tab = tabLayout.newTab().setCustomView(view);
        // A negative position appends to both the list and the tabs, and otherwise both get the
        // same index. Tabs are added unselected, so no selection event fires here.
        if (position < 0) {
            fragments.add(fragment);
            tabLayout.addTab(tab, false);
        } else {
            fragments.add(position, fragment);
            tabLayout.addTab(tab, position, false);
        }
    }

    /**
     * A static, package-visible wrapper so code elsewhere in this package can reach the private
     * insertDynamicTab.
     */
    static void addDynamicTab(MainActivity activity, Class<? extends Fragment> fragmentClass) {
        activity.insertDynamicTab(fragmentClass);
    }

    private void insertDynamicTab(Class<? extends Fragment> fragmentClass) {
        // Does nothing on a second call once the tab exists, or when called while the activity is
        // finishing.
        if (dynamicFragment != null || isFinishing()) {
            return;
        }
        dynamicFragment = restoredTab(fragmentClass);
        if (dynamicFragment == null) {
            try {
                // Reflective construction needs an accessible no-arg constructor. If it fails, the
                // error is logged and no tab is added.
                dynamicFragment = fragmentClass.newInstance();
            } catch (Exception e) {
                Logger.logError("MainActivity", e);
                return;
            }
        }
        // Inserting at DYNAMIC_TAB shifts partner, message and mine one position to the right.
        addTabPage(dynamicFragment, getString(R.string.main_tab_dynamic), R.drawable.main_tab_dynamic, DYNAMIC_TAB);
        // 插入后选中 tab 的位置后移
        currentTab = Math.max(tabLayout.getSelectedTabPosition(), 0);
        RouteDispatcher.INSTANCE.setDefaultTab(fragments.indexOf(messageFragment));
        // Applies state that arrived before the tab existed, such as a box status of 1 or 2 stored
        // by handleCheckStatus, because the dot had no view until now.
        updateDynamicDot(UserSessionManager.getInstance().isNewDayRedPoint() || boxStatus == 1 || boxStatus == 2);
        // Starts the unread observer, which returns early if one is already registered.
        registerUnReadObserver();
    }

    /**
     * 显示 target 对应的页面, target 为 tab 位置, 或 {tab 位置, 消息页子 tab}
     */
    void switchFragment(int from, Object target) {
        // target is either an Integer or an Object[]{Integer position, Integer subTab}, and any
        // other shape throws ClassCastException on the casts below.
        int position;
        int subTab = -1;
        if (target instanceof Object[]) {
            Object[] args = (Object[]) target;
            position = (Integer) args[0];
            subTab = (Integer) args[1];
        } else {
            position = (Integer) target;
        }
        // Out-of-range positions are ignored, for example 4 while only four tabs exist.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        Fragment fragment = fragments.get(position);
        // The sub-tab applies only to the message page. The tab's tag is cleared so the routed
        // sub-tab is used once and not on later switches.
        if (subTab >= 0 && fragment instanceof MessageFragment) {
            ((MessageFragment) fragment).currentTab = subTab;
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab != null) {
                tab.setTag(null);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragments) {
            if (f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }
        // Pages are added the first time they are shown, under their class tag, so restoredTab
        // finds them after recreation.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_container, fragment, tabTag(fragment.getClass()));
        }
        // On create the first page is attached synchronously with commitNow. Later switches use
        // commitAllowingStateLoss, which does not throw if state was already saved.
        if (from == SWITCH_ON_CREATE) {
            transaction.commitNow();
        } else {
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * tab 栏配色: TAB_STYLE_LIGHT 浅色, TAB_STYLE_DARK 深色
     */
    void updateTabState(int style) {
        // Any value other than TAB_STYLE_DARK gives the light style.
        boolean dark = style == TAB_STYLE_DARK;
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, dark ? R.color.main_tab_bg_dark : R.color.main_tab_bg));
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null || tab.getCustomView() == null) {
                continue;
            }
            TextView title = tab.getCustomView().findViewById(R.id.tv_tab_title);
            title.setTextColor(ContextCompat.getColorStateList(this, dark ? R.color.main_tab_text_dark : R.color.main_tab_text));
        }
    }

    /**
     * 动态 tab 上的红点
     */
    void updateDynamicDot(boolean show) {
        // While no dynamic tab exists, indexOf returns -1 and tabView returns null, so nothing
        // changes.
        View view = tabView(fragments.indexOf(dynamicFragment));
        if (view != null) {
            view.findViewById(R.id.view_tab_dot).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private View tabView(int position) {
        // Guards against a failed indexOf lookup so getTabAt never receives a negative position.
        if (position < 0) {
            return null;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        return tab == null ? null : tab.getCustomView();
    }

    /**
     * 盲盒状态: 有可领取或待开启的盲盒时动态 tab 显示红点
     */
    void handleCheckStatus(int status) {
        // Stored even when no dot is shown, so insertDynamicTab can apply it later. Statuses other
        // than 1 and 2 never hide a dot that is already showing.
        boxStatus = status;
        if (status == 1 || status == 2) {
            updateDynamicDot(true);
        }
    }

    /**
     * 监听未读消息数, 显示在消息 tab 上
     */
    void registerUnReadObserver() {
        // Registered at most once per activity, and skipped while finishing so no observer is
        // added after onDestroy has removed the old one.
        if (unReadObserver != null || isFinishing()) {
            return;
        }
        unReadObserver = this::updateUnreadCount;
        // Counts only private, group and system conversations.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver,
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM);
    }

    private void updateUnreadCount(int count) {
        View view = tabView(fragments.indexOf(messageFragment));
        if (view == null) {
            return;
        }
        TextView unread = view.findViewById(R.id.tv_tab_unread);
        if (count > 0) {
            // Caps the label: 150 shows "99+" and 7 shows "7", while zero or a negative count
            // hides the badge.
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }
    }

    /*---------------------------------------- Route ----------------------------------------*/
    /**
     * 路由参数: name 为要打开的 tab, INT_1 为消息页的子 tab, data 为推送内容
     */
    private void handleIntent(Intent intent, int from) {
        if (intent == null) {
            return;
        }
        // Falls back to currentTab and is clamped to [0, tabCount-1]. With 4 tabs, 9 becomes 3 and
        // -2 becomes 0.
        int position = Math.min(Math.max(intent.getIntExtra(RouteKeys.NAME_KEY, currentTab), 0), tabLayout.getTabCount() - 1);
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        if (tab != null) {
            // The sub-tab is stored on the tab's tag and read just below when the tab is already
            // selected.
            if (intent.hasExtra(RouteKeys.INT_1_KEY)) {
                tab.setTag(intent.getIntExtra(RouteKeys.INT_1_KEY, 0));
            }
            // select() on an already selected tab does not fire onTabSelected, so that case
            // switches directly. Otherwise the switch is left to the tab listener.
            if (tab.isSelected()) {
                currentTab = position;
                switchFragment(from, tab.getTag() instanceof Integer ? new Object[]{position, tab.getTag()} : position);
            } else {
                tab.select();
            }
        }
        Serializable data = intent.getSerializableExtra(RouteKeys.DATA_KEY);
        // Removed after reading, so a later pass over the same intent does not dispatch the push
        // path a second time.
        intent.removeExtra(RouteKeys.DATA_KEY);
        if (data instanceof PushMessageResponse) {
            PushMessageResponse push = (PushMessageResponse) data;
            Logger.log("MainActivity", "push " + push);
            // Only pushes with a non-empty active_path are routed.
            if (!TextUtils.isEmpty(push.active_path)) {
                RouteDispatcher.INSTANCE.dispatch(push.active_path);
            }
        }
    }

    /*---------------------------------------- Requests ----------------------------------------*/
    /**
     * 账号状态
     */
    void requestUserStatus(boolean showLoading) {
        if (showLoading) {
            showLoading(false, true);
        }
        // Uses the same userMy endpoint as onResume, but the reply goes to a different callback.
        startTask(new EmptyRequest(ApiUrls.UserApi.userMy), new MainUserStatusCallback(this));
    }

    /**
     * 美妆礼包
     */
    void requestConfig() {
        startTask(new EmptyRequest(ApiUrls.HomeApi.homeCheckGift), new BeautyPackCallback(this, true));
    }

    /**
     * 相册提示 (男用户)
     */
    void initModuleTwo() {
        AlumListRequest request = new AlumListRequest();
        // Asks for the current user's own album list, with from_type and visit_from both fixed at
        // 2.
        request.target_uid = UserSessionManager.getInstance().getUserId();
        request.from_type = 2;
        request.visit_from = 2;
        startTask(request, new MainAlumListCallback(this));
    }

    /*---------------------------------------- Popups ----------------------------------------*/
    /**
     * 加入启动弹窗队列; 版本检查返回后队列开始依次弹出
     */
    void enqueuePopup(int code) {
        // A TreeSet ignores duplicates, so enqueuing a code that is already waiting adds nothing.
        // A code that has already been shown can still be queued again.
        popupQueue.add(code);
        if (popupStarted) {
            // 下一轮再弹: 回调在入队之后才填好弹窗数据 (如 CheckBoxCallback 的 fuliCount)
            sendMessage(MSG_NEXT_POPUP);
        }
    }

    /**
     * 当前没有弹窗时弹出队列中的下一个
     */
    void showNextPopup() {
        // Marks the queue as started even if it returns early below, so later enqueues and
        // onResume keep driving it.
        popupStarted = true;
        // Waits while a popup is open, while the activity is finishing, or while its state is
        // saved, since a dialog cannot be shown then. onResume or the dismissal message tries
        // again.
        if (showingPopup != null || isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // Takes the lowest code each time and drops codes that show nothing blocking. For example,
        // with {10, 40, 60} and no update reply, it skips 10, posts the event for 40, then opens
        // 60 if its data is set.
        while (!popupQueue.isEmpty()) {
            if (showPopup(popupQueue.pollFirst())) {
                return;
            }
        }
    }

    /**
     * @return 是否弹出了需要等待关闭的弹窗
     */
    private boolean showPopup(int code) {
        // Each blocking case sets showingPopup before showing so popupWatcher can match the
        // dialog's class. A code that returns false is already removed from the queue and is not
        // retried.
        FragmentManager fm = getSupportFragmentManager();
        switch (code) {
            case 10:
                if (appUpdateResponse == null) {
                    return false;
                }
                showingPopup = DutaUpdateDialog.class;
                DutaUpdateDialog.showUpdate(fm, appUpdateResponse);
                return true;
            case 20:
                showingPopup = GuideMaleDialog.class;
                GuideMaleDialog.Companion.show(fm);
                return true;
            case 40:
                // 渠道调查在首页内展示, 不阻塞后续弹窗
                postEvent(new BooleanFlagEvent(false));
                return false;
            case 50:
                showingPopup = CommonDialog.class;
                // Codes 50 and 100 use the same dialog class and listener and differ only in their
                // texts.
                CommonDialog.showWithButtons(fm, new ProfileDialogListener(this),
                        getString(R.string.main_popup_album), getString(R.string.main_popup_cancel), getString(R.string.main_popup_album_next));
                return true;
            case 60:
                if (beautyPackResponse == null) {
                    return false;
                }
                showingPopup = BeautyPackDialog.class;
                BeautyPackDialog.Companion.show(fm, beautyPackResponse);
                return true;
            case 61:
                showingPopup = NewPersonFuliDialog.class;
                NewPersonFuliDialog.Companion.show(fm, fuliCount);
                return true;
            case 62:
                if (taskListResponse == null) {
                    return false;
                }
                showingPopup = MakeTaskDialog.class;
                // If the reward arrives before MakeTaskDialog is destroyed, showingPopup no longer
                // matches it, so the queue advances only when the result dialog closes.
                MakeTaskDialog.Companion.show(fm, taskListResponse.getData().getSign_in_data(), reward -> {
                    // 签到成功: 等领取结果弹窗关闭后再继续
                    showingPopup = MakeTaskResultDialog.class;
                    MakeTaskResultDialog.Companion.show(getSupportFragmentManager(), reward);
                    return Unit.INSTANCE;
                });
                return true;
            case 100:
                showingPopup = CommonDialog.class;
                CommonDialog.showWithButtons(fm, new ProfileDialogListener(this),
                        getString(R.string.main_popup_status), getString(R.string.main_popup_cancel), getString(R.string.main_popup_status_next));
                return true;
            case 110:
                showingPopup = GuidePartnerDialog.class;
                GuidePartnerDialog.Companion.show(fm);
                return true;
            case 120:
                if (fateResponse == null) {
                    return false;
                }
                showingPopup = TodayFateDialog.class;
                TodayFateDialog.Companion.show(fm, fateResponse);
                return true;
            // Unknown codes are dropped without showing anything.
            default:
                return false;
        }
    }
}
