// Stand-in for RongCloud IMKit's SightMessageItemProvider (not served by any registry): a short video message as a
// plain VideoView of the address the IM's file server gave it, on both sides; a tap plays or pauses it.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ViewGroup;
import android.widget.VideoView;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.util.List;

public class SightMessageItemProvider extends BaseMessageItemProvider<SightMessage> {
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        VideoView video = new VideoView(parent.getContext());
        float density = parent.getResources().getDisplayMetrics().density;
        video.setLayoutParams(new ViewGroup.LayoutParams((int) (120 * density), (int) (160 * density)));
        return new ViewHolder(parent.getContext(), video);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, SightMessage content, UiMessage uiMessage,
                                                int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ((VideoView) holder.itemView).setVideoURI(content.getMediaUrl());
    }

    /**
     * Playback happens inside the row itself. IMKit's sight row shows a thumbnail and duration and
     * opens a player screen on tap.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, SightMessage content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        VideoView video = (VideoView) holder.itemView;
        if (video.isPlaying()) {
            video.pause();
        } else {
            video.start();
        }
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof SightMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SightMessage content) {
        return new SpannableString("[视频]");
    }
}
