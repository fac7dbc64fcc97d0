package com.dranenor.downdetectorcore.data.api.config

import com.dranenor.consumer.downdetector.api.apis.DownDetectorConfigApi
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig
import com.dranenor.consumer.downdetector.api.models.UserIdentifiers
import com.dranenor.consumer.downdetector.api.models.UserIdentifiersDevice
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator

internal class ConfigApiWrapperImpl(
    private val httpClientConfigurator: HttpClientConfigurator
) : ConfigApiWrapper {
    // Provides instance of preconfigured Apis
    private fun create(baseUrl: String, apiKey: String): DownDetectorConfigApi {
        // A fresh ConfigApi is built on every call, so each request uses the base URL and key
        // passed in.
        return DownDetectorConfigApi(
            baseUrl = baseUrl,
            httpClientConfigurator = httpClientConfigurator
        ).apply {
            setApiKey(apiKey)
        }
    }

    override suspend fun ddConfigPost(
        url: String,
        apiKey: String,
        deviceId: String,
        platform: String,
        latitude: Float?,
        longitude: Float?
    ): ConsumerDowndetectorConfig {
        // Device id and platform are wrapped in the user identifiers. The coordinates pass through
        // as lat and lng and may be null. Only the body of a success is returned; any other
        // status throws a Throwable whose message is the status code.
        return create(url, apiKey).ddConfigPost(
            userIdentifiers = UserIdentifiers(
                device = UserIdentifiersDevice(
                    deviceId = deviceId,
                    platform = platform
                )
            ),
            latitude = latitude,
            longitude = longitude
        ).let { response ->
            if (response.isSuccessful()) response.body()
            else throw Throwable(response.code().toString(), Exception("Failed to fetch ddConfig: HTTP ${response.code()}"))
        }
    }
}
