/*
 * Shows DynamicGifBoxDialog on the activity's fragment manager at the page carried by the event,
 * which must be a DynamicPageState.
 */
package com.raldaro.activity.activity.dynamic

import app.event.subscriber.EventMessage

class ShowGifBoxRunnable(val activity: MyDynamicListActivity, val callback: EventMessage) : Runnable {
    override fun run() {
        DynamicGifBoxDialog.show(activity.supportFragmentManager, (callback as DynamicPageState).page)
    }
}
