/*
 * Event message carrying a report action type, with a single constant value 1.
 */
package com.raldaro.activity.activity.detail;

import app.event.subscriber.EventMessage;

public class ReportAction extends EventMessage {
    public static final int TYPE_FIRST = 1;
    public final int actionType;

    public ReportAction(int actionType) {
        this.actionType = actionType;
    }
}
