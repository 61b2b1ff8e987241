/*
 * Drives a single-choice vertical list of ItemData rows drawn as CommonItemView, and the
 * constructor attaches the adapter to the given RecyclerView. The choice lives in selectedItem and
 * selectedPosition. Binding adopts a row flagged isSelected == 1 when nothing is chosen, a click
 * moves the choice, and selectByName sets it by label. Binding the selected row enables the next
 * button of the hosting activity or its current fragment.
 */
package com.raldaro.activity.activity.profile.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.CommonItemView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.AddInfoToSecondPageActivity;
import com.raldaro.activity.activity.profile.PerfectInfoActivity;
import com.raldaro.activity.network.response.ParameterResponse.Data.ItemData;

import java.util.List;

public class ProfileSingleAdapter extends BaseRecycleAdapter<ItemData> {
    private Context context;
    public ProfileSingleAdapter(@NonNull List<ItemData> data, RecyclerView recyclerView) {
        super(data);
        context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Decoration is added only once, so reusing the RecyclerView does not stack gaps.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new ProfileSingleItemDecoration(this));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int position) {
        ItemData data = getItem(position);
        CommonItemView itemView = (CommonItemView) holder.itemView;
        itemView.setLeftIcon(data.url);
        itemView.setText(data.name);
        // Presets count only while nothing is selected, so among several flagged rows the first
        // one bound wins.
        if(data.isSelected==1){
            if(selectedItem==null){
                selectedItem = data;
                selectedPosition = position;
            }
        }
        itemView.setOnClickListener(v -> {
            selectedItem = data;
            // The old row is refreshed before selectedPosition is overwritten, so it loses its
            // check; moving from row 2 to row 5 rebinds just rows 2 and 5.
            notifyItemChanged(selectedPosition);
            selectedPosition = position; // 记录当前选中位置
            notifyItemChanged(selectedPosition);
        });

        // Matched by object identity, not equals.
        itemView.setSelectRightIcon(selectedItem == data);

        if(selectedItem == data){
            if(context instanceof AddInfoToSecondPageActivity){
                ((AddInfoToSecondPageActivity) context).setNextEnabled(true);
            }
        }

        if(selectedItem == data){
            if(context instanceof PerfectInfoActivity){
                ((PerfectInfoActivity) context).getCurrentFragment().setNextEnabled(true);
            }
        }
    }

    public ItemData getSelectedItem(){
        return selectedItem;
    }

    public void selectByName(String name){
        // The loop has no break, so with duplicate names the last match wins; a null or empty name
        // changes nothing.
        if(!TextUtils.isEmpty(name)){
            for (ItemData datum : items) {
                if(datum.name.equals(name)){
                    this.selectedItem = datum;
                    this.selectedPosition = items.indexOf(datum);
                }
            }
            notifyDataSetChanged();
        }
    }

    private ItemData selectedItem;
    private int selectedPosition = -1; // 存储选中项的位置

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_profile_item;
    }
}
