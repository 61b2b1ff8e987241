/*
 * Click handler for one goods item. It records the item as the adapter's selection and moves the
 * banner to position + 1, so item 0 shows banner page 1.
 */
package com.raldaro.activity.activity;

import android.view.View;

import com.raldaro.activity.network.response.GoodListResponse;

class VipGoodClickListener implements View.OnClickListener {
  final VipActivity.GoodAdapter holder;

  final GoodListResponse.ListData data;

  final int position;

  VipGoodClickListener(VipActivity.GoodAdapter holder, GoodListResponse.ListData data, int position) {
    this.holder = holder;
    this.data = data;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    holder.selectedGood = data;
    holder.activity.banner.setCurrentItem(position + 1);
  }
}
