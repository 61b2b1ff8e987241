package com.raldaro.activity.activity.share

import android.content.Context
import android.graphics.Bitmap
import app.aspect.runtime.closure.AspectRunnable
import org.aspectj.lang.bnJb_2

class SavePosterCall(args: Array<Any?>): AspectRunnable(args) {

    override fun run(args: Array<Any?>): Any? {
        val argsState = this.state
        SharePosterDialogFragment.savePoster(argsState[0] as SharePosterDialogFragment, argsState[1] as Context, argsState[2] as Bitmap, argsState[3] as bnJb_2)
        return null
    }
}
