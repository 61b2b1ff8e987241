/*
 * Event message carrying a page number; hasPage is true only for positive pages.
 */
package com.raldaro.activity.activity.dynamic

import app.event.subscriber.EventMessage

class DynamicPageState(var page: Int) : EventMessage()
{
    fun hasPage(): Boolean = page > 0
}
