package com.raldaro.activity.activity.message;

import android.view.View;

import base.aspect.runtime.internal.AspectRunnable;
import base.aspect.runtime.internal.ArgConverter;

import io.rong.imkit.widget.adapter.ViewHolder;

import org.aspectj.lang.JoinPoint;

public class ConversationListItemTask extends AspectRunnable {
    public ConversationListItemTask(Object[] params) {
        super(params);
    }

    @Override
    public Object run(Object[] params) {
        DutaConversationListFragment.updateItem(
                (DutaConversationListFragment) this.state[0],
                (View) this.state[1],
                (ViewHolder) this.state[2],
                ArgConverter.unboxToInt(this.state[3]),
                (JoinPoint) this.state[4]);
        return null;
    }
}
