package com.dranenor.mobile4.screens.main.video;

/**
 * Stored flags of the video tab: the enticement dialog, the tab visit, the tab badge state and
 * whether a test was started from the tab.
 */
public interface VideoPrefs {
    boolean wasDialogEnticementShown();

    void setDialogEnticementShown();

    boolean wasVideoTabVisited();

    void setVideoTabVisited();

    String getTabBadgeEnticement();

    void setTabBadgeEnticement(String tabBadgeEnticement);

    boolean wasVideoTabTestStarted();

    void setVideoTabTestStarted();
}
