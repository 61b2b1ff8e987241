/*
 * Renders DutawomanMessage notification items with the sender's avatar and agree/disagree buttons,
 * and records the user's choice. A tap sends a SendActionRequest, and its AcceptWxApplyCallback
 * reply calls back into updateExpansion. That method writes an "allowed" flag into the message's
 * expansion through RongIMClient. A message with any expansion counts as handled, so binding greys
 * its buttons and taps are ignored. The context field is overwritten on each bind and read by the
 * callback to show a dialog.
 */
package com.raldaro.activity.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.core.analytics.Analytics;
import app.network.HttpClientFactory;

import com.bumptech.glide.Glide;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.SendActionRequest;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;

public class WomanMessageItemProvider extends BaseNotificationMessageItemProvider<DutawomanMessage> {
    /**
     * Holds the context of the most recently bound item, not of any one message, and is null until
     * the first bind.
     */
    Context context;

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof DutawomanMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_woman_wx_msg, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder viewHolder, ViewHolder viewHolder1,
                                                DutawomanMessage dutaOfficalTextMessage, UiMessage uiMessage,
                                                int i, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView leftIcon = viewHolder.getView(R.id.left_icon);
        // Requires user info on the message; a null getUserInfo here would throw.
        Uri uri = uiMessage.getUserInfo().getPortraitUri();
        Glide.with(viewHolder.getContext()).load(uri).into(leftIcon);
        QMUIRoundButton agree = viewHolder.getView(R.id.agree);
        QMUIRoundButton disagree = viewHolder.getView(R.id.disagree);

        context = viewHolder.getContext();
        // Any expansion at all counts as answered, whatever its keys.
        if (uiMessage.getExpansion() != null) {
            // 已经同意和拒绝
            disableButtons(agree, disagree);
        }
        // Agree sends action 1 and disagree sends action 0, each for the sender's user ID parsed
        // as an int. A non-numeric ID makes Integer.parseInt throw NumberFormatException.
        agree.setOnClickListener(v -> {
            // 防抖过滤
            if (uiMessage.getExpansion() != null) {
                return;
            }
            Analytics.getInstance().trackClick("7025");
            sendAction(1, Integer.parseInt(uiMessage.getUserInfo().getUserId()), uiMessage.getUId(), agree, disagree);
        });
        disagree.setOnClickListener(v -> {
            // 防抖过滤
            if (uiMessage.getExpansion() != null) {
                return;
            }
            Analytics.getInstance().trackClick("7026");
            sendAction(0, Integer.parseInt(uiMessage.getUserInfo().getUserId()), uiMessage.getUId(), agree, disagree);
        });
    }

    /**
     * Each tap creates a new callback carrying this provider, the action, the message UID and both
     * buttons, so the reply updates the controls of the tapped row.
     */
    private void sendAction(int action, int target_id, String uid, QMUIRoundButton agree, QMUIRoundButton disagree) {
        SendActionRequest request = new SendActionRequest();
        request.target_id = target_id;
        request.action = action;
        HttpClientFactory.request(request, new AcceptWxApplyCallback(this, action, uid, agree, disagree));
    }

    /**
     * Writes the key allowed with value 1 into the expansion of the message with this UID, for
     * agree and disagree alike. The buttons and this provider go to ButtonStateUpdateCallback with
     * the result.
     */
    final void updateExpansion(String uid, QMUIRoundButton agree, QMUIRoundButton disagree) {
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("allowed", "1");
        // 标记消息已处理
        RongIMClient.getInstance().updateMessageExpansion(expansion, uid, new ButtonStateUpdateCallback(this, agree, disagree));
    }

    /**
     * Sets fixed colors on both buttons, removes the disagree button's border, and disables both
     * so their click listeners no longer fire.
     */
    final void disableButtons(QMUIRoundButton agree, QMUIRoundButton disagree) {
        agree.setBackgroundColor(Color.parseColor("#F0EEFF"));
        disagree.setBackgroundColor(Color.parseColor("#F0EEFF"));
        disagree.setStrokeData(0, null);
        agree.setTextColor(Color.parseColor("#D5D5E6"));
        disagree.setTextColor(Color.parseColor("#D5D5E6"));
        agree.setEnabled(false);
        disagree.setEnabled(false);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutawomanMessage message) {
        // Null or empty content gives an empty summary.
        if (message == null || TextUtils.isEmpty(message.getContent())) {
            return new SpannableString("");
        }
        // Newlines become spaces and the text is capped at 100 characters before
        // AndroidEmoji.ensure runs, so a 150-character message keeps characters 0 to 99.
        String summaryText = message.getContent().replace("\n", " ");
        if (summaryText.length() > 100) {
            summaryText = summaryText.substring(0, 100);
        }
        return new SpannableString(AndroidEmoji.ensure(summaryText));
    }
}
