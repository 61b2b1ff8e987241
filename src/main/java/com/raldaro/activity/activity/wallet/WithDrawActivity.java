/*
 * Withdrawal screen reached through its route with the extras name, data and from. name is the
 * balance text shown at the top and parsed as the amount filter's cap; data and from make up the
 * account line. The entered amount is mirrored in the button label, checked on click, and sent as
 * a withdraw request handled by WithDrawSubmitCallback. initModuleTwo separately starts an
 * account-summary request handled by WithDrawAccountCallback.
 */
package com.raldaro.activity.activity.wallet;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.ToastUtils;
import app.core.analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.raldaro.activity.R;
import com.raldaro.activity.activity.BaseActivity;
import com.raldaro.activity.network.reqeust.AccountIndexRequest;
import com.raldaro.activity.network.reqeust.AccountWithDrawablRequest;
import app.core.analytics.UmengAnalytics;
import com.raldaro.activity.widget.SimpleItemView;
import com.raldaro.activity.widget.TitleBar;
import com.qmuiteam.qmui.layout.QMUIButton;

@Route(path = "/RouterPathConstants/WithDrawActivity")
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_coin)
    ImageView ivCoin;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iconType)
    ImageView iconType;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.alltixian)
    TextView alltixian;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.btn_withdraw)
    QMUIButton btnWithdraw;
    @BindView(R.id.ll01)
    LinearLayout ll01;
    @BindView(R.id.item_tips)
    SimpleItemView itemTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * MyWalletActivity sends its account here. It must be numeric text, because initData parses it
     * with Double.valueOf.
     */
    @Autowired(name = "name")
    String name;
    /**
     * Receives the wallet's alipayAccount; submission is refused while it is empty.
     */
    @Autowired(name = "data")
    String data;
    @Autowired(name = "from")
    String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_with_draw;
    }

    public void initModuleTwo() {
        startTask(new AccountIndexRequest(), new WithDrawAccountCallback(this));
    }

    @Override
    protected void initData() {
        super.initData();

        titleBar.setCenterText("余额提现");
        titleBar.center_text_view.setTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftIcon(R.drawable.ic_mermeber_arrow, view -> finish());

        itemTips.rightIcon.setVisibility(View.GONE);

        Glide.with(this).load(R.drawable.gif_wallet_coin).into(ivCoin);
        tvMoney.setText(name);

        AmountInputFilter amountInputFilter = new AmountInputFilter();
        // name is parsed as the filter's cap, so for example "12.50" becomes 12.5.
        amountInputFilter.maxAmount = Double.valueOf(name);
        // setFilters replaces any filters already on the field, including any declared in the
        // layout.
        edit.setFilters(new InputFilter[]{amountInputFilter});

        tvAccountName.setText(data + "  " + from);

    }

    @OnClick({R.id.btn_withdraw, R.id.alltixian})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                Analytics.getInstance().trackClick("2002");
                String content = edit.getText().toString();
                // The account is checked before the amount, so a missing account is reported even
                // when the amount is also invalid.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showToast("请先填写支付宝账号");
                    return;
                }
                // isEmpty short-circuits before parsing. Text such as "0" or "0.00" parses to zero
                // and is rejected.
                if (TextUtils.isEmpty(content) || Double.parseDouble(content) <= 0) {
                    ToastUtils.showToast("请输入正确金额");
                    return;
                }

                submitWithdraw(content);

                break;
            case R.id.alltixian:
                // Puts the full balance text into the field; the watcher then updates the button
                // label through onTextChange.
                edit.setText(name);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd("tixian");
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("tixian");
    }

    @Override
    public String eventName() {
        return "2001";
    }

    @OnTextChanged(value = R.id.edit, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChange() {
        // An empty field restores the plain label; "50" gives "¥  50  提现".
        if (TextUtils.isEmpty(edit.getText().toString())) {
            btnWithdraw.setText("提现");
        } else {
            btnWithdraw.setText("¥  " + edit.getText().toString() + "  提现");
        }
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    private void submitWithdraw(String content) {

        AccountWithDrawablRequest request = new AccountWithDrawablRequest();
        // The amount is parsed again from the text onClick already checked, so it is positive
        // here.
        request.amount = Double.parseDouble(content);
        startTask(request, new WithDrawSubmitCallback(this));
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }
}
