package com.raldaro.activity.activity.detailcard.homerecommend;

import common.core.base.event.BaseEvent;

public class EmptyConfig extends BaseEvent {
}
