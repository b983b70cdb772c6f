// Stand-in for Google's datatransport Event (com.google.android.datatransport:transport-api), which no registry
// here serves: one payload handed to a transport.
package com.google.android.datatransport;

public final class Event<T> {
    private final T payload;

    private Event(T payload) {
        this.payload = payload;
    }

    public static <T> Event<T> ofData(T payload) {
        return new Event<>(payload);
    }

    public T getPayload() {
        return payload;
    }
}
