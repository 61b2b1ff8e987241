/*
 * Wraps a deferred call to the fragment's item-click handler as an AspectJ around-closure, so
 * around advice can proceed with the intercepted click using the captured state array.
 */
package com.raldaro.activity.activity.message;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

import io.rong.imkit.widget.adapter.ViewHolder;

import org.aspectj.lang.JoinPoint;

public class ConversationListItemTask extends AroundClosure {
    public ConversationListItemTask(Object[] params) {
        super(params);
    }

    /**
     * state holds the fragment, clicked view, view holder and boxed position in that order; run
     * ignores its own params argument and returns null.
     */
    @Override
    public Object run(Object[] params) {
        ((DutaConversationListFragment) this.state[0]).onItemClick(
                (View) this.state[1],
                (ViewHolder) this.state[2],
                Conversions.intValue(this.state[3]));
        return null;
    }
}
