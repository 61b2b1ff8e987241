/*
 * Renders a contact card message and builds its list summary. The card shows a sender, an optional
 * title and a contact value with a copy button. The name and avatar come from the UiMessage's user
 * info, while the title and value come from the message's extra JSON, parsed into a
 * DutaManMessageBean. Tapping copy tracks a click, puts the shown value on the clipboard, shows a
 * toast and tries to launch an external app by its package name.
 */
package com.raldaro.activity.activity.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.analytics.Analytics;
import app.network.JsonUtils;
import app.util.SystemServices;

import com.bumptech.glide.Glide;
import com.raldaro.activity.R;

import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji;
import io.rong.imkit.conversation.messgelist.provider.BaseNotificationMessageItemProvider;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ToastUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 消息界面渲染类
 */
public class WxMessageItemProvider extends BaseNotificationMessageItemProvider<DutaManMessage> {

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, DutaManMessage dutaMessage, UiMessage helloWorldUiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView tvName = holder.getView(R.id.tv_name);
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        TextView tvWx = holder.getView(R.id.tv_wx);
        TextView tvTitle = holder.getView(R.id.tv_title);

        // Name and avatar are set before the try block, so they still appear when the extra JSON
        // cannot be parsed.
        tvName.setText(helloWorldUiMessage.getUserInfo().getName());
        Glide.with(holder.getContext()).load(helloWorldUiMessage.getUserInfo().getPortraitUri()).into(ivAvatar);

        Button btnCopy = holder.getView(R.id.btn_copy);

        try {
            DutaManMessageBean dutaManMessageBean = JsonUtils.fromJson(dutaMessage.getExtra(), DutaManMessageBean.class);
            // The shown value is the first button's value. If the bean is null or the button list
            // is empty, this line throws and the catch drops the error, so the title and copy
            // listener are not set for this row.
            tvWx.setText(dutaManMessageBean.getButton().get(0).getValue());
            if (!TextUtils.isEmpty(dutaManMessageBean.getTitle())){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(dutaManMessageBean.getTitle());
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            // The listener reads tvWx at click time, so it copies whatever text the row shows when
            // it is tapped.
            btnCopy.setOnClickListener(v -> {
                Analytics.getInstance().trackClick("7027");
                ClipboardManager clipboard =  SystemServices.getClipboardManager();
                ClipData clip = ClipData.newPlainText(null, tvWx.getText());
                clipboard.setPrimaryClip(clip);
                ToastUtils.s(holder.getContext(), "微信已复制");
                // getLaunchIntentForPackage returns null when that package has no launchable
                // activity. In that case the launch is skipped and only the copy and toast happen.
                Intent intent = holder.getContext().getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                // WeChat may not be installed
                if (intent != null) {
                    holder.getContext().startActivity(intent);
                }
            });

        } catch (Exception e) {
        }

    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Destruct messages are excluded, so this provider claims only ordinary DutaManMessage
        // content.
        return messageContent instanceof DutaManMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_conversation_wx, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    public Spannable getSummarySpannable(Context context, DutaManMessage message) {
        String info;
        // Summary text has newlines replaced by spaces and is cut to 100 characters. An absent
        // message or empty content gives an empty span.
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
