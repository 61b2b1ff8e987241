package com.raldaro.activity.activity.preview;

import app.aspect.runtime.internal.AspectRunnable;

import org.aspectj.lang.bnJb_2;

public class FragmentActionTask extends AspectRunnable {
    public FragmentActionTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UrlVideoFragment fragment = (UrlVideoFragment)state[0];
        bnJb_2 joinPoint = (bnJb_2)state[1];
        UrlVideoFragment.handleFragmentAction(fragment, joinPoint);
        return null;
    }
}
