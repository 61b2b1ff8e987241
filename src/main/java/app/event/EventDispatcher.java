/*
 * Keeps one static EventBus that callers use only through static methods. register first drops any
 * earlier registration of the same object, because the bus rejects registering an object twice.
 * register and unregister print and swallow any error instead of throwing, while post and
 * postSticky pass straight to the bus.
 */
package app.event;

import app.event.subscriber.EventMessage;
import app.event.subscriber.EventSubscriber;

import org.greenrobot.eventbus.EventBus;

public class EventDispatcher {
    private static final EventBus bus;

    static {
        bus = new EventBus();

    }
    private EventDispatcher() {

    }

    public static<T extends EventSubscriber> void register(T event) {
        try {
            if (isRegistered(event)) {
                unregister(event);
            }
            bus.register(event);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public static <T extends EventSubscriber> void unregister( T event) {
        try {
            bus.unregister(event);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    private static<T extends EventSubscriber> boolean isRegistered(T event) {
        return bus.isRegistered(event);
    }

    public static<T extends EventMessage> void post(T event) {
        bus.post(event);
    }

    public static<T extends EventMessage> void postSticky(T event) {
        bus.postSticky(event);
    }
}
