// Stand-in for RongCloud IMKit's ConversationListConfig (not served by any registry): only the members Duta calls.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListConfig {
    private final Conversation.ConversationType[] supportTypes = Conversation.ConversationType.values();
    private ConversationListBehaviorListener listener;
    private int countPerPage = 100;
    private DataProcessor<Conversation> dataProcessor = new DataProcessor<Conversation>() {
        @Override
        public Conversation.ConversationType[] supportedTypes() {
            return getSupportTypes();
        }

        @Override
        public List<Conversation> filtered(List<Conversation> data) {
            return data;
        }

        @Override
        public boolean isGathered(Conversation.ConversationType type) {
            return false;
        }
    };

    public Conversation.ConversationType[] getSupportTypes() {
        return supportTypes;
    }

    public DataProcessor<Conversation> getDataProcessor() {
        return dataProcessor;
    }

    public void setDataProcessor(DataProcessor<Conversation> dataProcessor) {
        this.dataProcessor = dataProcessor;
    }

    public int getCountPerPage() {
        return countPerPage;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }

    /**
     * Nothing in this stub sets the listener, so this always gives null; IMKit's config takes one
     * through setBehaviorListener.
     */
    public ConversationListBehaviorListener getListener() {
        return listener;
    }
}
