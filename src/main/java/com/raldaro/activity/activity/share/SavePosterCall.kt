/*
 * Around-advice closure that calls saveImageToGallery with a fragment, a Context and a Bitmap read
 * from its state, at index 0, 1 and 2.
 */
package com.raldaro.activity.activity.share

import android.content.Context
import android.graphics.Bitmap
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.lang.JoinPoint

class SavePosterCall(args: Array<Any?>): AroundClosure(args) {

    /**
     * The args parameter is ignored; the state array's order and types must match, or the casts
     * throw.
     */
    override fun run(args: Array<Any?>): Any? {
        val argsState = this.state
        (argsState[0] as SharePosterDialogFragment).saveImageToGallery(argsState[1] as Context, argsState[2] as Bitmap)
        return null
    }
}
