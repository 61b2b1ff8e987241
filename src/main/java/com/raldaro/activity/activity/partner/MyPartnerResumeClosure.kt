/*
 * Wraps an AspectJ around closure: run reads the fragment from state[0] and the join point from
 * state[1], then calls resumeWithPageReset; any other order in the args array throws
 * ClassCastException.
 */
package com.raldaro.activity.activity.partner

import org.aspectj.runtime.internal.AroundClosure as AspectRunnable
import org.aspectj.lang.JoinPoint as bnJb_2

open class MyPartnerResumeClosure(args: Array<Any?>) : AspectRunnable(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        val receiver = state[0] as MyPartnerListFragment
        val point = state[1] as bnJb_2
        MyPartnerListFragment.resumeWithPageReset(receiver, point)
        return null
    }
}
