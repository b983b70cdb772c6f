// Stand-in for Google's datatransport Transformer (com.google.android.datatransport:transport-api), which no
// registry here serves: turns a payload into the bytes a transport sends.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T input);
}
