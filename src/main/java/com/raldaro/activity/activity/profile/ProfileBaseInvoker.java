/*
 * AspectJ around-closure whose run unpacks the fragment and join point from its state and calls
 * ProfileBaseFragment.reportProgress, returning null.
 */
package com.raldaro.activity.activity.profile;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ProfileBaseInvoker extends AroundClosure {
    public ProfileBaseInvoker(Object[] self) {
        super(self);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        ProfileBaseFragment.reportProgress((ProfileBaseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
