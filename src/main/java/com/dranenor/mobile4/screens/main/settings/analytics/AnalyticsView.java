package com.dranenor.mobile4.screens.main.settings.analytics;

/**
 * The analytics settings page (AnalyticsLayout): shows the analytics opt-in switch and reports
 * its changes and the back tap to the presenter set on it.
 */
public interface AnalyticsView {

    void setAnalyticsEnabled(boolean enabled);

    void setAnalyticsInteractionListener(AnalyticsPresenter listener);
}
