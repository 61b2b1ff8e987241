/*
 * Click listener for one product in the charge item list. It makes that product the selection,
 * chooses the pay type from the balance, scrolls the list to center the item and reports the
 * choice to the view's listener.
 */
package com.raldaro.activity.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaro.activity.network.response.GoodListResponse;

class MaleChargeItemClickListener implements View.OnClickListener {

    /**
     * Through the adapter the listener reaches the enclosing MaleChargeItemView and all its shared
     * state.
     */
    final MaleChargeItemView.GoodListAdapter adapter;
    final GoodListResponse.ListData listData;
    /**
     * This is the adapter position captured when the listener was made, and it is used as both the
     * scroll target and the new mode.
     */
    final int position;

    MaleChargeItemClickListener(MaleChargeItemView.GoodListAdapter adapter, GoodListResponse.ListData data, int position) {
        this.adapter = adapter;
        this.listData = data;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        adapter.selectedItem = listData;
        // The balance decides the pay type: balance 100 with price 60 shows the balance option and
        // picks type 1, while price 120 hides it and picks type 2.
        if (adapter.maleChargeItemView.balance >= adapter.maleChargeItemView.adapter.selectedItem.price) {
            adapter.maleChargeItemView.setBalanceVisible(true);
            adapter.maleChargeItemView.selectPayType(1);
        } else {
            adapter.maleChargeItemView.setBalanceVisible(false);
            adapter.maleChargeItemView.selectPayType(2);
        }
        // The scroll gets the old mode before mode is updated below, so the layout manager sees
        // both the previous and the new position.
        adapter.maleChargeItemView.layoutManager.scrollToCenter(adapter.maleChargeItemView.rvList,  new RecyclerView.State(), adapter.maleChargeItemView.mode, position);

        if( adapter.maleChargeItemView.mode != position) {
            adapter.maleChargeItemView.mode = position;
        }
        adapter.maleChargeItemView.tv_real_price.setText(adapter.maleChargeItemView.adapter.selectedItem.discount_amount);
        // Rebinding every row is what redraws the selected state.
        adapter.notifyDataSetChanged();
        // The listener gets the payType that selectPayType just set, along with the new
        // selectedItem.
        if (adapter.maleChargeItemView.listener != null) {
            adapter.maleChargeItemView.listener.onPayTypeSelected(
                    adapter.maleChargeItemView.payType,  adapter.maleChargeItemView.adapter.selectedItem, adapter.maleChargeItemView.selectedIndex);
        }
    }
}
