/* Stand-in for the Kochava tracker SDK (not served): accepts the events the app sends and sends
 * nothing. */
package com.kochava.base;

public class Tracker {

    public static void sendEvent(Event event) {
    }

    public static class Event {

        public Event(int type) {
        }

        public Event setName(String name) {
            return this;
        }

        public Event setAction(String action) {
            return this;
        }
    }
}
