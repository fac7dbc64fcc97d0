package com.dranenor.consumer.downdetector.api.apis

import com.dranenor.consumer.downdetector.api.infrastructure.ApiClient2
import com.dranenor.consumer.downdetector.api.infrastructure.ApiResponse
import com.dranenor.consumer.downdetector.api.infrastructure.RequestConfig
import com.dranenor.consumer.downdetector.api.infrastructure.RequestMethod
import com.dranenor.consumer.downdetector.api.infrastructure.ResponseType
import com.dranenor.consumer.downdetector.api.models.ConsumerDowndetectorConfig
import com.dranenor.consumer.downdetector.api.models.UserIdentifiers
import com.dranenor.downdetectorcore.data.api.HttpClientConfigurator
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json

/**
 * @param baseUrl override to custom baseUrl
 * @param httpClientEngine override to custom httpClientEngine
 * @param httpClientConfig override to custom httpClientConfig
 * @param jsonSerializer override to custom JSON serializer setting
 * @param httpClientConfigurator extend client configuration
 */
@Suppress("LocalVariableName")
public open class DownDetectorConfigApi(
    baseUrl: String = "https://service.example/v1",
    httpClientEngine: HttpClientEngine? = null,
    httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
    jsonSerializer : Json = ApiClient2.defaultJson(),
    httpClientConfigurator: HttpClientConfigurator? = null
) : ApiClient2(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer, httpClientConfigurator) {

    /**
     * Get the downdetector configuration
     *
     * @param userIdentifiers The user identifiers used to request specific configuration
     * @param latitude The device latitude. (optional)
     * @param longitude The device longitude. (optional)
     * @param locationAge The age of the latitude and longitude. (optional)
     * @param locationAccuracy The accuracy of the latitude and longitude. (optional)
     * @return ConsumerDowndetectorConfig
     */
    @Suppress("UNCHECKED_CAST")
    public open suspend fun ddConfigPost(userIdentifiers: UserIdentifiers, latitude: kotlin.Float? = null, longitude: kotlin.Float? = null, locationAge: kotlin.Float? = null, locationAccuracy: kotlin.Float? = null) : ApiResponse<ConsumerDowndetectorConfig> {
        // Names the auth schemes handed to request; this call uses only apiKey.
        val localVariableAuthNames = listOf<String>("apiKey")

        val localVariableBody = userIdentifiers

        // A parameter is added only when non-null, so omitted values never appear in the query.
        // Each key maps to a one-element list holding the Float's toString() form, e.g. 51.5f
        // becomes "51.5".
        val localVariableQuery = mutableMapOf<kotlin.String, List<kotlin.String>>()
            .apply {
                    latitude?.let {
                        put("latitude", listOf(latitude.toString()))
                    }
                    longitude?.let {
                        put("longitude", listOf(longitude.toString()))
                    }
                    locationAge?.let {
                        put("locationAge", listOf(locationAge.toString()))
                    }
                    locationAccuracy?.let {
                        put("locationAccuracy", listOf(locationAccuracy.toString()))
                    }
            }
        // Left empty; the user identifiers travel in the body.
        val localVariableHeaders = mutableMapOf<String, String>()

        // Typed with UserIdentifiers to match the POST body passed to request.
        val localVariableConfig = RequestConfig<UserIdentifiers>(
            RequestMethod.POST,
            "/dd/config",
            query = localVariableQuery,
            headers = localVariableHeaders,
        )

        val response = request(
            localVariableConfig,
            localVariableBody,
            localVariableAuthNames
        )
        // typeInfo keeps ConsumerDowndetectorConfig available at runtime so the body can later be
        // read as that type.
        return ApiResponse(response, ResponseType<ConsumerDowndetectorConfig>(typeInfo<ConsumerDowndetectorConfig>()))
    }

}
