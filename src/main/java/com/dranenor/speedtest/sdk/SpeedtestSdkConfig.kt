package com.dranenor.speedtest.sdk

/**
 * @property isEnabled True for when the Speedtest SDK feature is enabled False otherwise.
 * @property APIKey A Speedtest SDK issued APIKey.
 */
data class SpeedtestSdkConfig(
    var isEnabled: Boolean?,
    var APIKey: String?
) {
    /**
     * Both fields may be null and then print as "null". APIKey is included as is.
     */
    override fun toString(): String {
        return "SpeedtestSdkConfig(isEnabled=$isEnabled, APIKey=$APIKey)"
    }
}
