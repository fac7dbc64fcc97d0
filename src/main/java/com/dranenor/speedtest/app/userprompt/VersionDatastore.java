/*
 * Keeps one app version string under a single key through Analytics2's string storage; saving only
 * moves it forward, and isNotNewerThanStored reports whether a version is equal to or older than
 * it.
 */
package com.dranenor.speedtest.app.userprompt;

import android.content.Context;

import com.dranenor.speedtest.app.AppVersion;
import com.dranenor.speedtestengine.Analytics2;

public class VersionDatastore implements VersionStore {

    private final static String NEWEST_VERSION_KEY = "UpgradePromptDatastoreSharedPrefs.NEWEST_VERSION";

    private final Context context;

    public VersionDatastore(Context context) {
        this.context = context;
    }

    private AppVersion loadNewestVersion() {
        String ver = Analytics2.getString(context, NEWEST_VERSION_KEY, null);
        if (ver == null) {
            return null;
        }
        return new AppVersion(ver);
    }

    @Override
    public boolean isNotNewerThanStored(AppVersion version) {
        if (version == null) {
            throw new NullPointerException("Version is null");
        }
        AppVersion stored = loadNewestVersion();
        // With nothing stored, every version counts as newer, so nothing is blocked.
        if (stored == null) {
            return false;
        }
        return version.compareTo(stored) < 1;
    }

    @Override
    public void saveNewestVersion(AppVersion version) {
        if (version == null) {
            // A null version skips the forward-only check below and writes null under the key.
            Analytics2.putString(context, NEWEST_VERSION_KEY, null);
            return;
        }

        // Only ever move the stored version forward
        AppVersion stored = loadNewestVersion();
        // If the given version compares equal to or older than the stored one, compareTo is 0 or
        // less and the stored value is kept.
        if (stored != null && version.compareTo(stored) < 1) {
            return;
        }

        Analytics2.putString(context, NEWEST_VERSION_KEY, version.getVersion());
    }
}
