// Stand-in for RongCloud IMKit's BaseNotificationMessageItemProvider (not served by any registry): a message shown
// across the list, not as a bubble.
package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;

public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
}
