/*
 * AspectJ around-advice closure that, when run, calls EditFemaleFragment.onResumeAdvice with the
 * fragment and join point stored at construction.
 */
package com.raldaro.activity.activity.profile.edit;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FemaleFragmentTask extends AroundClosure {

    public FemaleFragmentTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold the fragment and slot 1 the join point, or these casts throw.
        EditFemaleFragment.onResumeAdvice((EditFemaleFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
