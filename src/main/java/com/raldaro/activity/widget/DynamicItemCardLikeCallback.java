/*
 * Callback for a like request on a DynamicItemViewCard. On success it updates the card's shared
 * dynamicInfo, refreshes the like display and posts a sticky VideoSelectEvent so other screens can
 * match the new counts. Failures leave all counters unchanged.
 */
package com.raldaro.activity.widget;

import app.event.EventDispatcher;
import app.network.ResponseCallback;
import network.callback.RequestSender;

import com.raldaro.activity.activity.dynamic.VideoSelectEvent;
import com.raldaro.activity.network.response.BaseResponse;

class DynamicItemCardLikeCallback implements ResponseCallback<BaseResponse> {

    final DynamicItemViewCard dynamicItemCard;

    DynamicItemCardLikeCallback(DynamicItemViewCard itemCard) {
        this.dynamicItemCard = itemCard;
    }

    public void onSuccess(BaseResponse response) {
        // Both counters rise by one, so likes 4 and self_like_number 2 become 5 and 3, and the
        // event below carries "5", 3 and the entry id.
        this.dynamicItemCard.dynamicInfo.setLikes(this.dynamicItemCard.dynamicInfo.getLikes() + 1);
        this.dynamicItemCard.dynamicInfo.setSelf_like_number(this.dynamicItemCard.dynamicInfo.getSelf_like_number() + 1);
        this.dynamicItemCard.dynamicInfo.setSelf_like(1);
        // updateLikeState runs after all three fields are set, so the view reads the final values.
        this.dynamicItemCard.updateLikeState();
        EventDispatcher.postSticky(new VideoSelectEvent(String.valueOf(this.dynamicItemCard.dynamicInfo.getLikes()), this.dynamicItemCard.dynamicInfo.getSelf_like_number(), this.dynamicItemCard.dynamicInfo.getId()));
    }

    public void onFailure(Throwable e, RequestSender.ApiResult result) {
    }

    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
