package com.raldaro.activity.activity.dynamic

import base.aop.runtime.closure.AspectRunnable
import org.aspectj.lang.JoinPoint

// Around-advice closure: runs the woven body of DynamicMainFragment with the saved target and join point.
open class DynamicMainFragmentInvoker2(state: Array<Any?>) : AspectRunnable(state) {

    override fun run(state: Array<Any?>): Any? {
        val obj = this.state
        DynamicMainFragment.onResumeBody(obj[0] as DynamicMainFragment, obj[1] as JoinPoint)
        return null
    }
}
