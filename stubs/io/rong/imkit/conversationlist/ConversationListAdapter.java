// Stand-in for RongCloud IMKit's ConversationListAdapter (not served by any registry): only what Duta uses.
// Each row is a plain text line: conversation title (or target id) and its unread count.
package io.rong.imkit.conversationlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<BaseUiConversation> data = new ArrayList<>();
    private OnItemClickListener listener;

    public BaseUiConversation getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public List<BaseUiConversation> getData() {
        return data;
    }

    public void setData(List<BaseUiConversation> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BaseUiConversation conversation = data.get(position);
        String title = conversation.mCore.getConversationTitle();
        int unread = conversation.mCore.getUnreadMessageCount();
        ((TextView) holder.itemView).setText((title != null ? title : conversation.mCore.getTargetId())
                + (unread > 0 ? "  (" + unread + ")" : ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);
    }
}
