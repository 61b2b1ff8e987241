/*
 * An event message that carries one mutable integer position.
 */
package com.raldaro.activity.activity.detail.adapter

import app.event.subscriber.EventMessage

class PositionEvent(var position: Int) : EventMessage()
