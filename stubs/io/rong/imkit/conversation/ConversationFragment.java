// Stand-in for RongCloud IMKit's ConversationFragment as Duta's IMKit fork had it (not served by any registry): only
// the members Duta calls. It shows the conversation's stored messages through the registered item providers, the
// fork's tips / progress / chat-count lines and quick-phrase list, and the input (RongExtension). It reads the
// conversation from the rong://{package}/conversation/{type}?targetId= URI its activity was opened with, marks the
// conversation read while shown, and reloads when a message is sent or arrives.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionViewModel;
import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    public Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    public String mTargetId;
    public RongExtension mRongExtension;
    public RongExtensionViewModel mRongExtensionViewModel;
    public RecyclerView mFastList;
    /** Object name of the app's task-progress message, which refreshes the chat's task bar. */
    public String taskProgressObjectName = "Duta:ProgressMsg";

    private TextView tipsView;
    private TextView progressView;
    private TextView chatCountView;
    private final MessageAdapter messageAdapter = new MessageAdapter();
    private RecyclerView messageList;
    private OnContentClickListener contentClickListener;
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            if (message.getConversationType() == mConversationType && message.getTargetId().equals(mTargetId) && isResumed()) {
                refreshMessages();
            }
            return false;
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        Uri uri = intent == null ? null : intent.getData();
        if (uri != null && uri.getLastPathSegment() != null) {
            mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
            mTargetId = uri.getQueryParameter("targetId");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tipsView = new TextView(context);
        progressView = new TextView(context);
        chatCountView = new TextView(context);
        for (TextView line : new TextView[]{tipsView, progressView, chatCountView}) {
            line.setVisibility(View.GONE);
            root.addView(line);
        }
        messageList = new RecyclerView(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setStackFromEnd(true); // the newest messages in view
        messageList.setLayoutManager(layoutManager);
        messageList.setAdapter(messageAdapter);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mFastList = new RecyclerView(context);
        mFastList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mFastList.setVisibility(View.GONE);
        root.addView(mFastList);
        mRongExtension = new RongExtension(context, this, mConversationType, mTargetId);
        mRongExtensionViewModel = mRongExtension.createViewModel(this::refreshMessages);
        root.addView(mRongExtension);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshMessages();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRongExtension.onActivityPluginResult(requestCode, resultCode, data);
        refreshMessages();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        mRongExtension.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    private void refreshMessages() {
        if (mTargetId == null) {
            return;
        }
        List<UiMessage> messages = new ArrayList<>();
        // This stub reloads all stored history on every refresh, unlike IMKit, which loads older
        // messages in pages as the list is scrolled.
        for (Message message : RongIMClient.getInstance().getHistoryMessages(mConversationType, mTargetId)) {
            messages.add(new UiMessage(message));
        }
        messageAdapter.messages = messages;
        messageAdapter.notifyDataSetChanged();
        RongIMClient.getInstance().clearMessagesUnreadStatus(mConversationType, mTargetId, null);
        UnReadMessageManager.getInstance().syncUnreadCount();
    }

    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String targetId) {
        return false;
    }

    public void setonContenClickListener(OnContentClickListener listener) {
        contentClickListener = listener;
    }

    public void setTips(String text, int iconRes) {
        tipsView.setText(text);
        tipsView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        tipsView.setVisibility(View.VISIBLE);
    }

    public void hideTips() {
        tipsView.setVisibility(View.GONE);
    }

    public void setProgressBar(int progress, int max, CharSequence content) {
        progressView.setText(content);
        progressView.setVisibility(View.VISIBLE);
    }

    public void setChatCount(int chatTimes) {
        chatCountView.setText(String.valueOf(chatTimes));
        chatCountView.setVisibility(chatTimes > 0 ? View.VISIBLE : View.GONE);
    }

    /** One opening line of my own group: it goes into the input, ready to send. */
    public void setKaiChangbai(ChatFastPrashListResponse response) {
        mRongExtension.getInputPanel().editText.setText(response.data.list.get(0).content);
    }

    /** The quick phrases: tapping one puts it into the input and tells the app which one was used. */
    public void setFastPhraseData(ChatFastPrashListResponse response) {
        if (response.data == null || response.data.list == null || response.data.list.isEmpty()) {
            mFastList.setVisibility(View.GONE);
            return;
        }
        FastPhraseRvAdapter adapter = new FastPhraseRvAdapter(response.data.list);
        adapter.setOnItemClickListener((a, view, position) -> {
            ChatFastPrashListResponse.Data.MyList item = response.data.list.get(position);
            mRongExtension.getInputPanel().editText.setText(item.content);
            if (contentClickListener != null) {
                contentClickListener.onContentClick(item.id);
            }
        });
        mFastList.setAdapter(adapter);
        mFastList.setVisibility(View.VISIBLE);
    }

    public interface OnContentClickListener {
        void onContentClick(int id);
    }

    private static final class MessageAdapter extends RecyclerView.Adapter<ViewHolder> {
        List<UiMessage> messages = new ArrayList<>();

        private List<IMessageProvider<?>> providers() {
            return RongConfigCenter.conversationConfig().getMessageListProvider();
        }

        @Override
        public int getItemViewType(int position) {
            List<IMessageProvider<?>> providers = providers();
            for (int i = 0; i < providers.size(); i++) {
                if (providers.get(i).isItemViewType(messages.get(position))) {
                    return i;
                }
            }
            return -1;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType < 0) { // a type no provider shows: its object name
                return new ViewHolder(parent.getContext(), new TextView(parent.getContext()));
            }
            return providers().get(viewType).onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final UiMessage message = messages.get(position);
            int viewType = getItemViewType(position);
            if (viewType < 0) {
                ((TextView) holder.itemView).setText("[" + message.getMessage().getObjectName() + "]");
                return;
            }
            final IMessageProvider<?> provider = providers().get(viewType);
            provider.bindViewHolder(holder, message, position, messages);
            holder.itemView.setOnClickListener(v -> provider.onItemClick(holder, message, holder.getAdapterPosition(), messages));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
