package com.raldaro.activity.activity.main;

import app.event.subscriber.EventMessage;

public class EmptyEvent extends EventMessage {
}
