/*
 * A mutable property reference bound to one MakeTaskDialog that gets and sets that dialog's onSign
 * through receiver.
 */
package com.raldaro.activity.activity.main.setting

import kotlin.jvm.internal.MutablePropertyReference0Impl

// 指向对话框 onSign 属性的引用
internal class MakeTaskDialogStartSignOnSuccessClosure1x1(dialog: MakeTaskDialog) : MutablePropertyReference0Impl(
    dialog,
    MakeTaskDialog::class.java,
    "onSign",
    "getOnSign()Lkotlin/jvm/functions/Function1;",
    0
) {
    override fun get(): Any? = (receiver as MakeTaskDialog).onSign

    /**
     * At runtime only the Function1 type is checked; its parameter and return types are erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as MakeTaskDialog).onSign = value as (Int) -> Unit
    }
}
