package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

public class StateChangeEvent extends EventMessage {

    public boolean enabled;

    public StateChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
