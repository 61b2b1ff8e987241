package com.raldaro.activity.activity.dynamic

import base.aop.runtime.closure.AspectRunnable
import org.aspectj.lang.JoinPoint

// Around-advice closure: runs the woven body of DynamicFragment with the saved target and join point.
open class DynamicFragmentInvoker(state: Array<Any?>) : AspectRunnable(state) {

    override fun run(state: Array<Any?>): Any? {
        val obj = this.state
        DynamicFragment.onResumeBody(obj[0] as DynamicFragment, obj[1] as JoinPoint)
        return null
    }
}
