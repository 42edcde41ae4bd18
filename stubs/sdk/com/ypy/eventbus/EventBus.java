/*
 * Stand-in for the app's repackaged EventBus (com.ypy.eventbus, not available): a facade that hands
 * every call on to greenrobot EventBus 2.4.0's default bus, which has the same subscriber
 * convention (onEvent / onEventMainThread methods).
 */
package com.ypy.eventbus;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        de.greenrobot.event.EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        de.greenrobot.event.EventBus.getDefault().post(event);
    }
}
