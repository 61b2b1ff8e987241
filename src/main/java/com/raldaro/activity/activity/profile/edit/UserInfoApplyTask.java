/*
 * AspectJ around-advice closure whose run applies stored user information to a base edit fragment
 * by calling its initUI.
 */
package com.raldaro.activity.activity.profile.edit;

import org.aspectj.runtime.internal.AroundClosure;

import com.raldaro.activity.network.response.UserInformationResponse;

import org.aspectj.lang.JoinPoint;

public class UserInfoApplyTask extends AroundClosure {

    public UserInfoApplyTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((EditBaseFragment) state[0]).initUI((UserInformationResponse) state[1]);
        return null;
    }
}
