package com.amplifyframework.core.async;

/** Stands in for Amplify's Cancelable (com.amplifyframework:core): ends an ongoing operation. */
public interface Cancelable {
    void cancel();
}
