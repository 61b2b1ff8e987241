package com.raldaro.activity.activity.detail;

import app.event.subscriber.EventMessage;

/**
 * VIP 开通成功事件 (权限弹窗收到后关闭)
 */
public class VipOpenEvent extends EventMessage {
}
