/*
 * Reacts to a charge item selection on MaleVipActivity. It maps the chosen pay type to the
 * activity's charge id, records the goods id, and writes the price into the pay button label. The
 * label uses discount_amount when that is non-empty and price otherwise, and its wording depends
 * on whether levelId is 0.
 */
package com.raldaro.activity.activity;

import android.text.TextUtils;

import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.widget.MaleChargeItemView;

class MaleChargeItemListener implements MaleChargeItemView.PayListener {
    
    final MaleVipActivity activity;
    
    MaleChargeItemListener(MaleVipActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPayTypeSelected(int payType, GoodListResponse.ListData listData, int levelId) {
        // A null item leaves chargeId, goodsId and the button unchanged.
        if (listData == null) {
            return;
        }
        
        // Pay types 2, 3 and 1 map to charge ids 1, 2 and 3; any other pay type keeps the previous
        // chargeId while goodsId still updates.
        if (payType == 2) {
            activity.chargeId = 1;
        } else if (payType == 3) {
            activity.chargeId = 2;
        } else if (payType == 1) {
            activity.chargeId = 3;
        }
        activity.goodsId = listData.id;
        
        // For example, discount_amount "68" with levelId 0 gives a label of ¥68, a tab, then the
        // levelId-0 text; an empty or null discount falls back to price.
        if (TextUtils.isEmpty(listData.discount_amount)) {
            if (levelId == 0) {
                activity.btnPush.setText("¥" + listData.price + "\t成为魅力先生");
            } else {
                if (levelId <= listData.vip_id) {
                    activity.btnPush.setText("¥" + listData.price + "\t继续购买魅力先生");
                } else {
                    activity.btnPush.setText("¥" + listData.price + "\t继续购买魅力先生");
                }
            }
        } else {
            if (levelId == 0) {
                activity.btnPush.setText("¥" + listData.discount_amount + "\t成为魅力先生");
            } else {
                if (levelId <= listData.vip_id) {
                    activity.btnPush.setText("¥" + listData.discount_amount + "\t继续购买魅力先生");
                } else {
                    activity.btnPush.setText("¥" + listData.discount_amount + "\t继续购买魅力先生");
                }
            }
        }
    }
    
    @Override
    public void onDataLoaded(GoodListResponse data) {
    }
}
