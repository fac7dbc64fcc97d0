/*
 * Keeps anti-gaming settings backed by SettingsDb together with in-memory report state. The
 * enforcement flag and minimum touch duration are loaded at construction, and the flag is stored
 * as false when it is absent. After observeConfiguration, each configuration callback updates both
 * the fields and the stored values. The report pending, submitted and time fields are never
 * persisted.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.framework.ClassMarker
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.reporting.models.ReportingState

@ClassMarker
class AntiGamingSettings(
    private val settingsDb: SettingsDb
) : ReportingState {
    companion object {
        /**
         * A null from either getter leaves that setting unchanged both in memory and in the store.
         */
        private fun applyConfiguration(target: AntiGamingSettings, config: ConfigurationHandler) {
            // Configure anti-gaming enforcement
            config.isEnforceAgEnabled()?.apply {
                target.antiGamingEnabled = this
                target.settingsDb.setBoolean("enforceAntiGaming:Boolean", this)
            }

            // Configure anti-gaming touch duration
            config.enforceAgMinTouchDurationMillis()?.let {
                // Storing the Long means a later instance loads this duration instead of starting
                // with null.
                val defaultDurationMillis = it!!.toLong()
                target.minTouchDurationMillis = defaultDurationMillis
                target.settingsDb.setLong("enforceAntiGamingMinTouchDurationMillis:Long", defaultDurationMillis)
            }
        }
    }

    // Stores the default (off) when no value has been saved yet
    private var antiGamingEnabled: Boolean =
        if (!settingsDb.contains("enforceAntiGaming:Boolean")) {
            settingsDb.setBoolean("enforceAntiGaming:Boolean", false)
            false
        } else {
            settingsDb.getBoolean("enforceAntiGaming:Boolean", false)
        }
    /**
     * Stays null while the key is absent, so callers of getMinTouchDurationMillis must handle a
     * missing minimum.
     */
    private var minTouchDurationMillis: Long? =
        if (settingsDb.contains("enforceAntiGamingMinTouchDurationMillis:Long")) {
            settingsDb.getLong("enforceAntiGamingMinTouchDurationMillis:Long", 2L)
        } else {
             null
        }

    private var reportPending = false
    private var reportSubmitted = false
    /**
     * Stays at -1 until setReportTimeMillis is called.
     */
    private var reportTimeMillis = -1L

    override fun getReportTimeMillis(): Long {
        return reportTimeMillis
    }


    override fun isReportSubmitted(): Boolean {
        return reportSubmitted
    }

    override fun isReportPending(): Boolean {
        return reportPending
    }

    fun getSettings(): SettingsDb {
        return settingsDb
    }

    /**
     * isAntiGamingOff returns this same negated flag.
     */
    fun isAntiGamingDisabled(): Boolean = !antiGamingEnabled

    fun isAntiGamingOff(): Boolean = !antiGamingEnabled

    fun observeConfiguration(configurationHandler: ConfigurationHandler) {
        // Nothing is applied until the first callback arrives, and each callback reapplies the
        // handler's current values to this instance.
        configurationHandler.setEnforceAgConfigurationListener {
            applyConfiguration(this, it)
        }
    }

    fun getMinTouchDurationMillis(): Long? {
        return minTouchDurationMillis
    }

    fun setReportPending(reportPending: Boolean) {
        this.reportPending = reportPending
    }

    fun setReportSubmitted(reportSubmitted: Boolean) {
        this.reportSubmitted = reportSubmitted
    }


    fun setReportTimeMillis(reportTimeMillis: Long) {
        this.reportTimeMillis = reportTimeMillis
    }
}
