/*
 * Renders gift notification messages in a conversation list and builds their one-line summary.
 * Each row is inflated from the gift layout. Each bind parses the message's extra JSON into a
 * GiftMessageBean and fills in the icon and the coloured text. Destruct messages are excluded from
 * this provider.
 */
package com.raldaro.activity.activity.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.load.ImageLoader;
import app.network.JsonUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.utils.TextSpanUtil;
import com.raldaro.activity.widget.VariableColorTextView;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class GiftMessageItemProvider extends BaseNotificationMessageItemProvider<DutaGiftMessage> {

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final DutaGiftMessage content, final UiMessage uiMessage, final int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        GiftMessageBean giftMessageBean = JsonUtils.fromJson(content.getExtra(), GiftMessageBean.class);
        ImageView ivSmallGift = holder.getView(R.id.iv_small_gift);
        // Clearing both views when the extra cannot be parsed keeps a recycled row from showing
        // the previous gift's icon and text.
        if (giftMessageBean == null) {
            ivSmallGift.setImageDrawable(null);
            ((VariableColorTextView) holder.getView(R.id.tv_content)).setText("");
            return;
        }
        ImageLoader.load(ivSmallGift, giftMessageBean.getEnd_icon_url());

        VariableColorTextView tvContent = holder.getView(R.id.tv_content);

        // The content is coloured by TextSpanUtil.colorRangeByLength, using the bean's colours
        // together with a fixed hex colour.
        tvContent.setText(TextSpanUtil.colorRangeByLength(giftMessageBean.getContent(), giftMessageBean.getColors(),"#FF780DF2"));
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages return false here, so this provider does not render them.
        return messageContent instanceof DutaGiftMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation_gift, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutaGiftMessage message) {
        String info;
        // For the summary, newlines become spaces and text past 100 characters is cut, so a
        // 150-character content keeps characters 0 to 99. A null message or empty content gives an
        // empty span.
        if (message != null && !TextUtils.isEmpty(message.getContent())) {
            info = message.getContent().replace("\n", " ");
            if(info.length()>100){
                info = info.substring(0,100);
            }
            Spannable span = new SpannableString(AndroidEmoji.ensure(info));
            return span;
        }
        return new SpannableString("");
    }
}
