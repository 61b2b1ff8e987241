/*
 * AspectJ around-closure whose run ignores its own arguments. It forwards the fragment in state[0]
 * and the join point in state[1] to UserDataBaseFragment.dispatchOnResume.
 */
package com.raldaro.activity.activity.userdata;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FragmentMethodRunner extends AroundClosure {

    public FragmentMethodRunner(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        UserDataBaseFragment.dispatchOnResume((UserDataBaseFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
