/*
 * Restores two IE limits on ScanResultCompat from SettingsDb when the object is built. After
 * bindConfiguration, each configuration update writes new values into ScanResultCompat and stores
 * them back into SettingsDb. A negative stored Int means null, so the two converters let a
 * nullable count round-trip through an Int setting.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.androidcompat.ScanResultCompat
import com.dranenor.framework.ClassMarker
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.settings.O2Settings

@ClassMarker
class ImsIeLimitSettings(val settingsDb: SettingsDb) {

    companion object {
        val sortedIesKey = "maxSortedIes:Integer"
        val unsortedIesKey = "maxUnsortedIes:Integer"

        /**
         * A negative value maps to null and zero or positive values pass through: -1 gives null, 5
         * gives 5.
         */
        fun toNullableCount(storedValue: Int): Int? {
            return if (storedValue < 0) null else storedValue
        }

        /**
         * The inverse of toNullableCount: null is stored as -1 and any other value as itself.
         */
        fun toIeCount(value: Int?): Int {
            return value ?: -1
        }

        private fun applyConfiguration(
            limitSettings: ImsIeLimitSettings,
            configurationHandler: O2Settings
        ) {
            ScanResultCompat.maxSortedIes = configurationHandler.windowStart
            limitSettings.settingsDb.putInt(
                sortedIesKey,
                toIeCount(ScanResultCompat.maxSortedIes)
            )
            ScanResultCompat.maxUnsortedIes = configurationHandler.windowEnd
            limitSettings.settingsDb.putInt(
                unsortedIesKey,
                toIeCount(ScanResultCompat.maxUnsortedIes)
            )
        }
    }

    init {
        // A missing key reads as 0, which toNullableCount keeps as the count 0, not null.
        ScanResultCompat.maxSortedIes =
            toNullableCount(settingsDb.getInt(sortedIesKey, 0))
        ScanResultCompat.maxUnsortedIes =
            toNullableCount(settingsDb.getInt(unsortedIesKey, 0))
    }

    fun bindConfiguration(configurationHandler: ConfigurationHandler) {
        configurationHandler.addConfigurationUpdatedListener({ configurationHandler ->
            applyConfiguration(
                this,
                configurationHandler
            )
        })
    }
}
