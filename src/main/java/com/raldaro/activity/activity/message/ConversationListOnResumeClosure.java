/*
 * Around-advice closure whose state holds a DutaConversationListFragment at index 0. run ignores
 * its argument, calls that fragment's onResume and returns null.
 */
package com.raldaro.activity.activity.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConversationListOnResumeClosure extends AroundClosure {
    public ConversationListOnResumeClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] tmp = this.state;
        ((DutaConversationListFragment) tmp[0]).onResume();
        return null;
    }
}
