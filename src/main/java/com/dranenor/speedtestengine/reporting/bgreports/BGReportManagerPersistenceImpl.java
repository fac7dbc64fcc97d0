package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.speedtestengine.SettingsDb;

/**
 * BGReportManager's settings and opt-in, kept as preference entries in the SettingsDb. A null or
 * empty prefix keeps the keys as they are.
 */
public class BGReportManagerPersistenceImpl extends ReportSettingsPreferences
        implements BGReportManagerPersistence
{
    public BGReportManagerPersistenceImpl(SettingsDb prefs, String prefPrefix)
    {
        super(prefs, prefPrefix);
    }
}
