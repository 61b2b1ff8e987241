/*
 * Shared click listener that ignores every click.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) = Unit
}
