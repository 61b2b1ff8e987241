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

    public static<T extends EventSubscriber> void postSticky(T event) {
        try {
            if (isRegistered(event)) {
                post(event);
            }
            bus.aW9O(event);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    public static <T extends EventSubscriber> void post( T event) {
        try {
            bus.agyp(event);
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    private static<T extends EventSubscriber> boolean isRegistered(T event) {
        return bus.bBOE(event);
    }

    public static<T extends EventMessage> void post(T event) {
        bus.aJaU(event);
    }

    public static<T extends EventMessage> void postSticky(T event) {
        bus.bnJb(event);
    }
}
