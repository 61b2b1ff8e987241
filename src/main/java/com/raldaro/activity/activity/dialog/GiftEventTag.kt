/*
 * An empty event message that subscribers can tell apart only by its class.
 */
package com.raldaro.activity.activity.dialog

import app.event.subscriber.EventMessage

class GiftEventTag : EventMessage()
