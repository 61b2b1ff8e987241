package com.raldaro.activity.utils;

import androidx.fragment.app.FragmentActivity;

import lib.aop.runtime.internal.AspectRunnable;
import lib.aop.runtime.internal.Boxing;

import com.raldaro.activity.network.response.UserDetailResponse;

import org.aspectj.lang.JoinPoint;

public class PermissionCheckCall extends AspectRunnable {

    public PermissionCheckCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Boxing.box(PermissionHelper.checkAndShowPermissionDialogBody((PermissionHelper) state[0], (FragmentActivity) state[1], (UserDetailResponse.Data.Permission) state[2], Boxing.unboxInt(state[3]), (String) state[4], (JoinPoint) state[5]));
    }
}
