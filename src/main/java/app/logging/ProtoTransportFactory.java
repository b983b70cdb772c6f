package app.logging;

import app.encoding.ModelManager;
import app.format.Encoding;
import app.inject.Provider;
import app.transport.TransportFactory;

/**
 * Supplies a transport that uses the "proto" encoding, paired with ModelManager.instance.
 */
public final class ProtoTransportFactory implements Provider {
    public final TransportFactory transformer;

    public ProtoTransportFactory(TransportFactory transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object get() {
        return this.transformer.getTransport(new Encoding("proto"), ModelManager.instance);
    }
}
