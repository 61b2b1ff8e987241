/*
 * Renders partner-tip notification messages in the chat list and builds their conversation-list
 * summary. Binding parses the message's JSON extra into a bean and colours the text through
 * TextSpanUtil; if parsing or colouring throws, the plain message content is shown instead. Only
 * tip messages that are not burn-after-reading are claimed by this provider, and the summary is
 * the content flattened to one line and capped at 100 characters.
 */
package com.raldaro.activity.activity.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.network.JsonUtils;

import com.raldaro.activity.R;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import com.raldaro.activity.utils.TextSpanUtil;

public class PartnerTipsItemProvider extends BaseNotificationMessageItemProvider<DutaPartnerTipsTextMessage> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder holder1, DutaPartnerTipsTextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> l) {
        try {
            // Any exception from here on, such as an extra that does not parse, a null bean or a
            // msgColor list with fewer than two entries, falls through to the catch.
            DutaPartnerTipsBean dutaPartnerTipsBean = JsonUtils.fromJson(message.getExtra(), DutaPartnerTipsBean.class);

            // The first two msgColor entries are passed as the range argument together with a
            // fixed purple colour string; how the pair is applied is left to colorRangeByLength.
            holder.setText(R.id.tv_content, TextSpanUtil.colorRangeByLength(dutaPartnerTipsBean.getContent(), new int[]{dutaPartnerTipsBean.getMsgColor().get(0), dutaPartnerTipsBean.getMsgColor().get(1)}, "#FF780DF2"), TextView.BufferType.NORMAL);
        } catch (Exception ignored) {
            holder.setText(R.id.tv_content, message.getContent(), TextView.BufferType.NORMAL);
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        if (content instanceof DutaPartnerTipsTextMessage) {
            // 非阅后即焚
            return (!content.isDestruct());
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_conversation_partner_tips, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutaPartnerTipsTextMessage message) {
        // A null message or empty content yields an empty spannable.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            // Newlines become spaces so the summary stays on one line, then it is cut to 100
            // characters; a 150-character text keeps its first 100.
            String content = message.getContent().replace("\n", " ");
            // 如果文字较长，取前100字符
            if (content.length() > 100) {
                content = content.substring(0, 100);
            }
            return new SpannableString(AndroidEmoji.ensure(content));
        }

        return new SpannableString("");
    }
}
