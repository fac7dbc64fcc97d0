/*
 * Immutable measurement of the bytes received after a given elapsed time in microseconds, equal to
 * any ThroughputSample2 that reports the same two values.
 */
package com.dranenor.sharedsuite;

final class ThroughputSample extends ThroughputSample2 {
    /**
     * Kept in microseconds; getElapsed returns it without conversion.
     */
    private final long elapsedTimeMicros;
    private final long totalBytes;

    ThroughputSample(
            long elapsedTimeMicros,
            long totalBytes) {
        this.elapsedTimeMicros = elapsedTimeMicros;
        this.totalBytes = totalBytes;
    }

    @Override
    public long getElapsed() {
        return elapsedTimeMicros;
    }

    @Override
    public long  getReceived() {
        return totalBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ThroughputSample2) {
            ThroughputSample2 that = (ThroughputSample2) o;
            return (this.elapsedTimeMicros == that.getElapsed())
                    && (this.totalBytes == that.getReceived());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit value into the int hash: the compound ^= narrows (high ^ low) to its
        // low 32 bits. For elapsedTimeMicros 5, this xors in 5.
        h ^= (elapsedTimeMicros >>> 32) ^ elapsedTimeMicros;
        h *= 1000003;
        h ^= (totalBytes >>> 32) ^ totalBytes;
        return h;
    }

    @Override
    public String toString() {
        return "ThroughputSample{"
                + "elapsedTimeMicros=" + elapsedTimeMicros + ", "
                + "totalBytes=" + totalBytes
                + "}";
    }

}
