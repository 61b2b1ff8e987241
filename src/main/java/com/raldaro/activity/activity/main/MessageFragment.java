/*
 * Hosts two tabs, conversations and visitors, in a ViewPager driven by SmartTabLayout, in the
 * order of the static tabs list. A filter popup swaps the conversation list's DataProcessor in
 * RongConfigCenter and broadcasts an event so the list reloads with the new filter. onResume is
 * routed through UmengAnalysisAspect via an AspectJ join point built in the static initializer,
 * and the resume work itself lives in onResumeBody. trackPage pairs page start/end analytics with
 * the selected position in ConversationStateManager; it runs from onPause, visible and
 * onResumeBody.
 */
package com.raldaro.activity.activity.main;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.aspectj.runtime.reflect.Factory;

import butterknife.BindView;

import com.business.aop.aspect.UmengAnalysisAspect;
import com.business.base.RootFragment;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.message.DutaConversationListFragment;
import com.raldaro.activity.activity.message.VisitListFragment;
import com.raldaro.activity.activity.message.state.ConversationStateManager;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SafePopupWindow;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import app.util.DensityUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationAnswerDataProcessor;
import io.rong.imkit.config.ConversationListAllDataProcessor;
import io.rong.imkit.config.ConversationListCreateDataProcessor;
import io.rong.imkit.config.ConversationListCreateDayRefreshEvent;
import io.rong.imkit.config.ConversationListRefreshEvent;
import io.rong.imkit.config.ConversationListUnreadEvent;
import io.rong.imkit.config.ConversationUnreadDataProcessor;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.aspectj.lang.JoinPoint;

