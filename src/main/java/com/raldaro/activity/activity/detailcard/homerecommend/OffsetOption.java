/*
 * Event message carrying one int offset, fixed at construction and read-only afterwards.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

public class OffsetOption extends EventMessage {
    private int offset;

    public OffsetOption(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
