package com.raldaro.activity.activity.dynamic

import base.aop.runtime.closure.AspectRunnable
import com.raldaro.activity.network.response.DynamicListResponse
import org.aspectj.lang.JoinPoint

// Around-advice closure: runs the woven body of DynamicListCallback with the saved target, response and join point.
open class DynamicListInvoker(state: Array<Any?>) : AspectRunnable(state) {

    override fun run(state: Array<Any?>): Any? {
        val obj = this.state
        DynamicListCallback.applyResponse(obj[0] as DynamicListCallback, obj[1] as DynamicListResponse, obj[2] as JoinPoint)
        return null
    }
}
