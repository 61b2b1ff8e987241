// Stand-in for RongCloud IMKit's DataProcessor (not served by any registry): only the members Duta uses.
package io.rong.imkit.config;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface DataProcessor<T> {
    Conversation.ConversationType[] supportedTypes();

    List<T> filtered(List<T> data);

    boolean isGathered(Conversation.ConversationType type);
}
