package com.dranenor.speedtestengine.reporting.bgreports;

/**
 * Where the background report settings and the user's opt-in are kept between runs.
 */
public interface BGReportSettings2
{
    boolean isUserOptedIn();

    void setUserOptedIn(boolean value);

    /**
     * True once the user made an opt-in choice either way.
     */
    boolean hasUserOptIn();

    boolean isEnabledByDefault(BGReportSettings defaults);

    void saveConfig(BGReportSettings config);

    BGReportSettings loadConfig();
}
