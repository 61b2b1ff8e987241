/*
 * Event message carrying a single int position, set once in the constructor and exposed only
 * through a getter.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

public class PositionOption extends EventMessage {
    private int position;

    public PositionOption(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
