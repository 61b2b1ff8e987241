package com.raldaro.activity.activity.profile.edit;

import base.aop.runtime.closure.AspectRunnable;

import com.raldaro.activity.network.response.UserInformationResponse;

import org.aspectj.lang.JoinPoint;

public class UserInfoApplyTask extends AspectRunnable {

    public UserInfoApplyTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditBaseFragment.fillForm((EditBaseFragment) state[0], (UserInformationResponse) state[1], (JoinPoint) state[2]);
        return null;
    }
}
