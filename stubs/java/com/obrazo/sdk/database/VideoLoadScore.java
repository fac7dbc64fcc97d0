package com.obrazo.sdk.database;

/**
 * Stand-in for the crowd measurement SDK core's stored video load score (not served by any
 * registry): one short-video run's score, when and (truncated) where it was taken.
 */
public class VideoLoadScore {
    public double score;
    public long timestamp;
    public double latitude;
    public double longitude;

    public void setScore(double score) {
        this.score = score;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
