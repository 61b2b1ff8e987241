package com.raldaro.activity.activity.detailcard.homerecommend

import app.aop.runtime.support.AspectRunnable
import org.aspectj.lang.JoinPoint

class HomeCardInvocation(os: Array<Any?>) : AspectRunnable(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        HomeCardFragment.handleInvocation(state[0] as HomeCardFragment, state[1] as JoinPoint)
        return null
    }
}
