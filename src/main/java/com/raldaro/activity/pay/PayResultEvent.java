/*
 * Carries a payment outcome. type uses the same 1, 2 and 3 codes as payWay, result is 1 for
 * success or 2 for failure, and source holds the extData given to PayManager.
 */
package com.raldaro.activity.pay;

import app.event.subscriber.EventMessage;

/**
 * Desc: 支付结果事件
 */
public class PayResultEvent extends EventMessage {

    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 2;
    public static final int TYPE_BALANCE = 3;

    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILURE = 2;

    public final int type;
    public final int result;

    public final int source;

    public PayResultEvent(int type, int result,int source) {
        this.type = type;
        this.result = result;
        this.source = source;
    }
}
