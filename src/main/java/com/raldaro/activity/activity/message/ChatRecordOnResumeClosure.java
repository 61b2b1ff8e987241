/*
 * Around-advice closure whose state holds the activity at index 0 and the join point at index 1.
 * run ignores its argument and calls ChatRecordActivity.refreshOnResume with them.
 */
package com.raldaro.activity.activity.message;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatRecordOnResumeClosure extends AroundClosure {
    public ChatRecordOnResumeClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        Object[] tmp = this.state;
        ChatRecordActivity.refreshOnResume((ChatRecordActivity) tmp[0], (JoinPoint) tmp[1]);
        return null;
    }
}
