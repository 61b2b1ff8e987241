package com.raldaro.activity.activity.main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class OnResumeAroundClosure extends AroundClosure {
    public OnResumeAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChannelIndexFragment.onResumeBody((ChannelIndexFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
