package com.raldaro.activity.activity.userdata;

import app.aspect.runtime.closure.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class FragmentMethodRunner extends AspectRunnable {

    public FragmentMethodRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserDataBaseFragment.dispatchOnResume((UserDataBaseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
