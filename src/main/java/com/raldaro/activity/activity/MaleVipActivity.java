/*
 * Runs a membership purchase screen. initData requests the recharge document through
 * RechargeExplainCallback, sets up the title bar's back, caption and help icons, ties scrolling to
 * the title fade and binds the item view to a MaleChargeItemListener. The buy button calls
 * payWithExtra only once chargeId and goodsId are both non-zero, and this class never sets them
 * itself. A PayResultEvent of type 1 shows a success toast and closes the screen. fromSource,
 * targetId and extraId come from the launch intent through the ARouter injector.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.raldaro.activity.R;
import com.raldaro.activity.pay.PayManager;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.activity.dialog.RechargeExplainDialog;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.response.RechargeExplainResponse;
import com.raldaro.activity.widget.MaleChargeItemView;
import com.raldaro.activity.widget.TitleBar;
import app.event.subscriber.EventMessage;
import com.qmuiteam.qmui.layout.QMUIButton;

import app.util.ToastUtils;

public class MaleVipActivity extends BaseActivity {
    @BindView(R.id.item_view)
    MaleChargeItemView itemView;
    @BindView(R.id.title)
    TitleBar title;
    @BindView(R.id.btn_push)
    QMUIButton btnPush;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    /**
     * Both stay 0 until assigned elsewhere, and 0 blocks payment in onClick.
     */
    int chargeId;
    int goodsId;
    /**
     * Null unless the "from" extra is given; eventValue reports it as the position value.
     */
    @Autowired(name = "from")
    String fromSource;
    @Autowired(name = "name")
    int targetId;
    @Autowired(name = "data")
    int extraId;
    private PayManager presenter;
    RechargeExplainResponse rechargeExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_male_vip;
    }

    @Override
    public boolean isImmersive() {
        return true;
    }

    @Override
    public boolean shouldInitModuleTwo() {
        return true;
    }

    private void initModuleTwo() {
        EmptyRequest request = new EmptyRequest(ApiUrls.DocumentApi.documentRecharge);
        sendRequest(request, new RechargeExplainCallback(this));
    }

    //更新标题透明度
    private void updateTitleAlpha(int scrollY) {
        // At scrollY 50, alpha is (int)(12750/200f) = 63, so iv_bg shows at 1 - 63/255, about
        // 0.75; past 200 px the bar is opaque and the right image swaps.
        if (scrollY > 200) {
            title.setBackgroundColor(getColor(R.color.white));
            iv_bg.setAlpha(0f);
            title.setRightImage(R.drawable.ic_fb_wt);
        } else {
            int alpha = (int) (255 * scrollY / 200f);
            iv_bg.setAlpha(1f - alpha * 1f / 255);
            title.setBackgroundColor(getColor(R.color.white));
            title.getBackground().setAlpha(alpha);
            title.setRightImage(R.drawable.icon_mlxs_wenhao);
        }
    }

    @Override
    public EventBuilder eventValue() {
        return EventBuilder.create().put("position", fromSource);
    }

    @Override
    protected void initData() {
        super.initData();
        initModuleTwo();
        presenter = new PayManager(this);
        title.setLeftIcon(R.drawable.ic_dialog_arrow, v -> finish());
        title.setCenterText("魅力先生");
        // Until an explanation reply has been stored, the help icon only toasts that there is no
        // data.
        title.setRightImage2(R.drawable.icon_mlxs_wenhao, v -> {
            if(rechargeExplain==null){
                ToastUtils.showToast("暂无数据");
                return;
            }
            RechargeExplainDialog.showExplain(getSupportFragmentManager(),rechargeExplain);
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        itemView.bind(new MaleChargeItemListener(this));
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                Analytics.getInstance().trackClick("2201");
                // Tracking happens first, so clicks with no plan set are still counted.
                if (chargeId != 0 && goodsId != 0){
                    presenter.payWithExtra(chargeId, goodsId, targetId, 0, targetId, extraId);
                }
                break;
        }
    }

    @Override
    public void mainEvent(EventMessage event) {
        super.mainEvent(event);
        if (event instanceof PayResultEvent) {
            PayResultEvent payResultEvent = (PayResultEvent) event;
            // Only type 1 counts as success here; other results keep the screen open.
            if (payResultEvent.type == 1) {
                ToastUtils.showToast("恭喜您成为魅力先生!");
                finish();
            }
        }
    }

    @Override
    public String eventName() {
        // Event name for this screen, separate from the 2201 click tracked on buy.
        return "2200";
    }
}
