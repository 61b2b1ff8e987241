// Stand-in for RongCloud IMKit's ImageMessageItemProvider (not served by any registry): a picture message as a plain
// ImageView loaded from the address the IM's file server gave it, on the sender's side as on the receiver's.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;

import java.util.List;

public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        image.setLayoutParams(new ViewGroup.LayoutParams((int) (120 * density), (int) (160 * density)));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(parent.getContext(), image);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Loads only the remote address, so an image with no remote address set shows nothing
        // here. IMKit shows the message's thumbnail and opens a picture viewer on tap.
        Glide.with(holder.itemView).load(content.getRemoteUri()).into((ImageView) holder.itemView);
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ImageMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage content) {
        return new SpannableString("[图片]");
    }
}
