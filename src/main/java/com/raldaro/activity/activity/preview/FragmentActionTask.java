/*
 * AspectJ around-closure that keeps a fragment and a join point in its state array and, when run,
 * passes both to UrlVideoFragment.handleFragmentAction.
 */
package com.raldaro.activity.activity.preview;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class FragmentActionTask extends AroundClosure {
    public FragmentActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on the state array holding the fragment at index 0 and the join point at
        // index 1.
        UrlVideoFragment fragment = (UrlVideoFragment)state[0];
        JoinPoint joinPoint = (JoinPoint)state[1];
        UrlVideoFragment.handleFragmentAction(fragment, joinPoint);
        return null;
    }
}
