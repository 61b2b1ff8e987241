// Stand-in for RongCloud IMKit's ConversationListAdapter (not served by any registry): only what Duta uses.
// Each row is the name and portrait the app gave the kit for the conversation's target (its user info, a group's
// group info; else the conversation's title or the target id) and its unread count. A tap on the portrait
// (rc_conversation_portrait) reaches the listener with that view, a tap elsewhere with the row.
package io.rong.imkit.conversationlist;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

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
        Context context = parent.getContext();
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView portrait = new ImageView(context);
        portrait.setId(context.getResources().getIdentifier("rc_conversation_portrait", "id", context.getPackageName()));
        portrait.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(portrait, new LinearLayout.LayoutParams(padding * 3, padding * 3));
        TextView title = new TextView(context);
        title.setPadding(padding, 0, padding, 0);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(new TextView(context));
        return new ViewHolder(row);
    }

    /**
     * Rows carry only portrait, name and unread count, with none of the last-message preview or
     * time that IMKit's conversation rows show.
     */
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Conversation core = data.get(position).mCore;
        String name = core.getConversationTitle() != null ? core.getConversationTitle() : core.getTargetId();
        Uri portraitUri = null;
        if (core.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(core.getTargetId());
            if (group != null) {
                name = group.getName();
                portraitUri = group.getPortraitUri();
            }
        } else {
            UserInfo user = RongUserInfoManager.getInstance().getUserInfo(core.getTargetId());
            if (user != null) {
                name = user.getName();
                portraitUri = user.getPortraitUri();
            }
        }
        ViewGroup row = (ViewGroup) holder.itemView;
        ImageView portrait = (ImageView) row.getChildAt(0);
        if (portraitUri == null || portraitUri.toString().isEmpty()) {
            Glide.with(portrait).clear(portrait);
        } else {
            Glide.with(portrait).load(portraitUri).into(portrait);
        }
        ((TextView) row.getChildAt(1)).setText(name);
        int unread = core.getUnreadMessageCount();
        ((TextView) row.getChildAt(2)).setText(unread > 0 ? String.valueOf(unread) : "");
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        };
        row.setOnClickListener(click);
        portrait.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);
    }
}
