/*
 * Checks that VideoPrefsManager's video-tab flags persist. They are written through one
 * VideoPrefsManager, VideoPrefsImpl and SettingsDbShim chain and read back through a new chain
 * over the same application context. StaticSettingsDb gets its context first, so both chains reach
 * the same stored settings.
 */
package com.dranenor.mobile4.screens.main.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.dranenor.mobile4.screens.main.VideoPrefsManager;
import com.dranenor.mobile4.screens.main.VideoPrefsManager.VideoTabBadgeEnticementState;
import com.dranenor.speedtestengine.SettingsDbShim;
import com.dranenor.speedtestengine.StaticSettingsDb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The video tab's flags survive a restart: they live in the app's settings store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPrefsImplTest {

    @Test
    public void aVisitAndAClearedBadgeAreStillThereForTheNextStart() {
        // Set before any SettingsDbShim is built.
        StaticSettingsDb.setContext(ApplicationProvider.getApplicationContext());
        VideoPrefsManager first = new VideoPrefsManager(new VideoPrefsImpl(new SettingsDbShim()));
        // A fresh store starts with the badge WAITING and the tab not visited.
        assertEquals(VideoTabBadgeEnticementState.WAITING, first.getVideoTabBadgeEnticement());
        assertFalse(first.wasVideoTabVisited());

        // Passing true here moves the badge to CLEARED, as the new manager shows below.
        first.updateVideoTabBadgeEnticement(true);
        first.markVideoTabVisited();
        first.setHasStarted();

        // New objects, so the values below come from storage rather than from the first manager's
        // memory.
        VideoPrefsManager next = new VideoPrefsManager(new VideoPrefsImpl(new SettingsDbShim()));
        assertTrue(next.wasVideoTabVisited());
        assertEquals(VideoTabBadgeEnticementState.CLEARED, next.getVideoTabBadgeEnticement());
        // assertValues(true) needs exactly one value, true: the stored started flag.
        next.observeVideoTabHasStarted().test().assertValues(true);
    }
}
