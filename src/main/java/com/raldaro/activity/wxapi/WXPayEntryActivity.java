/*
 * Receives WeChat's response to a pay request, turns it into a PayResultEvent and posts it through
 * EventDispatcher. onCreate and onNewIntent hand the intent to a WeChat API object with this
 * activity as the handler. onCreate finishes right after handling it.
 */
package com.raldaro.activity.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.event.EventDispatcher;

import com.raldaro.activity.pay.PayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: WeChat starts {@code <package>.wxapi.WXPayEntryActivity} with its answer to PayManager's PayReq
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Responses that are not a PayResp get source 0. For a PayResp, the leading "0" is
            // prepended before parsing, so an extData of "12" becomes "012" and parses to 12.
            int source = resp instanceof PayResp ? Integer.parseInt("0" + ((PayResp) resp).extData) : 0;
            // Any error code other than ERR_OK, including a cancel by the user, counts as failure.
            int result = resp.errCode == BaseResp.ErrCode.ERR_OK ? PayResultEvent.RESULT_SUCCESS : PayResultEvent.RESULT_FAILURE;
            EventDispatcher.postSticky(new PayResultEvent(PayResultEvent.TYPE_WECHAT, result, source));
        }
    }
}
