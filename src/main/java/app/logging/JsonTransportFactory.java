package app.logging;

import app.format.Encoding;
import app.inject.Provider;
import app.transport.TransportFactory;

/**
 * Supplies a transport that uses the "json" encoding each time get() is called.
 */
public final class JsonTransportFactory implements Provider {
    public final TransportFactory transformer;

    public JsonTransportFactory(TransportFactory transformer) {
        this.transformer = transformer;
    }

    @Override
    public final Object get() {
        return this.transformer.getTransport(new Encoding("json"), androidx.activity.x_2.l);
    }
}
