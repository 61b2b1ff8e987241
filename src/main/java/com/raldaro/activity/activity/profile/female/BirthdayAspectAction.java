/*
 * AspectJ around-closure that, when proceeded, calls initData on the AddFemaleBirthdayFragment
 * held as the first element of its captured state, then returns null.
 */
package com.raldaro.activity.activity.profile.female;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class BirthdayAspectAction extends AroundClosure {
    public BirthdayAspectAction(Object[] arrayObj) {
        super(arrayObj);
    }

    @Override
    public Object run(Object[] arrayObj) {
        Object[] state = this.state;
        ((AddFemaleBirthdayFragment) state[0]).initData();
        return null;
    }

}
