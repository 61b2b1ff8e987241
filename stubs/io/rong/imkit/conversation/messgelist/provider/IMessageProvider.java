// Stand-in for RongCloud IMKit's IMessageProvider (not served by any registry): what the message list asks a provider.
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.ViewGroup;

import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IMessageProvider<T extends MessageContent> {
    boolean isItemViewType(UiMessage item);

    ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list);

    boolean onItemClick(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list);

    Spannable getSummarySpannable(Context context, T content);
}
