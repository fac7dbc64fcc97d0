package com.dranenor.speedtest.app.userprompt;

/**
 * Where the one-time prompt tracker keeps the time of the last prompt shown (-1 for none).
 */
public interface DataStore {
    void setSavedTime(long time);

    long getSavedTime();
}
