/*
 * Declares a suspending call that fetches the consumer config from a given url, using an API key,
 * device id, platform and optional coordinates.
 */
package com.dranenor.downdetectorcore.data.api.config

import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig

interface ConfigApiWrapper {
    suspend fun ddConfigPost(
        url: String,
        apiKey: String,
        deviceId: String,
        platform: String,
        latitude: Float? = null,
        longitude: Float? = null
    ): ConsumerDowndetectorConfig
}
