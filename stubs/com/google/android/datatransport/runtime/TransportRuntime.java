// Stand-in for Google's datatransport TransportRuntime (com.google.android.datatransport:transport-runtime),
// which no registry here serves. Nothing leaves the device: each event a transport is sent is turned into bytes
// by its transformer and kept in `sent`, in order, so that a run can read what would have been uploaded.
package com.google.android.datatransport.runtime;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TransportRuntime {
    private static TransportRuntime instance;

    /** Every event sent so far, as the backend would receive it. */
    public final List<Sent> sent = Collections.synchronizedList(new ArrayList<Sent>());

    public static synchronized void initialize(Context applicationContext) {
        if (instance == null) {
            instance = new TransportRuntime();
        }
    }

    public static synchronized TransportRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    public TransportFactory newFactory(final String backendName) {
        return new TransportFactory() {
            @Override
            public <T> Transport<T> getTransport(final String name, Class<T> payloadType, final Encoding encoding,
                    final Transformer<T, byte[]> transformer) {
                return new Transport<T>() {
                    @Override
                    public void send(Event<T> event) {
                        sent.add(new Sent(name, encoding.getName(), transformer.apply(event.getPayload())));
                    }
                };
            }
        };
    }

    /** One kept event: its transport's name, its encoding and its bytes. */
    public static final class Sent {
        public final String transportName;
        public final String encoding;
        public final byte[] bytes;

        Sent(String transportName, String encoding, byte[] bytes) {
            this.transportName = transportName;
            this.encoding = encoding;
            this.bytes = bytes;
        }
    }
}
