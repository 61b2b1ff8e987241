package com.raldaro.activity.activity.main;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class HomeFragmentCall extends AroundClosure {
    public HomeFragmentCall(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment.resumeWithAspect((HomeFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
