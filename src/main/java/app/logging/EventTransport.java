package app.logging;

import android.content.Context;

import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.inject.Provider;

/**
 * Sends a library's log events: encoded as JSON for event type 0 and as proto otherwise, each through
 * the transport for that encoding. Nothing is sent when the options turn Firelog off.
 */
public final class EventTransport {
    public final SimpleLoggerOptions options;
    public final Provider jsonTransport;
    public final Provider protoTransport;

    public EventTransport(Context context, SimpleLoggerOptions options) {
        this.options = options;
        // TransportRuntime has to be initialised before getInstance is called, so this call must
        // stay first.
        TransportRuntime.initialize(context);
        TransportFactory factory = TransportRuntime.getInstance().newFactory("cct");
        this.jsonTransport = new JsonTransportFactory(factory);
        this.protoTransport = new ProtoTransportFactory(factory);
    }

    public void send(LogEncoder event) {
        if (options.enableFirelog) {
            int mode = options.firelogEventType;
            // One mode value picks both the transport and the byte encoding below, so the two
            // always match: 0 means JSON, anything else means proto.
            Transport transport = (Transport) (mode == 0 ? jsonTransport : protoTransport).get();
            transport.send(com.google.android.datatransport.Event.ofData(event.encodeToBytes(mode)));
        }
    }
}
