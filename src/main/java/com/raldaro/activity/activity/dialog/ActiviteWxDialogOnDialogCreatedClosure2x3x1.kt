/*
 * Reads and writes go to the onSend field of the dialog passed in. get throws while onSend is
 * unassigned, and set casts any value to a no-argument function before storing it.
 */
package com.raldaro.activity.activity.dialog

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to the dialog's onSend property.
internal class ActiviteWxDialogOnDialogCreatedClosure2x3x1(dialog: ActiviteWxDialog) : MutablePropertyReference0Impl(
    dialog,
    ActiviteWxDialog::class.java,
    "onSend",
    "getOnSend()Lkotlin/jvm/functions/Function0;",
    0,
) {
    override fun get(): Any? = (receiver as ActiviteWxDialog).onSend

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as ActiviteWxDialog).onSend = value as () -> Unit
    }
}
