/*
 * Holds the automation signals reported for a test (virtual input device, UI automation, touch
 * duration) and the anti-gaming policy that decides whether adb taps and UI automation are
 * allowed. The policy is read from SettingsDb at construction. After initialize, configuration
 * pushes update it, and each update is written back to SettingsDb so the next instance starts from
 * it.
 */
package com.dranenor.speedtestengine.reporting

import com.dranenor.framework.OpenForTesting
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.reporting.models.AutomationUsageDataSource

private const val KEY_ENFORCE_ANTI_GAMING = "enforceAntiGaming:Boolean"
private const val KEY_ENFORCE_ANTI_GAMING_MIN_TOUCH_DURATION_MILLIS = "enforceAntiGamingMinTouchDurationMillis:Long"

@OpenForTesting
open class AutomationUsageManager(val settingsDb: SettingsDb) : AutomationUsageDataSource {
    private var _isInputDeviceVirtual: Boolean = false
    private var _isUsingUiAutomation: Boolean = false
    /**
     * Holds -1 until setTouchDurationMillis is called.
     */
    private var _touchDurationMillis: Long = -1L

    /**
     * On first run the flag is missing, so false is stored and used. Later instances read back the
     * stored or configured value.
     */
    private var enforceAntiGaming = if (!settingsDb.doesSettingExist(KEY_ENFORCE_ANTI_GAMING)) {
        settingsDb.setSettingBoolean(KEY_ENFORCE_ANTI_GAMING, false)
        false
    } else {
        settingsDb.getSettingBoolean(KEY_ENFORCE_ANTI_GAMING, false)
    }

    /**
     * Null means no minimum touch duration has been stored, and it stays null until a
     * configuration push supplies one.
     */
    private var minTouchDurationMillis: Long? = if (settingsDb.doesSettingExist(KEY_ENFORCE_ANTI_GAMING_MIN_TOUCH_DURATION_MILLIS)) {
        settingsDb.getSettingLong(KEY_ENFORCE_ANTI_GAMING_MIN_TOUCH_DURATION_MILLIS, 2L)
    } else {
        null
    }

    override val isInputDeviceVirtual: Boolean
        get() = _isInputDeviceVirtual
    override val isUsingUiAutomation: Boolean
        get() = _isUsingUiAutomation

    override fun touchDurationMillis(): Long = _touchDurationMillis

    fun minTouchDurationMillis(): Long? = minTouchDurationMillis

    /**
     * Only fields that are non-null in the pushed configuration change, so a push without the
     * enforce flag keeps the current value. Each value that is applied is updated in memory and in
     * SettingsDb together.
     */
    fun initialize(configurationHandler: ConfigurationHandler) {
        configurationHandler.setEnforceAgConfigurationListener {
            it.isEnforceAgEnabled?.let {
                enforceAntiGaming = it
                settingsDb.setSettingBoolean(KEY_ENFORCE_ANTI_GAMING, enforceAntiGaming)
            }

            it.enforceAgMinTouchDurationMillis()?.let {
                minTouchDurationMillis = it.toLong()
                settingsDb.setSettingLong(KEY_ENFORCE_ANTI_GAMING_MIN_TOUCH_DURATION_MILLIS, it.toLong())
            }
        }
    }

    fun setIsInputDeviceVirtual(isInputDeviceVirtual: Boolean) {
        _isInputDeviceVirtual = isInputDeviceVirtual
    }

    fun setIsUsingUiAutomation(isUsingUiAutomation: Boolean) {
        _isUsingUiAutomation = isUsingUiAutomation
    }

    fun setTouchDurationMillis(touchDurationMillis: Long) {
        _touchDurationMillis = touchDurationMillis
    }

    /**
     * Both permission checks depend only on the enforce flag. With enforcement off, which is the
     * default, adb taps and UI automation are allowed.
     */
    fun shouldAllowAdbShellInputTap(): Boolean {
        return !enforceAntiGaming
    }

    fun shouldAllowUiAutomation(): Boolean {
        return !enforceAntiGaming
    }

}
