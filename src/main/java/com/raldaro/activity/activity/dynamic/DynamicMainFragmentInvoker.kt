package com.raldaro.activity.activity.dynamic

import base.aop.runtime.internal.AspectRunnable
import org.aspectj.lang.JoinPoint

open class DynamicMainFragmentInvoker(args: Array<Any?>?) : AspectRunnable(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        DynamicMainFragment.initDataBody(state[0] as DynamicMainFragment, state[1] as JoinPoint)
        return null
    }
}
