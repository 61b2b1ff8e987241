/*
 * An AspectJ around closure that replays a click through OneLoginClickListener.handleClick using
 * its saved state array, which holds the listener, context, view and join point in that order.
 */
package com.raldaro.activity.activity;

import android.content.Context;
import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import org.aspectj.lang.JoinPoint;

public class TrackedClickTask extends AroundClosure {

    public TrackedClickTask(Object[] allParams) {
        super(allParams);
    }

    @Override
    public Object run(Object[] allParams) {
        // Reads the captured state rather than the array passed to run.
        Object[] args = state;
        OneLoginClickListener.handleClick((OneLoginClickListener) args[0], (Context) args[1], (View) args[2], (JoinPoint) args[3]);
        return null;
    }

}
