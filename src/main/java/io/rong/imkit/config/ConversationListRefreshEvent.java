/*
 * Empty event subtype; its class alone identifies a list refresh.
 */
package io.rong.imkit.config;

public class ConversationListRefreshEvent extends ConversationListEvent {
}
