package com.dranenor.sharedsuite;

/** One transfer of a download stage: its connection and the bytes it carried in how long. */
public abstract class DownloadSegment {
    public abstract int getConnection();

    public abstract long getBytes();

    public abstract long getDurationMicros();
}
