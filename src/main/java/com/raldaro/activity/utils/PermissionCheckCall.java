/*
 * AspectJ around-closure that unpacks its state array, invokes
 * PermissionHelper.checkAndShowPermissionDialogBody and returns its boolean result boxed as an
 * Object.
 */
package com.raldaro.activity.utils;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import com.raldaro.activity.network.response.UserDetailResponse;

import org.aspectj.lang.JoinPoint;

public class PermissionCheckCall extends AroundClosure {

    public PermissionCheckCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state must hold the helper, activity, permission, boxed int, string and join point
        // in this order, or the casts fail.
        return Conversions.booleanObject(PermissionHelper.checkAndShowPermissionDialogBody((PermissionHelper) state[0], (FragmentActivity) state[1], (UserDetailResponse.Data.Permission) state[2], Conversions.intValue(state[3]), (String) state[4], (JoinPoint) state[5]));
    }
}
