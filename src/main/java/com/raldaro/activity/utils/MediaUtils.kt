/*
 * Exposes one lazily created, thread-synchronized instance whose helper chooses a file extension
 * by reading only an image file's header for its MIME type.
 */
package com.raldaro.activity.utils

import android.graphics.BitmapFactory
import android.text.TextUtils
import com.raldaro.activity.activity.upload.MultilImage

class MediaUtils {

    companion object {
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaUtils() }
        val instance: MediaUtils
            get() = sInstance
    }

    private fun getFileExtension(filePath: String): String {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        val imageType = options.outMimeType
        // outMimeType looks like "image/png", so substring(6) yields ".png"; a file that cannot be
        // decoded leaves it null, and the extension falls back to ".jpg".
        var ext = if (TextUtils.isEmpty(imageType)) ".jpg" else "." + imageType.substring(6)
        return ext
    }

    fun compressImages(images: List<MultilImage>) {
    }
}
