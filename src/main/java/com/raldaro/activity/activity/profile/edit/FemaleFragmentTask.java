package com.raldaro.activity.activity.profile.edit;

import base.aop.runtime.closure.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class FemaleFragmentTask extends AspectRunnable {

    public FemaleFragmentTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditFemaleFragment.requestAlumList((EditFemaleFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
