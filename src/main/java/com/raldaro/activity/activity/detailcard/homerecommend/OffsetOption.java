package com.raldaro.activity.activity.detailcard.homerecommend;

import common.core.base.event.BaseEvent;

public class OffsetOption extends BaseEvent {
    private int offset;

    public OffsetOption(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }
}
