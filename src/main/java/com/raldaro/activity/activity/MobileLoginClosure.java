package com.raldaro.activity.activity;

import lib.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class MobileLoginClosure extends AroundClosure {
    public MobileLoginClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MobileLoginActivity.performSendCode((MobileLoginActivity)state[0], (JoinPoint)state[1]);
        return null;
    }
}
