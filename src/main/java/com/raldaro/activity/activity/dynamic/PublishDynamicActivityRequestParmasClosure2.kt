/*
 * Each invoke returns a new DynamicPublishRequest, so callers never share one request instance.
 */
package com.raldaro.activity.activity.dynamic

import com.raldaro.activity.network.reqeust.DynamicPublishRequest

internal object PublishDynamicActivityRequestParmasClosure2 : Function0<DynamicPublishRequest> {
    override fun invoke() = DynamicPublishRequest()
}
