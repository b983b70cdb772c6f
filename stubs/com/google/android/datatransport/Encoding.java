// Stand-in for Google's datatransport Encoding (com.google.android.datatransport:transport-api), which no
// registry here serves: the name of the format ("json", "proto") in which a transport's payload is sent.
package com.google.android.datatransport;

public final class Encoding {
    private final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }
}
