/*
 * Event message carrying an action type, with constants 1 to 3; response callbacks post it after a
 * successful request.
 */
package com.raldaro.activity.activity.detail;

import app.event.subscriber.EventMessage;

public class BlockAction extends EventMessage {
    public static int TYPE_FIRST = 1;
    public static int TYPE_SECOND = 2;

    public static int TYPE_THIRD = 3;
    public final int actionType;

    public BlockAction(int actionType) {
        this.actionType = actionType;
    }
}
