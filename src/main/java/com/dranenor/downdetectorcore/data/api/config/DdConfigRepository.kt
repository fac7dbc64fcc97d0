/*
 * Implements the config contract: each call builds a client with the key, wraps the device id and
 * platform into user identifiers, and posts them with the optional location. A successful response
 * returns its body; any other status throws.
 */
package com.dranenor.downdetectorcore.data.api.config

import com.dranenor.consumer.downdetector.api.apis.DownDetectorConfigApi
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig
import com.dranenor.consumer.downdetector.api.models.UserIdentifiersDevice
import com.dranenor.consumer.downdetector.api.models.UserIdentifiers
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator

class DdConfigRepository(
    private val httpClientConfigurator: HttpClientConfigurator
) : DdConfigApi {

    /**
     * Built on every call, so each request can use its own base URL and key; no client is cached
     * between calls.
     */
    private fun createApi(baseUrl: String, apiKey: String): DownDetectorConfigApi {
        val api = DownDetectorConfigApi(
            baseUrl = baseUrl,
            httpClientConfigurator = httpClientConfigurator
        )
        api.setApiKey(apiKey)
        return api
    }

    override suspend fun ddConfigPost(
        url: String,
        apiKey: String,
        deviceId: String,
        platform: String,
        latitude: Float?,
        longitude: Float?
    ): ConsumerDowndetectorConfig {
        val api = createApi(url, apiKey)
        // The platform is passed by position as the second constructor argument.
        val deviceInfo = UserIdentifiersDevice(
            deviceId = deviceId,
            platform
        )
        val identifier = UserIdentifiers(deviceInfo)
        val response = api.ddConfigPost(
            userIdentifiers = identifier,
            latitude = latitude,
            longitude = longitude
        )
        if (response.isSuccessful()) {
            return response.body()
        } else {
            // The message holds only the status digits (a 404 gives "404"), while the readable
            // text is in the cause.
            throw Throwable(
                response.code().toString(),
                Exception("Failed to fetch ddConfig: HTTP ${response.code()}")
            )
        }
    }
}
