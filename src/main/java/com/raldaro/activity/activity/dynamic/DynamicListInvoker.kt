package com.raldaro.activity.activity.dynamic

import org.aspectj.runtime.internal.AroundClosure
import com.raldaro.activity.network.response.DynamicListResponse
import org.aspectj.lang.JoinPoint

// Around-advice closure: runs the woven body of DynamicListCallback with the saved target, response and join point.
open class DynamicListInvoker(state: Array<Any?>) : AroundClosure(state) {

    /**
     * Uses the stored state: index 0 must be the callback and index 1 the response, or the casts
     * throw.
     */
    override fun run(state: Array<Any?>): Any? {
        val obj = this.state
        (obj[0] as DynamicListCallback).onSuccess(obj[1] as DynamicListResponse)
        return null
    }
}
