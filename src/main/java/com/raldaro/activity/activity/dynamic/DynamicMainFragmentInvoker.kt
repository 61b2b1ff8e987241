/*
 * AspectJ around-closure whose run calls initData on the DynamicMainFragment held in state slot 0,
 * then returns null.
 */
package com.raldaro.activity.activity.dynamic

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

open class DynamicMainFragmentInvoker(args: Array<Any?>?) : AroundClosure(args) {
    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        (state[0] as DynamicMainFragment).initData()
        return null
    }
}
