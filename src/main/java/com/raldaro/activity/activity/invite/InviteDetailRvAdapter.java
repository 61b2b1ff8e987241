/*
 * Renders one invite earning record per row of item_invite_detail. It implements LoadMoreModule so
 * the activity can attach a load-more listener through getLoadMoreModule.
 */
package com.raldaro.activity.activity.invite;

import android.text.TextUtils;
import android.widget.ImageView;

import app.image.load.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.response.InviteDetailResponse;

public class InviteDetailRvAdapter extends BaseQuickAdapter<InviteDetailResponse.Data.ListData, BaseViewHolder> implements LoadMoreModule {
    public InviteDetailRvAdapter() {
        super(R.layout.item_invite_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, InviteDetailResponse.Data.ListData parameterInfo) {
        ImageView ivAvatar = holder.getView(R.id.iv_avatar);
        ImageLoader.load(ivAvatar, parameterInfo.avatar_url);

        // The amount gets a leading plus and a trailing unit, so an amount of 12.50 shows as
        // +12.50元. The status line is hidden when status is null or empty.
        holder.setText(R.id.tv_title, parameterInfo.memo)
                .setText(R.id.tv_date, parameterInfo.create_time)
                .setText(R.id.tv_price, "+" + parameterInfo.amount + "元")
                .setText(R.id.tv_status, parameterInfo.status)
                .setGone(R.id.tv_status, TextUtils.isEmpty(parameterInfo.status));
    }

}
