package com.raldaro.activity.activity.detailcard.homerecommend

import app.aop.runtime.support.AspectRunnable
import org.aspectj.lang.JoinPoint

class LikeListInvocation(os: Array<Any?>) : AspectRunnable(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        LikeOrDisLikeFragment.handleInvocation(state[0] as LikeOrDisLikeFragment, state[1] as JoinPoint)
        return null
    }
}
