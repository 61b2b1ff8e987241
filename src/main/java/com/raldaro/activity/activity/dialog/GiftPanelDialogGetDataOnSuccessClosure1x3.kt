/*
 * A mutable property reference to ivSend on the given GiftPanelDialog. It reads and writes the
 * field through the receiver, and the name and signature strings describe the property to
 * reflection.
 */
package com.raldaro.activity.activity.dialog

import android.widget.ImageView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GiftPanelDialogGetDataOnSuccessClosure1x3(dialog: GiftPanelDialog) : MutablePropertyReference0Impl(
        dialog, GiftPanelDialog::class.java, "ivSend", "getIvSend()Landroid/widget/ImageView;", 0
    ) {
        public override fun get(): Any? {
            return (receiver as GiftPanelDialog).ivSend
        }

        /**
         * A null value, or one that is not an ImageView, fails the cast.
         */
        public override fun set(value: Any?) {
            (receiver as GiftPanelDialog).ivSend = value as ImageView
        }
    }
