/*
 * Finishes the step after a successful upload. It gives each filled photo the item id returned for
 * it, compresses those images, stores the returned avatar_id, marks the step uploaded, logs event
 * "1266" and advances.
 */
package com.raldaro.activity.activity.profile.female

import app.network.ResponseCallback
import app.core.analytics.Analytics
import app.core.analytics.EventBuilder
import com.raldaro.activity.activity.upload.MultilImage
import com.raldaro.activity.network.response.LoginResponse
import com.raldaro.activity.utils.MediaUtils
import network.callback.RequestSender

class PhotoUploadCallback(private val fragment: AddFemaleMorePhotoFragment) : ResponseCallback<LoginResponse>{
    override fun getResponseType(): Class<LoginResponse> {
        return LoginResponse::class.java
    }

    override fun onSuccess(t: LoginResponse) {
        val images:MutableList<MultilImage> = mutableListOf()
        // Filled slots are collected in grid order, the same order in which next sent their URLs.
        fragment.mAdapter.data.forEachIndexed { index, multilImage ->
            if(!multilImage.ossClipUrl.isNullOrEmpty()){
                images.add(multilImage)
            }
        }
        // The i-th returned id goes to the i-th filled photo, so the server's id order must match
        // the order of the URLs that were sent.
        t.data.success_item_id_list.forEachIndexed{ index, i ->
            //将对应的返回值带给对象
            images[index].item_id = i
        }

        MediaUtils.instance.compressImages(images)
        fragment.completeDataRequest().avatar_id = t.data.avatar_id
        fragment.uploaded = true
        val builder = EventBuilder.create()
        builder.put("position",""+fragment.countUploadedPhotos())

        Analytics.getInstance().trackClick("1266",builder)
        fragment.callSuperNext()
    }

    override fun onFailure(throwable: Throwable?, apiResult: RequestSender.ApiResult?) {
    }

}
