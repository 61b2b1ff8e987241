package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

/**
 * My album changed (my photos and videos page loaded it again).
 */
public class AlbumChangedEvent extends EventMessage {
}
