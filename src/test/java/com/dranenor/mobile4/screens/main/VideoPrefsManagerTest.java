/*
 * Runs VideoPrefsManager over MemoryVideoPrefs, an in-memory VideoPrefs whose fields a test can
 * set before and read after, so each check covers both what the manager reports and what it wrote
 * back. The badge is kept as a string: WAITING at first, VISIBLE or INELIGIBLE after
 * updateVideoTabBadgeEnticement, CLEARED after a visit. The tests show CLEARED and INELIGIBLE stay
 * as they are, while a VISIBLE found at construction is put back to WAITING.
 */
package com.dranenor.mobile4.screens.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dranenor.mobile4.screens.main.VideoPrefsManager.VideoTabBadgeEnticementState;
import com.dranenor.mobile4.screens.main.video.VideoPrefs;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

/** The video tab's badge and enticement state, kept in the stored video prefs. */
public class VideoPrefsManagerTest {

    /** Video prefs held in memory, starting from the stored defaults. */
    private static final class MemoryVideoPrefs implements VideoPrefs {
        boolean dialogShown;
        boolean tabVisited;
        boolean testStarted;
        /**
         * The stored badge holds a state's name as a string; WAITING is where a fresh install
         * starts.
         */
        String badge = "WAITING";

        @Override public boolean wasDialogEnticementShown() { return dialogShown; }
        @Override public void setDialogEnticementShown() { dialogShown = true; }
        @Override public boolean wasVideoTabVisited() { return tabVisited; }
        @Override public void setVideoTabVisited() { tabVisited = true; }
        @Override public String getTabBadgeEnticement() { return badge; }
        @Override public void setTabBadgeEnticement(String tabBadgeEnticement) { badge = tabBadgeEnticement; }
        @Override public boolean wasVideoTabTestStarted() { return testStarted; }
        @Override public void setVideoTabTestStarted() { testStarted = true; }
    }

    @Test
    public void aWaitingBadgeBecomesVisibleAndAVisitClearsIt() {
        MemoryVideoPrefs prefs = new MemoryVideoPrefs();
        VideoPrefsManager manager = new VideoPrefsManager(prefs);

        // true lets a waiting badge show: WAITING becomes VISIBLE both in the manager and in
        // prefs.badge.
        manager.updateVideoTabBadgeEnticement(true);
        assertEquals(VideoTabBadgeEnticementState.VISIBLE, manager.getVideoTabBadgeEnticement());
        assertEquals("VISIBLE", prefs.badge);

        // A visit sets the visited flag and moves the badge to CLEARED.
        manager.markVideoTabVisited();
        assertTrue(manager.wasVideoTabVisited());
        assertEquals(VideoTabBadgeEnticementState.CLEARED, manager.getVideoTabBadgeEnticement());

        // A cleared badge never comes back.
        manager.updateVideoTabBadgeEnticement(true);
        assertEquals(VideoTabBadgeEnticementState.CLEARED, manager.getVideoTabBadgeEnticement());
    }

    @Test
    public void aWaitingBadgeThatCannotShowBecomesIneligibleForGood() {
        MemoryVideoPrefs prefs = new MemoryVideoPrefs();
        VideoPrefsManager manager = new VideoPrefsManager(prefs);

        // false on a waiting badge makes it INELIGIBLE, and the later true does not bring it back.
        manager.updateVideoTabBadgeEnticement(false);
        manager.updateVideoTabBadgeEnticement(true);

        assertEquals(VideoTabBadgeEnticementState.INELIGIBLE, manager.getVideoTabBadgeEnticement());
    }

    @Test
    public void aBadgeLeftVisibleIsWaitingAgainOnTheNextStart() {
        MemoryVideoPrefs prefs = new MemoryVideoPrefs();
        // Seeded as VISIBLE to act as a badge still showing when the app last stopped.
        prefs.badge = "VISIBLE";

        VideoPrefsManager manager = new VideoPrefsManager(prefs);

        // Construction alone rewrites the stored VISIBLE to WAITING, before any update call.
        assertEquals(VideoTabBadgeEnticementState.WAITING, manager.getVideoTabBadgeEnticement());
        assertEquals("WAITING", prefs.badge);
    }

    @Test
    public void theStoredFlagsAreReplayedAndEachSetIsStoredThenEmitted() {
        MemoryVideoPrefs prefs = new MemoryVideoPrefs();
        prefs.testStarted = true;
        VideoPrefsManager manager = new VideoPrefsManager(prefs);

        // Both streams replay the stored flag to a new subscriber: dialogShown false, testStarted
        // true.
        TestObserver<Boolean> dialog = manager.observeVideoTestDialogEnticementVisibilityChanges().test();
        TestObserver<Boolean> started = manager.observeVideoTabHasStarted().test();
        dialog.assertValues(false);
        started.assertValues(true);

        assertFalse(prefs.dialogShown);
        // Writes prefs.dialogShown and emits true to the dialog stream that is already subscribed,
        // after its replayed false.
        manager.setHasShownEnticementDialog();

        assertTrue(prefs.dialogShown);
        dialog.assertValues(false, true);
    }
}
