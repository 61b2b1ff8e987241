package com.raldaro.activity.activity.dynamic;

import app.event.subscriber.EventMessage;

/**
 * 发动态 (FDT) 完成事件 (权限弹窗收到后关闭)
 */
public class PublishFDTEvent extends EventMessage {
}
