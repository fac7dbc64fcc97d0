package com.amplifyframework.core.model.temporal;

import java.util.Date;

/** Stands in for Amplify's Temporal types (com.amplifyframework:core): the AWSTimestamp scalar. */
public final class Temporal {
    private Temporal() {
    }

    /** Whole seconds since the epoch, ordered by time. */
    public static final class Timestamp implements Comparable<Timestamp> {
        private final long secondsSinceEpoch;

        public Timestamp(long secondsSinceEpoch) {
            this.secondsSinceEpoch = secondsSinceEpoch;
        }

        public Timestamp(Date date) {
            this(date.getTime() / 1000);
        }

        public static Timestamp now() {
            return new Timestamp(System.currentTimeMillis() / 1000);
        }

        public long getSecondsSinceEpoch() {
            return secondsSinceEpoch;
        }

        @Override
        public int compareTo(Timestamp other) {
            return Long.compare(secondsSinceEpoch, other.secondsSinceEpoch);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Timestamp && ((Timestamp) other).secondsSinceEpoch == secondsSinceEpoch;
        }

        @Override
        public int hashCode() {
            return Long.hashCode(secondsSinceEpoch);
        }

        @Override
        public String toString() {
            return "Timestamp{" + secondsSinceEpoch + "}";
        }
    }
}
