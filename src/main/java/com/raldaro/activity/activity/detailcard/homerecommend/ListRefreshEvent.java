package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

/**
 * Asks an open list (e.g. a user's detail page) to redraw its items.
 */
public class ListRefreshEvent extends EventMessage {
}
