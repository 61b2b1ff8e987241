/*
 * Purchase screen for chat count packages. It asks the server for goods of type 4, lets the user
 * pick one of two packages and a pay method, then hands the choice to PayManager. The pay method
 * chosen at start comes from the saved pay scene. A successful PayResultEvent reloads the balance.
 * The routed name value goes to PayManager as its extra data, so it comes back in the resulting
 * event's source field.
 */
package com.raldaro.activity.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import app.core.analytics.Analytics;
import app.core.analytics.EventBuilder;
import app.event.subscriber.EventMessage;
import app.network.HttpClientFactory;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.raldaro.activity.R;
import com.raldaro.activity.network.ApiUrls;
import com.raldaro.activity.network.reqeust.EmptyRequest;
import com.raldaro.activity.network.reqeust.GoodListRequest;
import com.raldaro.activity.network.response.GoodListResponse;
import com.raldaro.activity.pay.PayManager;
import com.raldaro.activity.pay.PayResultEvent;
import com.raldaro.activity.utils.UserSessionManager;
import com.qmuiteam.qmui.layout.QMUIButton;

import java.text.DecimalFormat;

@Route(path = "/RouterPathConstants/ChatBuyCountActivity")
public class ChatBuyCountActivity extends BaseActivity {


    @Autowired(name = "name")
    int name;

    @Override
    public EventBuilder eventValue() {
        // Tags this screen's analytics events with the routed from value as position.
        return EventBuilder.create().put("position", from);
    }

    @Autowired(name = "from")
    String from;

    @BindView(R.id.alPay)
    ImageView alPay;
    @BindView(R.id.aliPay)
    LinearLayout aliPay;
    @BindView(R.id.chat_text)
    ImageView chatText;
    @BindView(R.id.guideline2)
    Guideline guideline2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_buy_one)
    ImageView ivBuyOne;
    @BindView(R.id.iv_buy_two)
    ImageView ivBuyTwo;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.linearLayout3)
    LinearLayout linearLayout3;
    @BindView(R.id.ljopen)
    QMUIButton ljopen;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_count_one)
    TextView tvCountOne;
    @BindView(R.id.tv_count_two)
    TextView tvCountTwo;
    @BindView(R.id.tv_price_one)
    TextView tvPriceOne;
    @BindView(R.id.tv_price_two)
    TextView tvPriceTwo;
    @BindView(R.id.wechatPay)
    LinearLayout wechatPay;
    @BindView(R.id.wxPay)
    ImageView wxPay;
    @BindView(R.id.yue)
    LinearLayout yue;
    @BindView(R.id.yueBg)
    ImageView yueBg;

    private PayManager payManager;

    Double price=0.00d;

    GoodListResponse goodList;

    /**
     * Goods id sent with the purchase. It stays 0 until a package image is tapped.
     */
    int selectedGoodsId;

    private void initModuleTwo() {
        GoodListRequest request = new GoodListRequest();
        // The list request carries goods_type 4, and the reply goes to ChatBuyGoodListCallback,
        // which is built with this activity.
        request.goods_type = 4;
        HttpClientFactory.request(request, new ChatBuyGoodListCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_buy_count;
    }

    @Override
    protected void initData() {
        super.initData();
        initModuleTwo();
        payManager = new PayManager(this);
        com.bumptech.glide.Glide.with(this).load(R.drawable.gif_chat_count).into(ivGif);
        ivBack.setOnClickListener(v -> finish());
        ivBuyTwo.setSelected(true);
        // Saved pay scene 2 preselects Alipay, while 1 or any other value preselects WeChat.
        // startAlipay stores 2 after a successful Alipay payment, so the next visit opens with
        // Alipay chosen.
        if (UserSessionManager.getInstance().getPayScenes()==1){
            wxPay.setSelected(true);
        }else if (UserSessionManager.getInstance().getPayScenes()==2){
            aliPay.setSelected(true);
        }else {
            wxPay.setSelected(true);
        }
    }

    @OnClick({R.id.iv_buy_one, R.id.iv_buy_two, R.id.wechatPay, R.id.aliPay, R.id.yue, R.id.ljopen})
    public void onClick(View view) {
        // Every tap is ignored until the goods list has arrived, because the package buttons index
        // into it.
        if (goodList == null) {
            return;
        }
        int i = view.getId();
        if (i == R.id.iv_buy_one) {
            // Indexes 0 and 1 require the list to hold at least two items.
            selectedGoodsId = goodList.data.list.get(0).id;
            ivBuyOne.setSelected(true);
            ivBuyTwo.setSelected(false);
        } else if (i == R.id.iv_buy_two) {
            selectedGoodsId = goodList.data.list.get(1).id;
            ivBuyOne.setSelected(false);
            ivBuyTwo.setSelected(true);
        } else if (i == R.id.wechatPay) {
            // The pay method views act as a radio group: each branch selects one view and clears
            // the other two.
            wxPay.setSelected(true);
            aliPay.setSelected(false);
            yueBg.setSelected(false);
        } else if (i == R.id.aliPay) {
            wxPay.setSelected(false);
            aliPay.setSelected(true);
            yueBg.setSelected(false);
        } else if (i == R.id.yue) {
            wxPay.setSelected(false);
            aliPay.setSelected(false);
            yueBg.setSelected(true);
        } else if (i == R.id.ljopen) {
            // WeChat is checked first, then Alipay, then balance, and the first selected one
            // decides the payWay of 1, 2 or 3. getType, target uid and imUid are all sent as 0.
            if (wxPay.isSelected()){
                payManager.payWithExtra(PayManager.TYPE_WECHAT, selectedGoodsId, 0, 0,name,0);
            }else if (alPay.isSelected()){
                payManager.payWithExtra(PayManager.TYPE_ALIPAY, selectedGoodsId, 0, 0,name,0);
            }else if (yueBg.isSelected()){
                payManager.payWithExtra(PayResultEvent.TYPE_BALANCE, selectedGoodsId, 0, 0,name,0);
            }
            // The click is tracked whether or not a pay method matched.
            Analytics.getInstance().trackClick("2701");
        }
    }

    final void loadBalance() {
        // Requests the user's own data through userMy, and BalanceCallback receives the reply.
        startTask(new EmptyRequest(ApiUrls.UserApi.userMy), new BalanceCallback(this));
    }

    @Override
    public void mainEvent(EventMessage eventMessage) {
        super.mainEvent(eventMessage);
        // Only successful payment events refresh the balance. Failures and other events are left
        // to the base class.
        if (eventMessage instanceof PayResultEvent) {
            PayResultEvent event = (PayResultEvent) eventMessage;
            if (event.result == PayResultEvent.RESULT_SUCCESS) {
                loadBalance();
            }
        }
    }

    /**
     * Keeps at most two decimals and drops trailing zeros: 12.50 gives 12.5, 3.0 gives 3, and
     * 9.999 rounds to 10.
     */
    String formatPrice(double price) {
        // 使用DecimalFormat来格式化数字，保留两位小数
        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(price);
    }

    @Override
    public boolean shouldInitModuleThree() {
        return true;
    }

    @Override
    public String eventName() {
        return "2700";
    }
}
