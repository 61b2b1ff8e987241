package com.raldaro.activity.activity.dynamic

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

// Around-advice closure: runs the woven body of DynamicMainFragment with the saved target and join point.
open class DynamicMainFragmentInvoker2(state: Array<Any?>) : AroundClosure(state) {

    /**
     * Reads the target from the stored state, not the argument; index 0 must be the fragment.
     */
    override fun run(state: Array<Any?>): Any? {
        val obj = this.state
        (obj[0] as DynamicMainFragment).onResume()
        return null
    }
}
