package com.raldaro.activity.activity.detailcard.homerecommend;

import common.core.base.event.BaseEvent;

public class PositionOption extends BaseEvent {
    private int position;

    public PositionOption(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
