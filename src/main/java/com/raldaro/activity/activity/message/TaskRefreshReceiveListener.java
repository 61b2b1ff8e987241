/*
 * Message receive listener that refetches the conversation fragment's chat config when messages
 * arrive.
 */
package com.raldaro.activity.activity.message;

import app.util.Logger;

import io.rong.imkit.conversation.RongConversationActivity;
import io.rong.imlib.model.Message;

class TaskRefreshReceiveListener extends AbstractReceiveMessageListener {
    TaskRefreshReceiveListener(DutaConversationFragment dutaConversationFragment) {
        conversationFragment = dutaConversationFragment;
    }

    final DutaConversationFragment conversationFragment;

    @Override
    public boolean onReceived(Message message, int i, boolean b, boolean b1) {
        // A task-progress message triggers a fetch; separately, a nonzero selectedType inside a
        // RongConversationActivity triggers another, so one message can cause two fetches.
        if (message.getObjectName().equals(conversationFragment.taskProgressObjectName)) {
            Logger.log("刷新任务进度");
            conversationFragment.fetchChatConfig();
        }
        // This check does not look at the message, so any received message fetches when both
        // conditions hold.
        if (conversationFragment.selectedType != 0 && conversationFragment.getActivity() instanceof RongConversationActivity) {
            conversationFragment.fetchChatConfig();
        }
        return false;
    }
}
