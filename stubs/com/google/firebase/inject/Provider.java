// Stand-in for Firebase's Provider (com.google.firebase:firebase-components), which no registry here serves:
// supplies an instance on demand.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
