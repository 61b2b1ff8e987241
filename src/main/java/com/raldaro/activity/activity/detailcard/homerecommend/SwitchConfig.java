/*
 * Event message carrying one boolean flag, supplied when the message is built.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

public class SwitchConfig extends EventMessage {
    
    public boolean enabled;
    
    public SwitchConfig(boolean enable) {
        this.enabled = enable;
    }
}
