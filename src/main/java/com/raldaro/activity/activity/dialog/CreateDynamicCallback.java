package com.raldaro.activity.activity.dialog;

import app.event.subscriber.EventMessage;

/**
 * 动态创建完成事件 (权限弹窗收到后关闭)
 */
public class CreateDynamicCallback extends EventMessage {
}
