/*
 * Contract for objects passed to EventDispatcher.register: one EventMessage handler runs on a
 * background thread and one on the main thread.
 */
package app.event.subscriber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface EventSubscriber {
    @Subscribe(threadMode = ThreadMode.ASYNC)
    void onAsycEvent(EventMessage message);
    @Subscribe(threadMode = ThreadMode.MAIN)
    void onMainEvent(EventMessage message);
}
