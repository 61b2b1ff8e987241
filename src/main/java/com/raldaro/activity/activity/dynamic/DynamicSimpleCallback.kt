/*
 * Field-less event message; subscribers react to its type alone, since it carries no data.
 */
package com.raldaro.activity.activity.dynamic

import app.event.subscriber.EventMessage

class DynamicSimpleCallback : EventMessage()
