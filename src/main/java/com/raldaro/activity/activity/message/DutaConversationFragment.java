/*
 * A chat screen built on RongIM's ConversationFragment that adds app behaviour on top of the stock
 * conversation view. For private and group chats, onViewCreated reads the target id and intent
 * extras, registers for app events and a receive-message listener, and fetches chat config, fast
 * phrases and user info. onResume and onPause mark the current chat target in
 * ConversationStateManager and report page start and end to analytics for every conversation type.
 * Requests go through HttpClientFactory with callback objects that hold this fragment, and
 * onDestroyView undoes the registrations.
 */
package com.raldaro.activity.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;
import app.network.HttpClientFactory;
import app.util.NumberUtils;

import com.raldaro.activity.pay.CoinConsumeEvent;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.activity.auth.AuthResult;
import com.raldaro.activity.activity.dialog.ActiviteWxDialog;
import com.raldaro.activity.activity.dialog.GiftPanelDialog;
import com.raldaro.activity.activity.dialog.GiftShowDialog;
import com.raldaro.activity.activity.message.state.ConversationStateManager;
import com.raldaro.activity.activity.wallet.DuCoinChargeDialog;
import com.raldaro.activity.network.reqeust.ApplyGetWxRequest;
import com.raldaro.activity.network.reqeust.GetChatConfigRequest;
import com.raldaro.activity.network.reqeust.GetFastPhraseIdRequest;
import com.raldaro.activity.network.reqeust.GetWechatPermissionRequest;
import com.raldaro.activity.network.reqeust.UpFastPhraseIdRequest;
import com.raldaro.activity.network.reqeust.UserDetailRequest;
import com.raldaro.activity.network.response.UserPermissionDialogResponse;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.PermissionHelper;
import com.raldaro.activity.utils.UserInfoCache;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.ConversationFragment;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DutaConversationFragment extends ConversationFragment implements EventSubscriber {

    /**
     * -1 means no group; onViewCreated overwrites it with the "groupId" extra, which Bundle.getInt
     * returns as 0 when the key is absent.
     */
    private int groupId = -1;
    /**
     * Numeric form of mTargetId, set only in onViewCreated, so it stays 0 for conversation types
     * other than private and group.
     */
    int targetId;
    /**
     * Passed unchanged to ActiviteWxDialog when it is shown.
     */
    int selectedType = 0;
    boolean progressShown = false;
    String chatProgressTag = "dt:ChatProgress";
    /**
     * Kind of input that triggered a permission check; it is forwarded to
     * PermissionResultCallback, and onViewCreated only ever passes TYPE_TEXT.
     */
    enum clickType{
        TYPE_TEXT,
        TYPE_VOICE,
        TYPE_PIC,
        TYPE_VIDEO,
    }
    /**
     * Value of the "PARTNER" intent extra, sent as team_tag only when non-empty.
     */
    private String partnerTag;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.removeOnReceiveMessageListener(messageListener);
        messageListener = null;
        EventDispatcher.unregister(this);
    }
    private AbstractReceiveMessageListener messageListener;


    /**
     * Because the subscription is sticky, an event posted before register() in onViewCreated is
     * still delivered once registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void onMainEvent(EventMessage event) {
        // AuthResult and PayResultEvent pass this check but lead to no action; only
        // CoinConsumeEvent is handled.
        if (event instanceof AuthResult || event instanceof PayResultEvent || event instanceof CoinConsumeEvent) {
            if (event instanceof CoinConsumeEvent) {
                UserPermissionDialogResponse response = ((CoinConsumeEvent) event).getPermission();
                if (response == null) {
                    return;
                }
                UserPermissionDialogResponse.Data.Permission permission = response.data.permission;
                // iconType 101 opens the coin charge dialog, whose last flag is true when there
                // are exactly two content entries; otherwise a result of 0 shows the permission
                // dialog, but only inside an AppCompatActivity.
                if (permission.iconType == 101) {
                    DuCoinChargeDialog.Companion.show(getChildFragmentManager(), false, response.data.permission.contents.size() == 2);
                } else if (permission.result == 0) {
                    if (getActivity() instanceof AppCompatActivity) {
                        PermissionHelper.getInstance().showPermissionDialog((AppCompatActivity) getActivity(), response, 0, false);
                    }
                }
            }
        }
    }

    @Override
    public void onAsycEvent(EventMessage event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refreshes the cached profile of real chat partners (ids above 10) when leaving, so other
        // screens show current data.
        if (this.targetId > 10) {
            List<Integer> us = new ArrayList<>();
            us.add(targetId);
            UserInfoCache.getInstance().fetchUserInfos(us);
        }
        // Clears the target that onViewCreated and onResume set.
        ConversationStateManager.getInstance().setCurrentTarget(null);
        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            UmengAnalytics.onPageEnd("message_private");
        } else if (mConversationType.equals(Conversation.ConversationType.SYSTEM)) {
            // Each system target id maps to its own page name, for example "7" gives
            // message_comment; any other system id falls back to message_system, matching
            // onResume.
            if (mTargetId.equals("8")) {
                UmengAnalytics.onPageEnd("message_score");
            } else if (mTargetId.equals("7")) {
                UmengAnalytics.onPageEnd("message_comment");
            } else if (mTargetId.equals("6")) {
                UmengAnalytics.onPageEnd("message_like");
            } else if (mTargetId.equals("3")) {
                UmengAnalytics.onPageEnd("message_money");
            } else {
                UmengAnalytics.onPageEnd("message_system");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches user info only when RongUserInfoManager has nothing cached for this target.
        if (RongUserInfoManager.getInstance().getUserInfo(String.valueOf(this.targetId)) == null) {
            UserInfoCache.getInstance().fetchUserInfo(String.valueOf(this.targetId));
        }

        // Parses mTargetId again rather than using the targetId field, so a target is set even for
        // system chats, where the field stays 0.
        ConversationStateManager.getInstance().setCurrentTarget(
                NumberUtils.toInt(mTargetId)
        );

        if (mConversationType.equals(Conversation.ConversationType.PRIVATE)) {
            UmengAnalytics.onPageStart("message_private");
        } else if (mConversationType.equals(Conversation.ConversationType.SYSTEM)) {
            if (mTargetId.equals("8")) {
                UmengAnalytics.onPageStart("message_score");
            } else if (mTargetId.equals("7")) {
                UmengAnalytics.onPageStart("message_comment");
            } else if (mTargetId.equals("6")) {
                UmengAnalytics.onPageStart("message_like");
            } else if (mTargetId.equals("3")) {
                UmengAnalytics.onPageStart("message_money");
            } else {
                UmengAnalytics.onPageStart("message_system");
            }
        }
    }

    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, final UserInfo userInfo, String targetId) {
        // Requests the clicked user's details first, then leaves the handled/unhandled result to
        // the parent class.
        fetchUserDetail(userInfo.getUserId());
        return super.onUserPortraitClick(context, conversationType, userInfo, targetId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only private and group chats get events, listeners and requests; other types keep the
        // stock behaviour.
        if (!mConversationType.equals(Conversation.ConversationType.PRIVATE) && !mConversationType.equals(Conversation.ConversationType.GROUP)) {
            return;
        }
        EventDispatcher.register(this);
        this.targetId = NumberUtils.toInt(mTargetId);
        this.messageListener = new TaskRefreshReceiveListener(this);
        RongIM.addOnReceiveMessageListener(messageListener);
        ConversationStateManager.getInstance().setCurrentTarget(this.targetId);
        if (getActivity() != null
                && getActivity().getIntent() != null
        ) {
            // Extras come from the hosting activity's intent; groupId stays -1 only when that
            // intent has no extras at all.
            Bundle extra = getActivity().getIntent().getExtras();
            if (extra != null) {
                partnerTag = extra.getString("PARTNER");
                groupId = extra.getInt("groupId");
            }
        }
        // Ids above 10 get content clicks, config, fast phrases and the send check; id 0 gets only
        // the send check; ids 1 to 10 and negatives get none.
        if (targetId > 10) {
            setonContenClickListener(DutaConversationFragment.this::upFastPhrase);
            fetchChatConfig();
            fetchFastPhrases();
            mRongExtensionViewModel.setonCheckMsgListener(() -> requestWechatPermission(clickType.TYPE_TEXT, null));
        }  else if (targetId == 0) {
            mRongExtensionViewModel.setonCheckMsgListener(() -> requestWechatPermission(clickType.TYPE_TEXT, null));
        }
        // Loads profiles for three ids together: the logged-in user, the session's stored target
        // user and this conversation's target.
        List<Integer> us = new ArrayList<>();
        us.add(UserSessionManager.getInstance().getUserId());
        us.add(NumberUtils.toInt(UserSessionManager.getInstance().getTargetUserId()));
        us.add(targetId);
        UserInfoCache.getInstance().fetchWithSelf(us);
        mRongExtension.getInputPanel().setOnBottomClickListener(new ConversationBottomClickListener(this));
    }
    private void fetchFastPhrases() {
        GetFastPhraseIdRequest req = new GetFastPhraseIdRequest();
        // group_id and team_tag are added only when known, so the server receives just target_uid
        // otherwise.
        if (groupId != -1) {
            req.group_id = groupId;
        }
        req.target_uid = NumberUtils.toInt(mTargetId);
        if (!TextUtils.isEmpty(partnerTag)) {
            req.team_tag = partnerTag;
        }
        HttpClientFactory.request(req, new FastPhraseListCallback(this));
    }


    final void showActiviteWxDialog() {
        // Three dialogs chain: confirming ActiviteWxDialog opens the gift panel for targetId, and
        // a chosen gift opens GiftShowDialog with its static and ws URLs. The lambdas return null
        // to satisfy the Kotlin function types.
        ActiviteWxDialog.Companion.show(getChildFragmentManager(), selectedType, () -> {
            GiftPanelDialog.Companion.show(getChildFragmentManager(), targetId, (static_url, ws_url) -> {
                GiftShowDialog.Companion.show(getChildFragmentManager(), static_url, ws_url);
                return null;
            });
            return null;
        });
    }

    final void fetchChatConfig() {
        GetChatConfigRequest req = new GetChatConfigRequest();
        req.target_id = targetId;
        // ChatConfigCallback receives this fragment and handles the response.
        HttpClientFactory.request(req, new ChatConfigCallback(this));
    }

    public void applyGetWx() {
        ApplyGetWxRequest req = new ApplyGetWxRequest();
        req.target_id = targetId;
        // PermissionDialogCallback handles the server's answer to the request.
        HttpClientFactory.request(req, new PermissionDialogCallback(this));
    }

    /**
     * Called through the content click listener with the chosen fast phrase id, which is reported
     * for this target.
     */
    final void upFastPhrase(int id) {
        UpFastPhraseIdRequest req = new UpFastPhraseIdRequest();
        req.id = id;
        req.target_uid = NumberUtils.toInt(mTargetId);
        HttpClientFactory.request(req, new UploadResultCallback(this));
    }


    void requestWechatPermission(clickType type, View v) {
        GetWechatPermissionRequest req = new GetWechatPermissionRequest();
        req.target_id = NumberUtils.toInt(mTargetId);
        // The type and view are passed to the callback, so it knows which input triggered the
        // check; v is null for text sends.
        HttpClientFactory.request(req, new PermissionResultCallback(this,type,v));
    }

    // The first entry is dropped; the remaining entries are joined with tabs and shown as tips.
    void showTips(ArrayList<String> contents, int iconRes) {
        // Removes the first element from the caller's list. For ["a","b","c"] the list becomes
        // ["b","c"] and the tips read "b\tc\t", with a trailing tab. A one-element list is emptied
        // and setTips is not called.
        if (contents != null && contents.size() >= 1) {
            String text = contents.get(0);
            contents.remove(0);
        }
        StringBuilder sb = new StringBuilder();
        if (contents != null && contents.size() != 0) {
            for (String v : contents) {
                sb.append(v).append("\t");
            }
            setTips(sb.toString(), iconRes);
        }
    }

    private void fetchUserDetail(String userId) {
        // The string id is parsed for the request, while the original string goes to
        // UserDetailRouteCallback.
        UserDetailRequest req = new UserDetailRequest();
        req.target_id = NumberUtils.toInt(userId);
        HttpClientFactory.request(req, new UserDetailRouteCallback(this,userId));
    }

}
