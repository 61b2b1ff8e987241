/*
 * Starts a payment in three steps. payWithExtra records extData and sends an order request to the
 * server. The matching callback then receives the order, and for WeChat or Alipay it hands the
 * order back here to launch the provider SDK. Alipay and balance outcomes are broadcast as sticky
 * PayResultEvents carrying extData, while for WeChat extData travels inside the SDK request.
 * extData is one shared field, so overlapping payments on one instance all report the value from
 * the latest call.
 */
package com.raldaro.activity.pay;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.event.EventDispatcher;
import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;
import app.core.analytics.UmengAnalytics;
import app.network.HttpClientFactory;
import app.util.ThreadUtils;
import app.util.ToastUtils;

import com.alipay.sdk.app.PayTask;
import com.raldaro.activity.network.reqeust.AddAppPayRequest;
import com.raldaro.activity.network.response.AddAppPayResponse;
import com.raldaro.activity.utils.UserSessionManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayManager implements EventSubscriber {
    public static final int TYPE_NONE = 0;
    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;
    int extData = 0;
    private final Activity activity;

    public PayManager(Activity activity) {
        this.activity = activity;
    }

    private void requestWechatPay(int getType, int goodsId, int target_id,int user) {
        AddAppPayRequest request = new AddAppPayRequest();
        // The server pay_type differs from payWay: WeChat sends 2, balance sends 1 and Alipay
        // sends 3.
        request.pay_type = 2;
        request.goods_id = goodsId;
        request.target_uid = target_id;
        request.get_type = getType;
        request.im_uid = user;
        HttpClientFactory.request(request, new WechatCallback(this));
    }

    private void requestBalancePay(int getType, int goodsId, int target_id,int user) {
        AddAppPayRequest request = new AddAppPayRequest();
        request.pay_type = 1;
        request.goods_id = goodsId;
        request.target_uid = target_id;
        request.get_type = getType;
        request.im_uid = user;
        HttpClientFactory.request(request, new BalancePayCallback(this));
    }

    public void pay(int payWay, int goodsId,int getType, int targetUid) {
        // Leaves extData and imUid at 0.
        payWithExtra(payWay, goodsId, getType, targetUid,0,0);
    }

    public void payWithExtra(int payWay, int goodsId,int getType, int targetUid,int extData,int imUid) {
        // extData is stored before dispatch so callbacks and SDK launches can read it later. It is
        // overwritten even when payWay matches no branch.
        this.extData = extData;
        // 根据 payWay 选择支付方式：1 微信，2 支付宝，3 余额
        if (payWay == 1) {
            requestWechatPay(getType, goodsId, targetUid, imUid);
        } else if (payWay == 2) {
            requestAliPay(getType, goodsId, targetUid, imUid);
        } else if (payWay == 3) {
            requestBalancePay(getType, goodsId, targetUid, imUid);
        }
    }
    /**
     * Same as pay with getType and targetUid set to 0. For example, payByType(2, 7) requests
     * Alipay for goods 7.
     */
    public void payByType(int payType,int goodsId) {
        payWithExtra(payType, goodsId, 0, 0, 0, 0);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAsycEvent(EventMessage event) {
    }

    @Override
    public void onMainEvent(EventMessage event) {

    }

    final void sendWechatRequest(@NonNull AddAppPayResponse res) {
        ThreadUtils.execute(() -> {
            PayReq request = new PayReq();                 //调起微信SDK
            // The API object is created with the app id that the server reply returned.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, res.data.pay_info.appid);
            request.appId = res.data.pay_info.appid;
            request.partnerId = res.data.pay_info.partnerid;
            request.prepayId = res.data.pay_info.prepayid;
            request.nonceStr = res.data.pay_info.noncestr;
            request.timeStamp = res.data.pay_info.timestamp;
            request.packageValue = res.data.pay_info.pkg;
            request.sign = res.data.pay_info.sign;
            // Sent as text, so the value set in payWithExtra travels with the WeChat request.
            request.extData = String.valueOf(extData);
            api.sendReq(request);
        });
    }

    final void startAlipay(@NonNull AddAppPayResponse res) {                    //调起支付宝SDK
        ThreadUtils.execute(() -> {
            PayTask alipay = new PayTask(activity);
            // payV2 blocks until the Alipay flow ends and returns its result fields in a map. The
            // true argument asks the SDK to show its loading view.
            Map<String, String> result = alipay.payV2(res.data.pay_str, true);

            String resultStatus = result.get("resultStatus");
            String resultInfo = result.get("result");
            String memo = result.get("memo");

            // Success needs status 9000 and a non-empty result. Any other status, including a user
            // cancel, posts a failure event, shows the cancel toast and reports the status and
            // memo.
            if ("9000".equals(resultStatus) && !TextUtils.isEmpty(resultInfo)) {
                EventDispatcher.postSticky(new PayResultEvent(PayResultEvent.TYPE_ALIPAY, PayResultEvent.RESULT_SUCCESS, extData));
                // Saving scene 2 makes ChatBuyCountActivity preselect Alipay next time.
                UserSessionManager.getInstance().setPayScenes(2);
            } else {
                EventDispatcher.postSticky(new PayResultEvent(PayResultEvent.TYPE_ALIPAY, PayResultEvent.RESULT_FAILURE, extData));
                ToastUtils.showToast("你取消了支付");
                UmengAnalytics.reportError(resultStatus + ", " + memo);
            }
        });
    }
    public void requestAliPay(int getType, int goodsId, int target_id,int user){
        AddAppPayRequest request = new AddAppPayRequest();
        request.pay_type = 3;
        request.goods_id = goodsId;
        request.target_uid = target_id;
        request.get_type=getType;
        request.im_uid = user;
        HttpClientFactory.request(request, new AlipayCallback(this));

    }
}
