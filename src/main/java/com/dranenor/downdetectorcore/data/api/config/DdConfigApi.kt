/*
 * Defines one suspending call that posts a device's identity, and optionally its location, to get
 * a config.
 */
package com.dranenor.downdetectorcore.data.api.config

import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig

/**
 * Fetches the Downdetector configuration for a device.
 */
interface DdConfigApi {
    suspend fun ddConfigPost(url: String, apiKey: String, deviceId: String, platform: String, latitude: Float? = null, longitude: Float? = null): ConsumerDowndetectorConfig
}
