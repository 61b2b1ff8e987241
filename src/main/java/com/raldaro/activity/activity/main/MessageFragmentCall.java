package com.raldaro.activity.activity.main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MessageFragmentCall extends AroundClosure {
    public MessageFragmentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MessageFragment.onResumeBody((MessageFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
