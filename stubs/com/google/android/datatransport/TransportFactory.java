// Stand-in for Google's datatransport TransportFactory (com.google.android.datatransport:transport-api), which
// no registry here serves: makes a transport for a named log source, payload type, encoding and transformer.
package com.google.android.datatransport;

public interface TransportFactory {
    <T> Transport<T> getTransport(String name, Class<T> payloadType, Encoding payloadEncoding,
            Transformer<T, byte[]> payloadTransformer);
}
