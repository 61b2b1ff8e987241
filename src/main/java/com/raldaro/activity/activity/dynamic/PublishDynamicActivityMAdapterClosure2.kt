/*
 * Each invoke builds a new photo adapter over an empty list.
 */
package com.raldaro.activity.activity.dynamic

internal object PublishDynamicActivityMAdapterClosure2 : Function0<PublicDynamicPhotoRvAdapter> {
    override fun invoke() = PublicDynamicPhotoRvAdapter(ArrayList())
}
