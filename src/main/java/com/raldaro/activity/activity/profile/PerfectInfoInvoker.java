/*
 * AspectJ around-closure that, when run, takes the activity and join point captured in its state
 * and calls PerfectInfoActivity.nextBody, returning null.
 */
package com.raldaro.activity.activity.profile;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class PerfectInfoInvoker extends AroundClosure {
    public PerfectInfoInvoker(Object[] self) {
        super(self);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold the activity at index 0 and the join point at index 1, in the
        // order it was built.
        PerfectInfoActivity.nextBody((PerfectInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
