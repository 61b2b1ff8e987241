// Stand-in for RongCloud IMKit's ConversationListFragment as Duta's IMKit fork had it (not served by any registry):
// only the members Duta calls. Shows RongIMClient's in-memory conversations through the configured DataProcessor,
// below the header views the app adds, and reloads on resume, on ConversationListEvent (filter changes) and when a
// message arrives; its rows are redrawn when the app hands the kit a user's or group's name and portrait.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;

import io.rong.imkit.config.ConversationListEvent;
import io.rong.imkit.config.DataProcessor;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.model.GatheredConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationListFragment extends Fragment implements EventSubscriber {
    protected ConversationListAdapter mAdapter = new ConversationListAdapter();
    private final List<View> headerViews = new ArrayList<>();
    private LinearLayout headerContainer;
    private IRefresh refresh;
    private final RongUserInfoManager.UserDataObserver userDataObserver = new RongUserInfoManager.UserDataObserver() {
        @Override
        public void onUserUpdate(UserInfo info) {
            redrawRows();
        }

        @Override
        public void onGroupUpdate(Group group) {
            redrawRows();
        }
    };
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
            if (getView() != null) {
                onConversationListRefresh();
            }
            return false;
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        headerContainer = new LinearLayout(inflater.getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        for (View header : headerViews) {
            headerContainer.addView(header);
        }
        root.addView(headerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mAdapter.setOnItemClickListener(new ConversationListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ViewHolder holder, int position) {
                ConversationListFragment.this.onItemClick(view, holder, position);
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventDispatcher.register(this);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userDataObserver);
        onConversationListRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onConversationListRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventDispatcher.unregister(this);
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userDataObserver);
        headerContainer = null;
    }

    private void redrawRows() {
        View view = getView();
        if (view != null) {
            view.post(mAdapter::notifyDataSetChanged);
        }
    }

    /**
     * Loads every matching conversation in one synchronous call and replaces the whole list, with
     * no paging, unlike IMKit's list, which loads conversations page by page as the user scrolls.
     */
    protected void onConversationListRefresh() {
        DataProcessor<Conversation> processor = RongConfigCenter.conversationListConfig().getDataProcessor();
        List<Conversation> conversations = processor.filtered(
                RongIMClient.getInstance().getConversationList(processor.supportedTypes()));
        List<BaseUiConversation> uiConversations = new ArrayList<>();
        for (Conversation conversation : conversations) {
            uiConversations.add(processor.isGathered(conversation.getConversationType())
                    ? new GatheredConversation(conversation) : new BaseUiConversation(conversation));
        }
        mAdapter.setData(uiConversations);
        if (refresh != null) {
            refresh.refresh(uiConversations);
        }
    }

    /**
     * Clicking a row does nothing in this stub, since this method is left empty for subclasses to
     * override, unlike IMKit's fragment, whose item click opens the conversation.
     */
    public void onItemClick(View view, ViewHolder holder, int position) {
    }

    public void setRefresh(IRefresh refresh) {
        this.refresh = refresh;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (headerContainer != null) {
            headerContainer.addView(view);
        }
    }

    public void removeHeadView(View view) {
        headerViews.remove(view);
        if (headerContainer != null) {
            headerContainer.removeView(view);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAsycEvent(EventMessage message) {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainEvent(EventMessage message) {
        if (message instanceof ConversationListEvent && getView() != null) {
            onConversationListRefresh();
        }
    }

    public interface IRefresh {
        void refresh(List<BaseUiConversation> uiConversations);
    }
}
