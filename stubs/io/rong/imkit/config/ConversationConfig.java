// Stand-in for RongCloud IMKit's ConversationConfig (not served by any registry): the message item providers, the
// latest added first, so an app's provider replaces the kit's for the same message type.
package io.rong.imkit.config;

import io.rong.imkit.conversation.messgelist.provider.IMessageProvider;
import io.rong.imkit.conversation.messgelist.provider.ImageMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.SightMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider;

import java.util.ArrayList;
import java.util.List;

public class ConversationConfig {
    private final List<IMessageProvider<?>> providers = new ArrayList<>();

    ConversationConfig() {
        providers.add(new TextMessageItemProvider());
        providers.add(new ImageMessageItemProvider());
        providers.add(new SightMessageItemProvider());
    }

    public void addMessageProvider(IMessageProvider<?> provider) {
        providers.add(0, provider);
    }

    public List<IMessageProvider<?>> getMessageListProvider() {
        return providers;
    }
}
