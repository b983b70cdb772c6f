// Stand-in for Google's datatransport Transport (com.google.android.datatransport:transport-api), which no
// registry here serves: sends events of one kind.
package com.google.android.datatransport;

public interface Transport<T> {
    void send(Event<T> event);
}
