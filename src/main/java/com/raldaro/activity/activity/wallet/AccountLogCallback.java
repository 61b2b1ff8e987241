/*
 * Handles the response for one page of the wallet's account log. It updates the activity's adapter
 * and load-more state using the pageIndex and pageSize fields it shares with MyWalletActivity.
 * When the first page comes back empty it installs an empty-state view. Later pages either end or
 * complete load-more depending on how many rows arrived, and rows from every successful page are
 * appended. A failed later page rolls pageIndex back, so the next load-more asks for the same page
 * again.
 */
package com.raldaro.activity.activity.wallet;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.network.ResponseCallback;
import network.callback.RequestSender;
import app.util.DensityUtil;
import com.raldaro.activity.network.response.AccountLogResponse;
import com.raldaro.activity.widget.EmptyPageView;

class AccountLogCallback implements ResponseCallback<AccountLogResponse> {
    final MyWalletActivity activity;

    AccountLogCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AccountLogResponse response) {

        // Only page 1 with no rows gets the empty view; an empty later page just ends loading
        // below.
        if (activity.pageIndex == 1 && response.data.list.isEmpty()) {
            EmptyPageView recommend = new EmptyPageView(activity);
            recommend.setPadding(0, DensityUtil.dp2px(150), 0, 0);
            recommend.setEmptyType(EmptyPageView.EMPTY_TYPE.EMPTY_WALLET, null).show();
            activity.rvAdapter.setEmptyView(recommend);

            // The params are read only after setEmptyView has put the view in a container. The
            // instanceof check also skips null, so gravity and margin change only for FrameLayout
            // params.
            ViewGroup.LayoutParams params = recommend.getLayoutParams();
            if (params instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) params;
                params1.gravity = Gravity.CENTER;
                params1.topMargin = DensityUtil.dp2px(15);
            }
        }

        // With pageSize 20, a later page returning 7 rows means nothing follows, so load-more is
        // ended. Page 1 never changes load-more state here.
        if (activity.pageIndex != 1 && response.data.list.size() < activity.pageSize) {
            activity.rvAdapter.getLoadMoreModule().loadMoreEnd(true);
        }

        // A later page of exactly 20 rows completes this load, so scrolling to the end can trigger
        // the next page.
        if (activity.pageIndex != 1 && response.data.list.size() == activity.pageSize) {
            activity.rvAdapter.getLoadMoreModule().loadMoreComplete();
        }

        // Rows are always appended, never replaced; an empty first page adds nothing under the
        // empty view.
        activity.rvAdapter.addData(response.data.list);
    }

    @Override
    public void onFailure(Throwable e, RequestSender.ApiResult apiResult) {
        // A page-1 failure changes nothing. Later failures undo the increment the load-more
        // listener made before requesting, so a retry requests the same page.
        if (activity.pageIndex != 1) {
            activity.pageIndex--;
            activity.rvAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public Class<AccountLogResponse> getResponseType() {
        return AccountLogResponse.class;
    }
}
