package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

/**
 * 弹窗已关闭
 */
public class DialogDismissedEvent extends EventMessage {
}
