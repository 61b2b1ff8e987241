/*
 * Empty event subtype; its class alone identifies an unread-related event.
 */
package io.rong.imkit.config;

public class ConversationListUnreadEvent extends ConversationListEvent {
}
