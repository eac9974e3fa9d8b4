/* Stand-in for the Kochava tracker SDK: keeps the events the app sends, the newest 100, in memory
 * (readable through getSentEvents) instead of sending them to Kochava. */
package com.kochava.base;

import java.util.ArrayList;
import java.util.List;

public class Tracker {

    private static final int MAX_EVENTS = 100;

    private static final List<Event> sentEvents = new ArrayList<>();

    public static void sendEvent(Event event) {
        synchronized (sentEvents) {
            sentEvents.add(event);
            if (sentEvents.size() > MAX_EVENTS) {
                sentEvents.remove(0);
            }
        }
    }

    /**
     * A copy of the events sent so far, oldest first.
     */
    public static List<Event> getSentEvents() {
        synchronized (sentEvents) {
            return new ArrayList<>(sentEvents);
        }
    }

    public static class Event {
        private final int type;
        private String name;
        private String action;

        public Event(int type) {
            this.type = type;
        }

        public Event setName(String name) {
            this.name = name;
            return this;
        }

        public Event setAction(String action) {
            this.action = action;
            return this;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }
    }
}
