/*
 * Merges one page of comments into the cache held by DynamicCommentManager and passes the rebuilt
 * node tree to the caller. It then reports whether more pages can follow. Page 1 replaces the
 * cache; later pages append to the cached list.
 */
package com.raldaro.activity.activity.dynamic.comment

import app.network.ResponseCallback
import network.callback.RequestSender.ApiResult
import com.chad.library.adapter.base.entity.node.BaseNode
import com.raldaro.activity.network.response.DynamicCommentListResponse

/**
 * 获取评论列表回调。
 */
class DynamicCommentListCallback(
    private val pageIndex: Int,
    private val onSuccessCallback: (List<BaseNode>) -> Unit,
    private val onLoadMoreEnd: () -> Unit,
    private val onLoadMoreComplete: () -> Unit
) : ResponseCallback<DynamicCommentListResponse> {

    override fun onSuccess(response: DynamicCommentListResponse) {
        val data = response

        // Appending needs a cached first page. With a null cache the cast yields null and this
        // page is dropped.
        if (pageIndex != 1) {
            (DynamicCommentManager.commentResponse?.data?.list as MutableList<DynamicCommentListResponse.Data.Comment>?)?.addAll(data.data.list)
        } else {
            DynamicCommentManager.commentResponse = data
        }

        // The whole tree is rebuilt from the cache, so the callback receives every page loaded so
        // far, not just this one.
        onSuccessCallback(DynamicCommentManager.buildCommentNodes())

        // The 10 matches the page size set in loadComments. For example, 7 items ends paging,
        // while 10 keeps it open.
        if (data.data.list.size < 10) {
            onLoadMoreEnd()
        } else {
            onLoadMoreComplete()
        }
    }

    override fun onFailure(e: Throwable?, result: ApiResult?) {
    }

    override fun getResponseType(): Class<DynamicCommentListResponse> {
        return DynamicCommentListResponse::class.java
    }
}
