/*
 * Around-closure that, when the advice proceeds, calls syncConversationIds on the fragment held in
 * state[0]; the params argument is ignored and null is returned.
 */
package com.raldaro.activity.activity.message;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ConversationListSyncTask extends AroundClosure {
    public ConversationListSyncTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] params) {
        ((DutaConversationListFragment) this.state[0]).syncConversationIds();
        return null;
    }
}
