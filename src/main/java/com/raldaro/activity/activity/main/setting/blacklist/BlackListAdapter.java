/*
 * RecyclerView adapter for black-list entries. Each row shows the avatar loaded from url and the
 * nickname. Its remove button reports the entry's target_uid to the registered OnRemoveListener.
 */
package com.raldaro.activity.activity.main.setting.blacklist;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.image.load.ImageLoader;

import com.business.adapter.BaseRecycleAdapter;
import com.business.adapter.CommonViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.BlackListResponse;

import java.util.List;

class BlackListAdapter extends BaseRecycleAdapter<BlackListResponse.BlackList> {

    /**
     * Optional: remove clicks are ignored while it is null, for example before BlackListCallback
     * registers it.
     */
    private OnRemoveListener removeListener;

    public BlackListAdapter(@NonNull List<BlackListResponse.BlackList> data) {
        super(data);
    }

    @Override
    protected int getItemLayout(int i) {
        // Every row uses the same layout, whatever the view type argument.
        return R.layout.item_rv_black_list;
    }

    @Override
    protected void bindItem(@NonNull CommonViewHolder holder, final int position) {
        BlackListResponse.BlackList blackList = getItem(position);
        ImageLoader.load((ImageView) holder.getView(R.id.iv_head), blackList.url);
        holder.setText(R.id.tv_name, blackList.nickname);
        // A new listener is set on each bind, so a recycled view reports the uid of the entry it
        // was last bound to.
        holder.getView(R.id.btn_remove).setOnClickListener(view -> {
            if (removeListener != null)
                removeListener.onRemove(blackList.target_uid);
        });
    }

    // 监听移除黑名单点击事件
    public interface OnRemoveListener {
        void onRemove(int uid);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        this.removeListener = listener;
    }
}
