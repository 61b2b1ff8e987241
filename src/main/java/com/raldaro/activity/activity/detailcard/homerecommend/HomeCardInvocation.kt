/*
 * An AspectJ around-closure whose run calls onResume on the HomeCardFragment kept at index 0 of
 * its state, then returns null.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class HomeCardInvocation(os: Array<Any?>) : AroundClosure(os) {
    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        (state[0] as HomeCardFragment).onResume()
        return null
    }
}
