package com.raldaro.activity.activity.dynamic;

import app.event.subscriber.EventMessage;

public class CountEvent extends EventMessage{

    public int value;

}
