/*
 * Passes the list through untouched and uses the shared conversation list config for its types. No
 * type is ever gathered.
 */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListCreateDataProcessor implements DataProcessor<Conversation>{

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return RongConfigCenter.conversationListConfig().getSupportTypes();
    }

    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        // The same list object comes back, so any change to it affects the caller's list.
        return data;
    }

    @Override
    public boolean isGathered(Conversation.ConversationType type) {
        // 参数 type：当前遍历到的会话历史类型。需参考 supportedTypes()；
        return false;
    }
}
