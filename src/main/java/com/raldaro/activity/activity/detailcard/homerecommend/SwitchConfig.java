package com.raldaro.activity.activity.detailcard.homerecommend;

import common.core.base.event.BaseEvent;

public class SwitchConfig extends BaseEvent {
    
    public boolean enabled;
    
    public SwitchConfig(boolean enable) {
        this.enabled = enable;
    }
}
