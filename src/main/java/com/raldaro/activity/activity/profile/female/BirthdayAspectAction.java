package com.raldaro.activity.activity.profile.female;

import app.aspect.runtime.closure.AspectRunnable;

import org.aspectj.lang.JoinPoint;

public class BirthdayAspectAction extends AspectRunnable {
    public BirthdayAspectAction(Object[] arrayObj) {
        super(arrayObj);
    }

    @Override
    public Object run(Object[] arrayObj) {
        Object[] state = this.state;
        AddFemaleBirthdayFragment.initDataBody((AddFemaleBirthdayFragment) state[0], (JoinPoint) state[1]);
        return null;
    }

}
