// Part of the plain-Java replacement of the native suite (SWIG package sharedsuite.internal).
package com.dranenor.sharedsuite.internal;

import java.util.Collections;
import java.util.List;

/** One hop of a trace route: its TTL and the replies to the probes sent with it. */
public class TraceHop {

    /** One probe's reply: who answered, after how long, or the error it ended in. */
    public static class Probe {
        /** A reply came from the destination. */
        public static final int STATE_DESTINATION = 0;
        /** A reply came from a router on the way. */
        public static final int STATE_ROUTER = 1;
        /** No reply within the hop timeout. */
        public static final int STATE_TIMEOUT = 2;

        private final String ip;
        private final long timeMicros;
        private final int state;
        private final Error error;

        public Probe(String ip, long timeMicros, int state, Error error) {
            this.ip = ip;
            this.timeMicros = timeMicros;
            this.state = state;
            this.error = error;
        }

        public String getIp() {
            return ip;
        }

        public long getTimeMicros() {
            return timeMicros;
        }

        /** Not measured: the replacement sends no sized probes. */
        public int getMtu() {
            return 0;
        }

        /** Not measured: the reply's TTL is not visible without raw sockets. */
        public short getRttl() {
            return 0;
        }

        public int getState() {
            return state;
        }

        /** Null unless the probe failed. */
        public Error getError() {
            return error;
        }
    }

    private final long ttl;
    private final List<Probe> probes;

    public TraceHop(long ttl, List<Probe> probes) {
        this.ttl = ttl;
        this.probes = Collections.unmodifiableList(probes);
    }

    public long getTtl() {
        return ttl;
    }

    public List<Probe> getProbes() {
        return probes;
    }
}
