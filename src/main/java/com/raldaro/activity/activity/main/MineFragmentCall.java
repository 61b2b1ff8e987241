package com.raldaro.activity.activity.main;

import app.aspect.runtime.closure.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class MineFragmentCall extends AspectRunnable {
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
