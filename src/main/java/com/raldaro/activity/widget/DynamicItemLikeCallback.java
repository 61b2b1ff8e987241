/*
 * Like callback for DynamicItemView. A successful response raises the total and self like counts
 * by one, marks the entry as liked by the user, redraws the like state and posts a sticky
 * VideoSelectEvent.
 */
package com.raldaro.activity.widget;

import app.event.EventDispatcher;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.dynamic.VideoSelectEvent;
import com.raldaro.activity.network.response.BaseResponse;

// 点赞回调
class DynamicItemLikeCallback implements ResponseCallback<BaseResponse> {

    /**
     * The item view owns the dynamicInfo that this callback changes in place.
     */
    final DynamicItemView itemView;

    DynamicItemLikeCallback(DynamicItemView view) {
        this.itemView = view;
    }

    public void onSuccess(BaseResponse response) {
        // With likes 9 and self_like_number 0, these become 10 and 1, and the event carries "10".
        this.itemView.dynamicInfo.setLikes(this.itemView.dynamicInfo.getLikes() + 1);
        this.itemView.dynamicInfo.setSelf_like_number(this.itemView.dynamicInfo.getSelf_like_number() + 1);
        this.itemView.dynamicInfo.setSelf_like(1);
        this.itemView.updateLikeState();
        EventDispatcher.postSticky(new VideoSelectEvent(String.valueOf(this.itemView.dynamicInfo.getLikes()), this.itemView.dynamicInfo.getSelf_like_number(), this.itemView.dynamicInfo.getId()));
    }

    /**
     * A failed request changes nothing, so the view keeps its previous like counts.
     */
    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }

    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
