package com.dranenor.speedtest.app.userprompt;

import com.dranenor.speedtest.app.AppVersion;

/**
 * Keeps the newest version the user declined to upgrade to.
 */
public interface VersionStore {
    boolean isNotNewerThanStored(AppVersion version);

    void saveNewestVersion(AppVersion version);
}
