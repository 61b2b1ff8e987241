/*
 * Lists ItemData as large cover rows where the user picks up to three, or exactly one when
 * singleSelect is set. Picks live in selectedItems, which the constructor seeds from isSelected ==
 * 1 flags, clicks toggle and selectByNames extends. Every bind works out whether the next button
 * of the hosting activity or its current fragment is enabled, based on whether anything is picked.
 */
package com.raldaro.activity.activity.profile.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtils;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.CommonItemBigCoverView;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.AddInfoToSecondPageActivity;
import com.raldaro.activity.activity.profile.PerfectInfoActivity;
import com.raldaro.activity.network.response.ParameterResponse.Data.ItemData;

import java.util.ArrayList;
import java.util.List;

public class ProfileSingleBigAdapter extends BaseRecycleAdapter<ItemData> {

    /**
     * The cap of three is checked in both modes, but single-select clears the list first, so there
     * it is never reached.
     */
    private static final int maxSelectCount = 3;
    private boolean singleSelect;
    private Context context;
    public ProfileSingleBigAdapter(@NonNull List<ItemData> data, RecyclerView recyclerView, boolean singleSelect) {
        super(data);
        this.singleSelect = singleSelect;
        for (ItemData item : data) {
            if (item.isSelected == 1) {
                selectedItems.add(item);
            }
        }
        context = recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new ProfileSingleBigItemDecoration(this));
        recyclerView.setAdapter(this);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return singleSelect ? R.layout.item_profile_item_big_cover : R.layout.item_profile_item_big_multiple_cover;
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int position) {
        ItemData data = getItem(position);
        CommonItemBigCoverView itemView = (CommonItemBigCoverView) holder.itemView;
        itemView.setLeftIcon(data.url);
        itemView.setText(data.name);
        itemView.setOnClickListener(v -> {
            // Clearing before the contains check means a tap in single-select mode always leaves
            // exactly the tapped row selected: with [A] selected, tapping A clears to [] and then
            // adds A back.
            if(singleSelect){
                selectedItems.clear();
            }
            if(!selectedItems.contains(data)){
                // Example: with [A, B, C] picked, tapping D shows a toast and returns without
                // refreshing, while tapping A removes it.
                if(selectedItems.size()>=maxSelectCount){
                    ToastUtils.showToast("最多选择3项目");
                    return;
                }
                selectedItems.add(data);
            }else{
                selectedItems.remove(data);
            }
            // Full refresh, because every row's icon and the next-button state may change.
            notifyDataSetChanged();
        });
        boolean selected = selectedItems.isEmpty()?false:selectedItems.contains(data);
        if(context instanceof AddInfoToSecondPageActivity){
            if(selectedItems.isEmpty()){
                ((AddInfoToSecondPageActivity) context).setNextEnabled(false);
            }else{
                ((AddInfoToSecondPageActivity) context).setNextEnabled(true);
            }
        }
        if(context instanceof PerfectInfoActivity){
            if(selectedItems.isEmpty()){
                ((PerfectInfoActivity) context).getCurrentFragment().setNextEnabled(false);
            }else{
                ((PerfectInfoActivity) context).getCurrentFragment().setNextEnabled(true);
            }
        }
        itemView.setSelectRightIcon(selected);
    }

    /**
     * Returns the field itself, so callers see and can alter the live selection.
     */
    public List<ItemData> getSelectedItems() {
        return selectedItems;
    }

    private List<ItemData> selectedItems = new ArrayList<>();

    public void selectByNames(String result) {
        if(!TextUtils.isEmpty(result)){
            // Names are slash-separated, so "Red/Blue" selects the rows named Red and Blue. They
            // are added to the current picks without clearing them, checking membership or
            // applying the cap.
            String[] split = result.split("/");
            for (ItemData datum : items) {
                for (String s : split) {
                    if(datum.name.equals(s)){
                        selectedItems.add(datum);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }
}
