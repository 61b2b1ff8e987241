/*
 * Wraps a BaseResponse payload whose Data holds a list of entries with url, type and path strings.
 */
package com.raldaro.activity.network.response

import com.business.NoProguard

data class DynamicBannerResponse(val data: Data) : BaseResponse() {
    data class Data(val list : List<ListData>) : NoProguard {
        data class ListData(val url : String, val type : String, val path : String) : NoProguard {

        }
    }
}
