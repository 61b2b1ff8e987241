/*
 * Event carrying one flag, enabled, set at construction; receivers read the public field directly.
 */
package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

/**
 * 首页渠道调查开关: false 显示"你从哪里知道我们"面板, true 已反馈.
 */
public class BooleanFlagEvent extends EventMessage {

    public boolean enabled;

    public BooleanFlagEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
