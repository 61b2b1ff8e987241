/*
 * Empty event subtype; its class alone marks the kind of refresh.
 */
package io.rong.imkit.config;

public class ConversationListCreateDayRefreshEvent extends ConversationListEvent {

}
