/*
 * Finishes a photo upload for RegisterStep4Fragment. It pairs the returned item ids with the
 * uploaded images, compresses those images and stores the returned avatar id. It then runs the
 * same tracking and step change as AvatarDialogListener.close().
 */
package com.raldaro.activity.activity.profile

import app.network.ResponseCallback
import network.callback.RequestSender
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.response.LoginResponse
import com.raldaro.activity.utils.MediaUtils

/**
 * Response callback for the photo upload request.
 */
class PhotoUploadCallback(private val fragment: RegisterStep4Fragment) : ResponseCallback<LoginResponse> {

    /**
     * Tells the network layer which class to parse the response body into.
     */
    override fun getResponseType(): Class<LoginResponse> = LoginResponse::class.java

    override fun onSuccess(response: LoginResponse) {
        val uploadedImages = mutableListOf<MultilImage>()
        // Images with a null or empty ossClipUrl are left out, and adapter order is kept.
        for (img in fragment.mAdapter.data) {
            if (!img.ossClipUrl.isNullOrEmpty()) {
                uploadedImages.add(img)
            }
        }
        // Returned ids follow the order of the uploaded images
        var index = 0
        // Pairing is by position: with adapter images [A with url, B without, C with url] and ids
        // [7, 9], A gets 7 and C gets 9.
        for (serialId in response.data.success_item_id_list) {
            val img = uploadedImages[index]
            img.item_id = serialId
            index++
        }
        MediaUtils.instance.compressImages(uploadedImages)
        // The avatar id comes from the server response, not from the local adapter.
        fragment.completeRequest.avatar_id = response.data.avatar_id
        fragment.hasImageChanged = true
        val ev = EventBuilder.create()
        // The tracked position is the fragment's count of uploaded images, taken after the ids are
        // assigned.
        ev.put("position", "" + fragment.countUploadedImages())
        Analytics.getInstance().trackClick("1266", ev)
        fragment.skipToNext()
    }

    override fun onFailure(t: Throwable?, result: RequestSender.ApiResult?) {
    }
}
