/*
 * Renders team notification messages as a profile card and builds their list summary. Each bind
 * parses the message's extra JSON into a DutaTeamMessageBean. It then copies the sender's name,
 * avatar, tag, city, content, age, confirmation badge and sex styling into the inflated partner
 * layout. Destruct messages are not rendered here.
 */
package com.raldaro.activity.activity.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.image.load.ImageLoader;
import app.network.JsonUtils;

import com.raldaro.activity.R;
import com.raldaro.activity.utils.UserSessionManager;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class TeamMessageItemProvider extends BaseNotificationMessageItemProvider<DutaTeamMessage> {

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, ViewHolder parentHolder, final DutaTeamMessage content, final UiMessage uiMessage, final int position, List<UiMessage> uiMessages, IViewProviderListener<UiMessage> listener) {
        // All binding sits inside one try block. If parsing yields null or user_info is missing,
        // the first failing step throws and the exception is dropped. Views bound before that
        // point keep their new values, while later ones keep whatever the recycled row last
        // showed.
        try {
            DutaTeamMessageBean messageBean = JsonUtils.fromJson(content.getExtra(), DutaTeamMessageBean.class);
            TextView tvName = holder.getView(R.id.tv_name);
            tvName.setText(messageBean.getUser_info().getNickname());
            ImageView ivAvatar = holder.getView(R.id.iv_avatar);
            ImageLoader.load(ivAvatar, messageBean.getUser_info().getAvatar_url());

            TextView tvPartner = holder.getView(R.id.tv_partner);
            tvPartner.setText(messageBean.getTag_name());
            TextView location = holder.getView(R.id.location);
            location.setText(messageBean.getCity());
            TextView tvContent = holder.getView(R.id.tv_content);
            tvContent.setText(messageBean.getContent());

            TextView ageTv = holder.getView(R.id.age);
            // Concatenating with an empty string turns the age into text before it reaches
            // setText.
            ageTv.setText(messageBean.getUser_info().getAge() + "");

            // The badge is shown only when is_confirmed equals 1; any other value hides it with
            // GONE, so it takes no space.
            holder.getView(R.id.rnrz).setVisibility(messageBean.getUser_info().is_confirmed()==1?View.VISIBLE:View.GONE);

            // Sex 2 gets the first background colour and the female icon. Every other value, 0
            // included, gets the second colour and the male icon.
            if(messageBean.getUser_info().getSex() == 2){
                holder.<LinearLayout>getView(R.id.ll_sex_bg).setBackgroundColor(Color.parseColor("#FFFF46BD"));
                holder.<ImageView>getView(R.id.sexlog).setImageResource(R.drawable.ic_zl_famale);
            }else {
                holder.<LinearLayout>getView(R.id.ll_sex_bg).setBackgroundColor(Color.parseColor("#FF00DCFF"));
                holder.<ImageView>getView(R.id.sexlog).setImageResource(R.drawable.ic_zl_man);

            }
        } catch (Exception e) {
        }
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages return false, so this provider claims only ordinary DutaTeamMessage
        // content.
        return messageContent instanceof DutaTeamMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation_partner, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutaTeamMessage message) {
        String info;
        // For the summary, newlines become spaces and text is cut to 100 characters, so 120
        // characters keep the first 100. An absent message or empty content yields an empty span.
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
