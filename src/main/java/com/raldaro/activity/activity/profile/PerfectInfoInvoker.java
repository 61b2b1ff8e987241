package com.raldaro.activity.activity.profile;

import base.aspect.runtime.internal.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class PerfectInfoInvoker extends AspectRunnable {
    public PerfectInfoInvoker(Object[] self) {
        super(self);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        PerfectInfoActivity.submitOnce((PerfectInfoActivity) state[0], (JoinPoint) state[1]);
        return null;
    }
}
