package com.raldaro.activity.activity.dynamic;

import app.event.subscriber.EventMessage;

public class VideoSelectEvent extends EventMessage {
    public int count;
    public String name;
    public int index;

    public VideoSelectEvent(String name, int count, int index) {
        this.index = index;
        this.count = count;
        this.name = name;
    }
}
