package com.raldaro.activity.activity.message;

import base.aspect.runtime.internal.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class ConversationListSyncTask extends AspectRunnable {
    public ConversationListSyncTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] params) {
        DutaConversationListFragment.syncConversations(
                (DutaConversationListFragment) this.state[0],
                (JoinPoint) this.state[1]);
        return null;
    }
}
