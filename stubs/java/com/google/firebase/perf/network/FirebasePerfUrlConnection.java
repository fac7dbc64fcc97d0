/*
 * Stand-in for Firebase Performance Monitoring's URLConnection wrapper
 * (com.google.firebase.perf.network.FirebasePerfUrlConnection), which no registry serves here.
 * It hands the connection back as is and records nothing.
 */
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
