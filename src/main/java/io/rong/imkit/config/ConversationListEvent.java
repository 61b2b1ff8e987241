/*
 * Shared base for conversation list events; adds nothing to EventMessage.
 */
package io.rong.imkit.config;

import app.event.subscriber.EventMessage;

public class ConversationListEvent extends EventMessage {
}
