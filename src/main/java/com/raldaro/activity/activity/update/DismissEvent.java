/*
 * Event object, with no data, that announces the dialog was closed normally.
 */
package com.raldaro.activity.activity.update;

import app.event.subscriber.EventMessage;

/**
 * 通告用户点击了正常的关闭按钮
 */
public class DismissEvent extends EventMessage {

    public DismissEvent() {
    }
}
