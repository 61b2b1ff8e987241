/*
 * Exposes the onclick of one dialog as a property reference that can be read and written; get and
 * set go straight to the receiver's field, so get throws while the lateinit is unassigned.
 */
package com.raldaro.activity.activity.dialog

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound property reference to SelectLoginAreaDialog.onclick
internal class SelectLoginAreaDialogOnDialogCreatedClosure3x1(dialog: SelectLoginAreaDialog) :
    MutablePropertyReference0Impl(
        dialog,
        SelectLoginAreaDialog::class.java,
        "onclick",
        "getOnclick()Lkotlin/jvm/functions/Function1;",
        0
    ) {
    override fun get(): Any? {
        return (receiver as SelectLoginAreaDialog).onclick
    }

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as SelectLoginAreaDialog).onclick = value as (String) -> Unit
    }
}
