/*
 * Builds a new list holding only the conversations that have unread messages, in their original
 * order, and leaves the input list untouched. Supported types come from the conversation list
 * config, and no type is gathered.
 */
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ConversationUnreadDataProcessor implements DataProcessor<Conversation> {

    @Override
    public List<Conversation> filtered(List<Conversation> data) {
        List<Conversation> newData = new ArrayList<>();
        for (Conversation bean : data) {
            // A count of 0 drops the entry; a count of 1 or more keeps it.
            if (bean.getUnreadMessageCount() >= 1){
                newData.add(bean);
            }
        }
        return newData;
    }

    @Override
    public Conversation.ConversationType[] supportedTypes() {
        return RongConfigCenter.conversationListConfig().getSupportTypes();
    }

    @Override
    public boolean isGathered(Conversation.ConversationType conversationType) {
        return false;
    }
}
