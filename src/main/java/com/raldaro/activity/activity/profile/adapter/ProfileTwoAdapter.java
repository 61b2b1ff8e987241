/*
 * Shows ItemData as square image tiles with a check icon in a two-column grid, letting the user
 * pick up to three, or exactly one when singleSelect is set. Picks live in selectedItems, which
 * grows through clicks and addItems and is read back through getSelectedItems or as a comma-joined
 * string. Each bind sizes the tile and refreshes its check icon. It also enables or disables the
 * next button of the PerfectInfoActivity host's current fragment, depending on whether anything is
 * picked.
 */
package com.raldaro.activity.activity.profile.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;
import app.util.ToastUtils;

import app.image.load.ImageLoader;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.profile.PerfectInfoActivity;
import com.raldaro.activity.network.response.ParameterResponse.Data.ItemData;
import com.raldaro.activity.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ProfileTwoAdapter extends BaseRecycleAdapter<ItemData> {
    private static final int maxSelectCount = 3;
    private boolean singleSelect;
    private Context context;

    public ProfileTwoAdapter(@NonNull List<ItemData> data, RecyclerView recyclerView, boolean singleSelect) {
        super(data);
        this.singleSelect = singleSelect;
        context = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
        // Grid spacing is added only once, so reusing the RecyclerView does not stack gutters.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(15.0F), DensityUtil.dp2px(15.0F)));
        }
        recyclerView.setAdapter(this);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_profile_two_item;
    }


    /**
     * Appends to the selection, not to the displayed items, with no cap or duplicate check; null
     * or empty input changes nothing.
     */
    public void addItems(List<ItemData> itemData) {
        if(itemData!=null&&!itemData.isEmpty()){
            selectedItems.addAll(itemData);
            notifyDataSetChanged();
        }
    }

    /**
     * Example: picks Cat and Dog give "Cat,Dog" because the trailing comma is dropped, and no
     * picks give an empty string.
     */
    public String getSelectedNames(){
        if(selectedItems==null||selectedItems.isEmpty())return "";
        StringBuilder builder = new StringBuilder();
        for (ItemData datum : selectedItems) {
            builder.append(datum.name);
            builder.append(",");
        }
        if(builder.length()!=0)
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, int position) {
        // Screen width minus three 15dp gaps, halved for two columns: at 1080px wide with 15dp =
        // 45px, (1080 - 135) / 2 = 472 after integer division.
        int size = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(15.0F) * 3) / 2;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // RecyclerView's own LayoutParams extend MarginLayoutParams, so grid tiles normally pass
        // this check.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            layoutParams.width = size;
            layoutParams.height = size;
        }

        ItemData data = getItem(position);
        ImageLoader.load((ImageView) holder.getView(R.id.image), data.url);
        TextView tvTitle = (TextView) holder.getView(R.id.title);
        tvTitle.setText(data.name);
        boolean isSelected = selectedItems.isEmpty() ? false : selectedItems.contains(data);
        holder.getView(R.id.ic_sctx_xz).setBackgroundResource(isSelected ?
                R.drawable.icon_box_regiest_check :
                R.drawable.icon_box_regiest_normal);
        holder.itemView.setOnClickListener(v -> {
            // Single-select clears first, so tapping the picked tile keeps it picked; in
            // multi-select a fourth pick shows a toast and is refused.
            if (singleSelect) {
                selectedItems.clear();
            }
            if (!selectedItems.contains(data)) {
                if (selectedItems.size() >= maxSelectCount) {
                    ToastUtils.showToast("最多选择3项目");
                    return;
                }
                selectedItems.add(data);
            } else {
                selectedItems.remove(data);
            }
            notifyDataSetChanged();
        });

        if(context instanceof PerfectInfoActivity){
            if(selectedItems.isEmpty()){
                ((PerfectInfoActivity) context).getCurrentFragment().setNextEnabled(false);
            }else{
                ((PerfectInfoActivity) context).getCurrentFragment().setNextEnabled(true);
            }
        }
    }

    public List<ItemData> getSelectedItems() {
        return selectedItems;
    }

    private List<ItemData> selectedItems = new ArrayList<>();
}
