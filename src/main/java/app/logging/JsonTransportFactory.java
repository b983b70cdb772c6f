package app.logging;

import app.encoding.ModelManager;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;

/**
 * Supplies a transport that uses the "json" encoding, paired with ModelManager.instance, each time
 * get() is called.
 */
public final class JsonTransportFactory implements Provider {
    public final TransportFactory transportFactory;

    public JsonTransportFactory(TransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    @Override
    public final Object get() {
        return this.transportFactory.getTransport("FIREBASE_ML_SDK", byte[].class, Encoding.of("json"), ModelManager.instance);
    }
}
