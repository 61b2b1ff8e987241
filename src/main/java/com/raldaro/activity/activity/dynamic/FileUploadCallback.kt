/*
 * An upload listener that ignores progress and success. On completion it hands the whole selected
 * image list to the activity's dispatchCheckFiles, whatever url is passed.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.utils.FileUploader.FileUploadListener

class FileUploadCallback(
    private val activity: DynamicImgVideoSelecterActivity,
    private val selectedImages: ArrayList<MultilImage>,
) : FileUploadListener {
    override fun onProgress(current: Long, total: Long) {}

    override fun onComplete(url: String?) {
        activity.dispatchCheckFiles(selectedImages)
    }

    override fun onSuccess(url: String?) {}
}
