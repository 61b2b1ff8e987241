/*
 * Exposes the fragment's mAdapter as a bound mutable property reference, reading and writing it on
 * the fragment passed in.
 */
package com.raldaro.activity.activity.detailcard.homerecommend

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class UserMaleCardFragmentGetUserDynamicOnSuccessClosure1x1x1x1(fragment: UserMaleCardFragment) : MutablePropertyReference0Impl(fragment, UserMaleCardFragment::class.java, "mAdapter", "getMAdapter()Lcom/raldaro/activity/activity/detailcard/homerecommend/UserMaleCardRvAdapter;", 0) {
    override fun get(): Any? {
        return (this.receiver as UserMaleCardFragment).mAdapter
    }

    /**
     * A value that is not a UserMaleCardRvAdapter makes the cast throw ClassCastException.
     */
    override fun set(value: Any?) {
        (this.receiver as UserMaleCardFragment).mAdapter = value as UserMaleCardRvAdapter
    }
}
