/*
 * Customizes the chat SDK's conversation list to add app-specific header views, click routing and
 * user-info prefetching. onViewCreated registers this fragment as the list's refresh callback and
 * adds up to three optional headers: a notification prompt, a conversation filter and a banner.
 * Each list refresh, from either the base class or the IRefresh callback, runs
 * syncConversationIds, which gathers user ids from the adapter's rows and hands them to
 * UserInfoCache. Row clicks go first to any app-level listener, then are routed by conversation
 * kind, tapped view and target id to SDK screens, router pages or a user-detail request. onResume
 * re-checks notification permission so the prompt header disappears once the user has enabled
 * notifications.
 */
package com.raldaro.activity.activity.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import app.core.analytics.Analytics;
import app.core.analytics.UmengAnalytics;
import app.util.NumberUtils;
import app.util.Logger;
import app.event.EventDispatcher;
import app.network.HttpClientFactory;
import app.route.params.RouteParams;

import com.business.aop.annotation.SingleClick;
import com.business.aop.annotation.TryCatchHandler;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.UserDetailRequest;
import com.raldaro.activity.utils.UserInfoCache;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.common.RLog;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationAnswerDataProcessor;
import io.rong.imkit.config.ConversationListAllDataProcessor;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.ConversationListRefreshEvent;
import io.rong.imkit.config.ConversationListUnreadEvent;
import io.rong.imkit.config.ConversationUnreadDataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.ConversationListFragment;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DutaConversationListFragment extends ConversationListFragment implements ConversationListFragment.IRefresh{



    /**
     * Runs after the base class reloads its rows, so the id sync below sees the adapter's current
     * data.
     */
    @Override
    protected void onConversationListRefresh() {
        super.onConversationListRefresh();
        syncConversationIds();
    }

    @Override
    @SingleClick
    public void onItemClick(View view, ViewHolder viewHolder, int position) {
        super.onItemClick(view, viewHolder, position);
        // A negative position means no valid row, so nothing is read from the adapter.
        if (position < 0) {
            return;
        }
        BaseUiConversation uiConversation = mAdapter.getItem(position);
        // If an app-level listener returns true from onConversationClick, the click is consumed
        // and none of the routing below runs.
        ConversationListBehaviorListener listener = RongConfigCenter.conversationListConfig().getListener();
        if (listener != null && listener.onConversationClick(view.getContext(), view, uiConversation)) {
            RLog.d(getClass().getSimpleName(), "ConversationList item click event has been intercepted by App.");
            return;
        }
        if (uiConversation != null && uiConversation.mCore != null) {
            // Requests user info for the target id before any branch, so the manager holds it by
            // the time the next screen opens.
            RongUserInfoManager.getInstance().getUserInfo(uiConversation.mCore.getTargetId());
            if (uiConversation instanceof GatheredConversation) {
                RouteUtils.routeToSubConversationListActivity(view.getContext(),
                        ((GatheredConversation) uiConversation).mGatheredType, uiConversation.mCore.getConversationTitle());
            } else if (view.getId() == R.id.rc_conversation_portrait
                    && uiConversation.mCore.getConversationType() == Conversation.ConversationType.PRIVATE) {
                // A tap on the portrait of a private conversation opens that user's detail
                // request, not the chat.
                requestUserDetail(uiConversation.mCore.getTargetId());
            } else if (view.getId() == R.id.rc_conversation_portrait
                    && uiConversation.mCore.getConversationType() == Conversation.ConversationType.DISCUSSION) {
                // The flag is set from isSelfTarget in onViewCreated; the looked-up id is the
                // sender that syncConversationIds stored with putDiscussion for this target.
                if (RongUserInfoManager.getInstance().isCustomService()) {
                    requestUserDetail(RongUserInfoManager.getInstance().getDiscussion(uiConversation.mCore.getTargetId()));
                }
            // System conversations with fixed target ids open their own pages
            } else if (uiConversation.mCore.getTargetId().equals("2")) {
                // Each fixed-id branch clears that system conversation's unread state and opens
                // its own route instead of the chat screen.
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "2", null);
                Router.navigate(new RouteParams("/RouterPathConstants/CityDynamicActivity"));
            } else if (uiConversation.mCore.getTargetId().equals("6")) {
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "6", null);
                Router.navigate(new RouteParams("/RouterPathConstants/PraiseMeActivity"));
            } else if (uiConversation.mCore.getTargetId().equals("7")) {
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "7", null);
                Router.navigate(new RouteParams("/RouterPathConstants/CommentMeActivity"));
            } else if (uiConversation.mCore.getTargetId().equals("8")) {
                Analytics.getInstance().trackClick("1812");
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "8", null);
                Router.navigate(new RouteParams("/RouterPathConstants/RattingNotifacationActivity"));
            } else if (uiConversation.mCore.getTargetId().equals("10")) {
                Analytics.getInstance().trackClick("8001");
                Router.navigate(new RouteParams("/RouterPathConstants/HomeNewPersonASuggestActivity"));
                RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, "10", null);
            } else {
                // Any conversation that matches no earlier branch opens the standard chat screen;
                // only private ones also record a click event.
                RouteUtils.routeToConversationActivity(view.getContext(), uiConversation.mCore.getConversationType(),
                        uiConversation.mCore.getTargetId());
                if (uiConversation.mCore.getConversationType() == Conversation.ConversationType.PRIVATE) {
                    Analytics.getInstance().trackClick("1502");
                }
            }
        } else {
            // Reached when the adapter returns no item or the item has no core conversation.
            RLog.e(getClass().getSimpleName(), "invalid conversation.");
        }
    }

    /**
     * Kept as a field so both its close button and checkNotificationStatus can remove it from the
     * list.
     */
    private View notificationHeaderView = null;
    private View filterHeaderView = null;
    private RadioGroup filterRadioGroup = null;

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs when the user returns from the settings screen opened by
        // openNotificationSettings, so the prompt is re-checked then.
        Analytics.getInstance().trackShow("1500", null);
        UmengAnalytics.recordEvent(getClass().getSimpleName());
        checkNotificationStatus();
    }

    @Override
    @SuppressLint("ResourceType")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers this fragment as the IRefresh callback, so the base class calls refresh(...)
        // and ids stay in sync.
        setRefresh(this);
        // This flag decides whether a portrait tap on a discussion row requests user details in
        // onItemClick.
        RongUserInfoManager.getInstance().setCustomService(UserSessionManager.getInstance().isSelfTarget());
        // The prompt appears only if all three hold: notifications are off, the tip is due, and
        // the session is not recruiting.
        if (!NotificationManagerCompat.from(getContext()).areNotificationsEnabled() && UserSessionManager.getInstance().isNotificationTipDue() && !UserSessionManager.getInstance().isRecruiting()) {
            // Reuses an inflated header that was never closed instead of inflating a second copy.
            if (notificationHeaderView == null) {
                notificationHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_top_notification, null);
            }
            notificationHeaderView.findViewById(R.id.btn_open).setOnClickListener( v -> {
                Analytics.getInstance().trackClick("1503");
                openNotificationSettings(getContext());
            });
            notificationHeaderView.findViewById(R.id.iv_close).setOnClickListener(v ->{
                Analytics.getInstance().trackClick("1504");
                // Snoozing the tip and nulling the field lets a later onViewCreated inflate a
                // fresh header only once isNotificationTipDue allows it again.
                UserSessionManager.getInstance().snoozeNotificationTips();
                removeHeadView(notificationHeaderView);
                notificationHeaderView = null;
            });
            addHeaderView(notificationHeaderView);
        }

        // The filter header is only added for recruiting sessions.
        if (UserSessionManager.getInstance().isRecruiting()) {
            if (filterHeaderView == null) {
                filterHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.item_message_filter, null);
            }
            filterRadioGroup = filterHeaderView.findViewById(R.id.rg_type);
            // Each option swaps the list's data processor and then posts an event so the list
            // reloads with it; only the unread option posts ConversationListUnreadEvent.
            filterRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rb_01:
                        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationListAllDataProcessor());
                        EventDispatcher.post(new ConversationListRefreshEvent());
                        break;
                    case R.id.rb_02:
                        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationUnreadDataProcessor());
                        EventDispatcher.post(new ConversationListUnreadEvent());
                        break;
                    case R.id.rb_03:
                        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationAnswerDataProcessor());
                        EventDispatcher.post(new ConversationListRefreshEvent());
                        break;
                    default:
                        break;
                }
            });
            // On a freshly inflated group nothing is checked yet, so this fires the listener above
            // and the list starts with the all-conversations processor.
            filterRadioGroup.check(R.id.rb_01);
            addHeaderView(filterHeaderView);
        }

        // The banner is added only when checkAccess(2) passes; a tap opens the web route with
        // fangzhaHtml as its name parameter.
        if (UserSessionManager.getInstance().checkAccess(2)) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.item_message_banner, null);
            addHeaderView(v);
            v.setOnClickListener(click -> {
                RouteParams params = new RouteParams("/RouterPathConstants/WebActivity");
                params.nameParam = ApiUrls.CommonApi.fangzhaHtml;
                Router.navigate(params);
            });
        }

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void refresh(List<BaseUiConversation> uiConversations) {
        // The passed list is ignored; ids are read from the adapter's data instead.
        syncConversationIds();
    }

    /**
     * Builds the id list from the adapter rows. Group and discussion rows add their last sender
     * only when isSelfTarget is true and that sender differs from getTargetUserId. Discussion rows
     * also record target-to-sender for portrait taps. Every other type adds its target id.
     * Example: a private row with target "123" adds 123, and a group row whose sender equals the
     * target user adds nothing.
     */
    void syncConversationIds() {
        List<BaseUiConversation> data = mAdapter.getData();
        List<Integer> ids = new ArrayList<>();
        for (BaseUiConversation conversation : data) {
            if (conversation.mCore.getConversationType() == Conversation.ConversationType.GROUP) {
                if (UserSessionManager.getInstance().isSelfTarget() && !TextUtils.equals(UserSessionManager.getInstance().getTargetUserId(), conversation.mCore.getSenderUserId())) {
                    Logger.logDebug("AccountHelper", "  send " + conversation.mCore.getSenderUserId());
                    ids.add(NumberUtils.toInt(conversation.mCore.getSenderUserId()));
                }
            } else if (conversation.mCore.getConversationType() == Conversation.ConversationType.DISCUSSION) {
                if (UserSessionManager.getInstance().isSelfTarget() && !TextUtils.equals(UserSessionManager.getInstance().getTargetUserId(), conversation.mCore.getSenderUserId())) {
                    Logger.logDebug("AccountHelper", "  send " + conversation.mCore.getSenderUserId());
                    ids.add(NumberUtils.toInt(conversation.mCore.getSenderUserId()));
                    RongUserInfoManager.getInstance().putDiscussion(conversation.mCore.getTargetId(), conversation.mCore.getSenderUserId());
                }
            } else {
                // Ids are converted with NumberUtils.toInt; duplicates are not removed before the
                // fetch.
                ids.add(NumberUtils.toInt(conversation.mCore.getTargetId()));
            }
        }
        // Called even when the list is empty, for example when no rows are loaded or every group
        // sender was skipped.
        UserInfoCache.getInstance().fetchWithSelf(ids);
    }

    public void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // The settings action with the package and uid extras, plus the
        // android.provider.extra.APP_PACKAGE extra, together cover the different ways Android
        // versions read which app's notification page to open.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(intent);
    }

    @TryCatchHandler
    private void checkNotificationStatus() {
        // The prompt is removed only after notifications become enabled; if they are still off, it
        // stays in the list.
        if (NotificationManagerCompat.from(getContext()).areNotificationsEnabled()) {
            if (notificationHeaderView != null) {
                removeHeadView(notificationHeaderView);
            }
        }
    }

    private void requestUserDetail(String userId) {
        UserDetailRequest request = new UserDetailRequest();
        // The string id is parsed to the request's integer field; the callback receives this
        // fragment and the original string id.
        request.target_id = NumberUtils.toInt(userId);
        HttpClientFactory.request(request, new ConversationUserDetailCallback(this, userId));
    }
}
