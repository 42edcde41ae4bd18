/*
 * Stand-in for UMeng analytics (not available): the analytics service is not rebuilt, so
 * nothing is sent. Reported events are kept in memory, in order, for tests to read.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Event event = new Event(eventId, attributes);
        EVENTS.add(event);
        Log.d("MobclickAgent", "event " + eventId + " " + event.attributes);
    }

    /** There is no online configuration to fetch. */
    public static void updateOnlineConfig(Context context) {
    }

    /** The events reported so far (a test may clear() this list). */
    public static List<Event> getEvents() {
        return EVENTS;
    }

    /** One reported event: its id and a copy of its attributes (empty when none were given). */
    public static final class Event {
        public final String id;
        public final Map<String, String> attributes;

        Event(String id, Map<String, String> attributes) {
            this.id = id;
            this.attributes = attributes == null
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, String>(attributes));
        }
    }
}
