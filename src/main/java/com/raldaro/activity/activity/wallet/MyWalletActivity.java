/*
 * Wallet screen. It loads the account summary on every resume and the paged account log from
 * initData, and its clicks lead either to the withdraw route or to an account dialog. pageIndex
 * and pageSize are package fields shared with AccountLogCallback: the load-more listener
 * increments pageIndex before each request, and a failed later page decrements it. The dialog
 * updates alipayAccount and accountName; the withdraw click forwards these together with account.
 */
package com.raldaro.activity.activity.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.route.params.RouteParams;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.business.navigation.Router;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.activity.dialog.AlipayAccountDialog;
import com.raldaro.activity.network.reqeust.AccountIndexRequest;
import com.raldaro.activity.network.reqeust.AccountLogRequest;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.utils.UserSessionManager;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;

@Route(path = "/RouterPathConstants/MyWalletActivity")
public class MyWalletActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.ll_withdraw)
    LinearLayout llWithdraw;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.itemView01)
    SimpleItemView itemView01;
    @BindView(R.id.itemView02)
    SimpleItemView itemView02;
    @BindView(R.id.rv_recyclerview)
    RecyclerView rvRecyclerview;

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;

    MyWalletRvAdapter rvAdapter;
    /**
     * A 1-based page number sent with each log request. Page 1 is special to the callback: it gets
     * the empty view and no load-more changes.
     */
    int pageIndex = 1;
    /**
     * Rows per page; the callback compares the returned row count with this to decide whether more
     * pages exist.
     */
    int pageSize = 20;

    String alipayAccount;
    String accountName;

    String account;

    private void requestAccountIndex() {
        startTask(new AccountIndexRequest(), new MyWalletAccountCallback(this));
    }

    /**
     * Reads the current paging fields, so pageIndex must already hold the wanted page when this is
     * called. The type is fixed at 1.
     */
    private void requestAccountLog() {
        AccountLogRequest request = new AccountLogRequest();
        request.pageSize = pageSize;
        request.pageIndex = pageIndex;
        request.type = 1;
        startTask(request, new AccountLogCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initData() {
        super.initData();
        requestAccountLog();

        titleBar.setCenterText("我的钱包");
        titleBar.setLeftIcon(R.drawable.ic_arrow, view -> finish());

        itemView01.rightIcon.setVisibility(View.GONE);
        itemView02.rightIcon.setVisibility(View.GONE);

        Glide.with(this).load(R.drawable.gif_wallet_coin).into(ivCoin);

        tvTips.setText(UserSessionManager.getInstance().isMale() ? R.string.wallet_tips_Female : R.string.wallet_tips_male);

        rvRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rvAdapter = new MyWalletRvAdapter();
        rvRecyclerview.setAdapter(rvAdapter);

        // The increment comes first so the request carries the next page;
        // AccountLogCallback.onFailure reverses it if the request fails.
        rvAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageIndex++;
            requestAccountLog();
        });
    }

    @OnClick({R.id.ll_show_input, R.id.ll_withdraw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_withdraw:
                RouteParams params = new RouteParams("/RouterPathConstants/WithDrawActivity");
                // The withdraw screen receives account as "name", alipayAccount as "data" and
                // accountName as "from". It shows name as the balance, parses it as the input
                // maximum, and shows data and from as the account line.
                params.nameParam = account;
                params.data = alipayAccount;
                params.from = accountName;
                Router.navigate(params);
                break;
            case R.id.ll_show_input:
                // The dialog opens with the current pair. Its callback stores the edited values
                // and refreshes the label, so a later withdraw click forwards the new ones.
                AlipayAccountDialog.showAccount(alipayAccount, accountName, getSupportFragmentManager(), (alipayAccount, accountName) -> {
                    this.alipayAccount = alipayAccount;
                    this.accountName = accountName;
                    tvAccountName.setText(this.alipayAccount + "   " + this.accountName);
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd("wallet");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The summary is requested again each time the screen returns to the foreground, for
        // example after the withdraw screen closes.
        requestAccountIndex();
        UmengAnalytics.onPageStart("wallet");
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    @Override
    public String eventName() {
        return "2000";
    }
}
