/*
 * An AspectJ around closure. When run, it passes the listener, context, view and join point held
 * in its state array, in that order, to LaunchClickListener.handleClick and returns null.
 */
package com.raldaro.activity.activity;

import android.content.Context;
import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class ViewClickClosure extends AroundClosure {
    public ViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LaunchClickListener.handleClick((LaunchClickListener)state[0], (Context)state[1], (View)state[2], (JoinPoint)state[3]);
        return null;
    }
}
