// Stand-in for RongCloud IMKit's BaseMessageItemProvider (not served by any registry): a message type's row in the
// conversation; the content view the subclass makes sits in a row that puts the sender's messages on the right.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class BaseMessageItemProvider<T extends MessageContent> implements IMessageProvider<T> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T content, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected boolean onItemClick(ViewHolder holder, T content, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    /**
     * Rows hold only the content view, with no portrait, sender name or read state as IMKit's
     * message rows have. mConfig.showReadState is never read in this stub.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder content = onCreateMessageContentViewHolder(row, viewType);
        row.addView(content.itemView);
        ViewHolder holder = new ViewHolder(parent.getContext(), row);
        row.setTag(content);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list) {
        boolean mine = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        ((LinearLayout) holder.itemView).setGravity(mine && !(this instanceof BaseNotificationMessageItemProvider) ? Gravity.END : Gravity.START);
        // Subclasses always get a null listener here, where IMKit passes on the adapter's
        // listener.
        bindMessageContentViewHolder((ViewHolder) holder.itemView.getTag(), holder, (T) uiMessage.getMessage().getContent(),
                uiMessage, position, list, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onItemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list) {
        return onItemClick((ViewHolder) holder.itemView.getTag(), (T) uiMessage.getMessage().getContent(), uiMessage, position, list, null);
    }

    public abstract Spannable getSummarySpannable(Context context, T content);

    public static class MessageItemProviderConfig {
        public boolean showReadState;
    }
}