public class MessageFragment extends RootFragment {
    /**
     * Created once in the static initializer before tabs is filled, and reused by every onResume
     * call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Shared by all instances and filled once at class load. tabId 1 maps to the conversation list
     * and any other id maps to the visitor list.
     */
    private static final List<TabInfo> tabs = new ArrayList<>();
    static {
        ajc$preClinit();
        tabs.add(new TabInfo(1, "消息"));
        tabs.add(new TabInfo(2, "看了我"));
    }
    private static DutaConversationListFragment conversationListFragment;
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter_content)
    TextView tvFilterContent;

    /**
     * Non-null while the popup is shown, which is how the filter icon toggles between opening and
     * closing it.
     */
    private SafePopupWindow filterPopup;
    /**
     * Tab index that initData and setUserVisibleHint apply again to the pager and the tab
     * highlight.
     */
    public int currentTab = 0;

    final UnreadTabProvider tabView = new UnreadTabProvider();

    // 为 onResume 的切面织入准备静态连接点
    private static void ajc$preClinit() {
        Factory factory = new Factory("MessageFragment.java", MessageFragment.class);
        // The signature describes the public, parameterless void onResume of this class; it is
        // passed to Factory.makeJP on each resume.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onResume", "com.raldaro.activity.activity.main.MessageFragment", "", "", "", "void"), 216);
    }

    @Override protected int layoutId() {
        return R.layout.fragment_message;
    }

    @Override protected void initData() {
        super.initData();
        tabLayout.setCustomTabView(tabView);
        viewpager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabs));
        tabLayout.setViewPager(viewpager);
        tabLayout.setOnPageChangeListener(new MessagePageChangeListener(this));
        // 设置监听器
        RongIM.getInstance().addUnReadMessageCountChangedObserver(
                i -> RongIM.getInstance().getUnreadCount(Conversation.ConversationType.SYSTEM, "5", new UnreadCountCallback(this, i)),
                Conversation.ConversationType.SYSTEM, Conversation.ConversationType.PRIVATE,
                Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.CHATROOM, Conversation.ConversationType.CUSTOMER_SERVICE,
                Conversation.ConversationType.APP_PUBLIC_SERVICE, Conversation.ConversationType.PUBLIC_SERVICE,
                Conversation.ConversationType.PUSH_SERVICE);

        viewpager.setCurrentItem(currentTab);
        tabView.highlightTab(currentTab);

        // 消息过滤
        ivFilter.setOnClickListener(v -> {
            if (filterPopup == null) {
                showFilterPopup();
            } else {
                dismissFilterPopup();
            }
        });
        // Tapping the filter label behaves exactly like tapping the icon.
        tvFilterContent.setOnClickListener(v -> ivFilter.performClick());

    }

    @Override public void onPause() {
        super.onPause();
        trackPage(false);
    }

    // onResume 的执行交给 UmengAnalysisAspect 环绕处理，实际逻辑在 onResumeBody 中
    @Override public void onResume() {
        try {
            // The aspect receives a closure that wraps this fragment and the join point. Any
            // Throwable it raises is rethrown without being wrapped.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            UmengAnalysisAspect aspect = UmengAnalysisAspect.getInstance();
            Object[] closureState = {this, joinPoint};
            aspect.recordActivePage(new MessageFragmentCall(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible restores the remembered tab and its highlight; becoming hidden only
        // reaches the base class.
        if (isVisibleToUser) {
            viewpager.setCurrentItem(currentTab);
            tabView.highlightTab(currentTab);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override protected void visible(boolean v) {
        super.visible(v);
        trackPage(v);
    }

    // 显示消息筛选弹窗
    private void showFilterPopup() {
        View popupView;
        // Recruiting users get a different layout in a taller popup (165dp instead of 140dp).
        // tv_create_time may be absent from a layout, which is why it is null-checked below.
        if (UserSessionManager.getInstance().isRecruiting()) {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_message_filter2, null);
            filterPopup = new SafePopupWindow(popupView, AutoSizeUtils
                    .dp2px(getContext(), 120), AutoSizeUtils.dp2px(getContext(), 165), false);
        } else {
            popupView = LayoutInflater.from(getContext()).inflate(R.layout.pop_message_filter, null);
            filterPopup = new SafePopupWindow(popupView, AutoSizeUtils
                    .dp2px(getContext(), 120), AutoSizeUtils.dp2px(getContext(), 140), false);
        }
        // The popup's left edge sits 134dp left of the icon's right edge, and its top sits just
        // below the icon. Example: icon at x=900 and width 60 with 134dp=402px gives x=558.
        int xoff = DensityUtil.dp2px(134);
        int[] location = new int[2];
        ivFilter.getLocationOnScreen(location);
        int singleHeight = ivFilter.getHeight();
        int width = ivFilter.getWidth();
        filterPopup.setOutsideTouchable(true);
        filterPopup.showAtLocation(ivFilter, Gravity.NO_GRAVITY, location[0] - xoff + width, location[1] + singleHeight);

        TextView tvAll = popupView.findViewById(R.id.tv_all);
        TextView tvUnread = popupView.findViewById(R.id.tv_unread);
        TextView tvReply = popupView.findViewById(R.id.tv_reply);
        TextView tvCreateTime = popupView.findViewById(R.id.tv_create_time);
        // Highlights the row of the processor that is currently active. An unrecognised processor
        // highlights "all".
        DataProcessor<Conversation> dataProvider = RongConfigCenter.conversationListConfig().getDataProcessor();
        if (dataProvider instanceof ConversationListAllDataProcessor) {
            tvAll.setTextColor(Color.parseColor("#ff780df2"));
        } else if (dataProvider instanceof ConversationUnreadDataProcessor) {
            tvUnread.setTextColor(Color.parseColor("#ff780df2"));
        } else if (dataProvider instanceof ConversationAnswerDataProcessor) {
            tvReply.setTextColor(Color.parseColor("#ff780df2"));
        } else if(dataProvider instanceof ConversationListCreateDataProcessor) {
            if(tvCreateTime != null)
                tvCreateTime.setTextColor(Color.parseColor("#ff780df2"));
        } else {
            tvAll.setTextColor(Color.parseColor("#ff780df2"));
        }
        // Each option sets the label, swaps the processor, sends its event and closes the popup.
        // "All" and "reply" share ConversationListRefreshEvent, while "unread" and "create time"
        // each send their own event.
        tvAll.setOnClickListener(view -> {
            tvFilterContent.setText("");
            RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationListAllDataProcessor());
            sendEvent(new ConversationListRefreshEvent());
            dismissFilterPopup();
        });
        tvUnread.setOnClickListener(view -> {
            tvFilterContent.setText("只看未读");
            RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationUnreadDataProcessor());
            sendEvent(new ConversationListUnreadEvent());
            dismissFilterPopup();
        });
        tvReply.setOnClickListener(view -> {
            tvFilterContent.setText("已有互动");
            RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationAnswerDataProcessor());
            sendEvent(new ConversationListRefreshEvent());
            dismissFilterPopup();
        });
        if (tvCreateTime != null) {
            tvCreateTime.setOnClickListener(view -> {
                tvFilterContent.setText("注册时间");
                // Only this option changes the count per page; choosing another filter afterwards
                // leaves it at 100.
                RongConfigCenter.conversationListConfig().setCountPerPage(100);
                RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationListCreateDataProcessor());
                sendEvent(new ConversationListCreateDayRefreshEvent());
                dismissFilterPopup();
            });
        }
    }

    private void dismissFilterPopup() {
        // Exceptions from dismiss are printed rather than propagated, and the reference is cleared
        // only after dismiss returns.
        try {
            if (filterPopup != null) {
                filterPopup.dismiss();
                filterPopup = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Static so that the woven onResume can call it. super.onResume is reached through
     * superOnResume, because static code cannot call super.
     */
    static final void onResumeBody(MessageFragment fragment, JoinPoint joinPoint) {
        fragment.superOnResume();
        UserSessionManager.getInstance().connectIm();
        fragment.trackPage(fragment.isVisible());
    }

    private static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull FragmentManager fm, List<TabInfo> tabs) {
            // Only the page currently shown reaches RESUMED; neighbouring pages stop at STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.tabs = tabs;
        }

        @Override public int getCount() {
            return tabs.size();
        }

        @NonNull @Override public Fragment getItem(int position) {
            // A new fragment is created on each call; FragmentStatePagerAdapter saves and restores
            // the state of pages it removes.
            if (tabs.get(position).tabId == 1) {
                return new DutaConversationListFragment();
            }
            return new VisitListFragment();
        }

        @Nullable @Override public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }

    /**
     * Index 1 is the second entry in tabs. When visible, it starts the current tab's page and ends
     * the other one; when hidden, it ends only the current one. The selected position is 0 only
     * while the first tab is visible, and null otherwise.
     */
    final void trackPage(boolean isVisible) {
        if (viewpager.getCurrentItem() == 1) {
            ConversationStateManager.getInstance().setSelectedPosition(null);
            if (isVisible) {
                UmengAnalytics.onPageStart("message_look");
                UmengAnalytics.onPageEnd("message");
            } else {
                UmengAnalytics.onPageEnd("message_look");
            }
        } else {
            ConversationStateManager.getInstance().setSelectedPosition(isVisible ? 0 : null);
            if (isVisible) {
                UmengAnalytics.onPageStart("message");
                UmengAnalytics.onPageEnd("message_look");
            } else {
                UmengAnalytics.onPageEnd("message");
            }
        }
    }

    // 以非受检方式重新抛出切面声明的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable propagates
        // unchanged; the return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private static class TabInfo {
        public final int tabId;
        public final String title;

        private TabInfo(int tabId, String title) {
            this.tabId = tabId;
            this.title = title;
        }
    }

    /**
     * Gives static onResumeBody a way to reach RootFragment.onResume.
     */
    private void superOnResume() {
        super.onResume();
    }
}
