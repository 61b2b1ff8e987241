package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

/**
 * Asks the home card stack to fetch the current card again.
 */
public class RefreshCardEvent extends EventMessage {
}
