/*
 * An AspectJ around closure. Its run ignores its arguments, calls sendCode on the
 * MobileLoginActivity stored first in its state array, and returns null.
 */
package com.raldaro.activity.activity;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileLoginClosure extends AroundClosure {
    public MobileLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((MobileLoginActivity) state[0]).sendCode();
        return null;
    }
}
