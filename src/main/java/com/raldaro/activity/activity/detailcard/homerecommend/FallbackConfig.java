/*
 * Payload-free event message, told apart from others only by type.
 */
package com.raldaro.activity.activity.detailcard.homerecommend;

import app.event.subscriber.EventMessage;

public class FallbackConfig extends EventMessage {
}
