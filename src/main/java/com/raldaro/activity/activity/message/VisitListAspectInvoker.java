/*
 * AspectJ around-closure that lets advice on VisitListFragment go on into its refreshOnResume
 * body, passing the fragment and join point stored when the closure was built.
 */
package com.raldaro.activity.activity.message;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class VisitListAspectInvoker extends AroundClosure {
    public VisitListAspectInvoker(Object[] args) {
        super(args);
    }

    // Unpacks the closure state and invokes the woven method body.
    @Override
    public Object run(Object[] objects) {
        Object[] originArgs = this.state;
        VisitListFragment target;
        JoinPoint point;
        // The state array must hold the fragment at index 0 and the JoinPoint at index 1, or these
        // casts throw.
        target = (VisitListFragment) originArgs[0];
        point = (JoinPoint) originArgs[1];
        VisitListFragment.refreshOnResume(target, point);
        return null;
    }
}
