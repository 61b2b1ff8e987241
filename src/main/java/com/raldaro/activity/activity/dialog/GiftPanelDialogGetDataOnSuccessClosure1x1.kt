/*
 * A mutable property reference to vpGift on the GiftPanelDialog passed in. get and set access that
 * field directly, and the name and JVM getter signature identify the property to reflection.
 */
package com.raldaro.activity.activity.dialog

import androidx.viewpager.widget.ViewPager
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class GiftPanelDialogGetDataOnSuccessClosure1x1(dialog: GiftPanelDialog) : MutablePropertyReference0Impl(
        dialog, GiftPanelDialog::class.java, "vpGift", "getVpGift()Landroidx/viewpager/widget/ViewPager;", 0
    ) {
        public override fun get(): Any? {
            return (receiver as GiftPanelDialog).vpGift
        }

        /**
         * A null value, or one that is not a ViewPager, fails the cast.
         */
        public override fun set(value: Any?) {
            (receiver as GiftPanelDialog).vpGift = value as ViewPager
        }
    }
