package com.raldaro.activity.activity.dynamic;

import app.event.subscriber.EventMessage;

public class DismissEvent extends EventMessage {
    public boolean closed;
    public DismissEvent(boolean closed) {
        this.closed = closed;
    }
}
