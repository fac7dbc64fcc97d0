package com.dranenor.speedtestengine.settings;

/**
 * The processed config (the output of the settings processor), handed as one value to the
 * configuration-updated listeners of ConfigurationHandler.
 */
public class O2Settings {
}
