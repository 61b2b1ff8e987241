/*
 * Exposes the partnerClick property of one bound PublishDynamicOrPartnerDialog as a mutable
 * property reference. Both get and set cast the receiver to that dialog type.
 */
package com.raldaro.activity.activity.dynamic

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PublishDynamicOrPartnerDialogOnDialogCreatedClosure3x1(dialog: PublishDynamicOrPartnerDialog) :
    MutablePropertyReference0Impl(
        dialog, PublishDynamicOrPartnerDialog::class.java, "partnerClick",
        "getPartnerClick()Lkotlin/jvm/functions/Function0;", 0
    ) {
    override fun get(): Any? {
        return (receiver as PublishDynamicOrPartnerDialog).partnerClick
    }

    /**
     * Only the Function0 type is checked at runtime, because the Unit return type is erased.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (receiver as PublishDynamicOrPartnerDialog).partnerClick = value as () -> Unit
    }
}
