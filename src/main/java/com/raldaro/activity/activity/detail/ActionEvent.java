/*
 * Event message that carries an integer action type, with constants for the type values 2 and 3.
 */
package com.raldaro.activity.activity.detail;

import app.event.subscriber.EventMessage;

public class ActionEvent extends EventMessage {
    public static int TYPE_SECOND = 2;

    public static int TYPE_THIRD = 3;
    public final int actionType;

    public ActionEvent(int actionType) {
        this.actionType = actionType;
    }
}
