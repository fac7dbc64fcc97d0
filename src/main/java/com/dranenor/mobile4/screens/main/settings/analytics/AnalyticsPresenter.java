package com.dranenor.mobile4.screens.main.settings.analytics;

/**
 * Receives the analytics page's user actions: the opt-in switch and the back icon.
 */
public interface AnalyticsPresenter {

    void setAnalyticsEnabled(boolean enabled);

    void onBackPressed();
}
