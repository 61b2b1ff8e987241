/*
 * Renders each account-log entry into item_rv_wallet_detail: the avatar, the date, the memo with a
 * colored range, and the amount, whose sign and color depend on its value. Tapping the title
 * requests details of the entry's target user, handled by UserDetailCallback. Implementing
 * LoadMoreModule provides the getLoadMoreModule that MyWalletActivity and AccountLogCallback use.
 */
package com.raldaro.activity.activity.wallet;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.load.ImageLoader;

import app.network.HttpClientFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldaro.activity.R;
import com.raldaro.activity.network.reqeust.UserDetailRequest;
import com.raldaro.activity.network.response.AccountLogResponse;
import com.raldaro.activity.utils.TextSpanUtil;

public class MyWalletRvAdapter extends BaseQuickAdapter<AccountLogResponse.Data.ListData, BaseViewHolder> implements LoadMoreModule {
    public MyWalletRvAdapter() {
        super(R.layout.item_rv_wallet_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountLogResponse.Data.ListData item) {

        ImageLoader.load((ImageView) helper.getView(R.id.image), item.avatar_url);
        helper.setText(R.id.tv_date, item.create_time);
        ((TextView) helper.getView(R.id.tv_title)).setText(TextSpanUtil.colorRangeByLength(item.memo, item.colorIndex, "#30302F"));
        // Only positive amounts get a leading "+", as with 5; zero shows bare, and negatives keep
        // their own minus sign. The text color is chosen by the same test.
        helper.setText(R.id.tv_money, item.amount > 0 ? "+" + item.amount : item.amount + "");
        ((TextView) helper.getView(R.id.tv_money)).setTextColor(Color.parseColor(item.amount > 0 ? "#ff68e1b5" : "#302E35"));
        ((TextView) helper.getView(R.id.tv_title)).setOnClickListener(v -> {
            // A target_uid of 0 means the entry has no linked user, so the tap does nothing.
            if (item.target_uid == 0) return;
            UserDetailRequest request = new UserDetailRequest();
            request.target_id = item.target_uid;
            HttpClientFactory.request(request, new UserDetailCallback(this, item));
        });
    }
}
