/*
 * Connects the media player to the surface each time the surface changes and stores that holder on
 * the host. Surface creation and destruction are ignored.
 */
package com.raldaro.activity.activity.upload.clip

import android.view.SurfaceHolder

class SurfaceCallback(private val host: ClipMediaPlayer) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {}

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        // mediaPlayer must already exist here, because !! throws on null.
        host.mediaPlayer!!.setDisplay(holder)
        host.surfaceHolder = holder
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {}
}
