/*
 * A mutable property reference to the onSendSucc callback of the given GiftPanelDialog. get
 * returns the stored function, and set replaces it.
 */
package com.raldaro.activity.activity.dialog

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GiftPanelDialogSendGiftOnSuccessClosure1x1(dialog: GiftPanelDialog) : MutablePropertyReference0Impl(
        dialog, GiftPanelDialog::class.java, "onSendSucc", "getOnSendSucc()Lkotlin/jvm/functions/Function2;", 0
    ) {
        public override fun get(): Any? {
            return (receiver as GiftPanelDialog).onSendSucc
        }

        /**
         * Only the Function2 type itself is checked at runtime. Its String parameter types are
         * erased, so a lambda with other argument types passes this cast.
         */
        public override fun set(value: Any?) {
            (receiver as GiftPanelDialog).onSendSucc = value as Function2<String, String, Unit>
        }
    }
