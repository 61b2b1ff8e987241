/*
 * Model with a single public type string and no behavior.
 */
package io.rong.imkit.conversationlist.model;

public class ConversationExtra {
    public String type;
}
