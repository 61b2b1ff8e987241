package com.raldaro.activity.activity.main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MineFragmentCall extends AroundClosure {
    public MineFragmentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineFragment.onResumeTracked((MineFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
