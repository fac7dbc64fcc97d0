package com.dranenor.downdetectorcore.data.api

import com.dranenor.kmm.framework.log.Logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.client.request.takeFrom
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.encodedPath
import io.ktor.http.isSuccess
import io.ktor.util.AttributeKey

/**
 * Authorization status handler feature
 *
 * This feature will verify the HTTP status code in the response.
 * If the status code is [HttpStatusCode.Unauthorized] or [HttpStatusCode.Forbidden], then it is
 * an indication that there is an issue with the auth token. This feature will clear the token
 * and retry the API call.
 */
class TokenHandlerFeature(
    val config: TokenHandlerConfig
) {
    /**
     * retries counts extra attempts after the first call; 0 means a rejected token is cleared but
     * the call is not repeated.
     */
    class TokenHandlerConfig {
        var retries = 1
        var tokenProvider: AuthTokenProvider? = null

        /**
         * Without a provider, every request fails here with IllegalStateException.
         */
        fun requireTokenProvider(): AuthTokenProvider =
            checkNotNull(tokenProvider) { "Token provider not set" }

    }

    companion object TokenHandlerPlugin : HttpClientPlugin<TokenHandlerConfig, TokenHandlerFeature> {
        override val key: AttributeKey<TokenHandlerFeature> =
            AttributeKey("HttpClientTokenHandlerFeature")

        /**
         * Both 401 and 403 are treated as a bad token; any other failure status is returned
         * untouched.
         */
        private val invalidTokenStatusCodes =
            listOf(HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden)

        private val logger = Logger("HttpClientTokenHandlerFeature")

        override fun prepare(block: TokenHandlerConfig.() -> Unit): TokenHandlerFeature {
            val config = TokenHandlerConfig().apply(block)
            return TokenHandlerFeature(config)
        }

        override fun install(plugin: TokenHandlerFeature, scope: HttpClient) {
            // Runs before each request is sent, so getToken is asked for a token on every call.
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                this.context?.let {
                    logger.info("Installing headers for ${it.url.encodedPath}${it.url.build().encodedQuery}")

                    // Insert the Authorization header with the current token
                    scope.plugin(TokenHandlerFeature).config.requireTokenProvider()
                        .getCurrent().also { token ->
                            context.header(HttpHeaders.Authorization, token)
                        }
                }
            }

            // Wraps the actual send, so the response status is seen before the caller gets it.
            scope.plugin(HttpSend).intercept { requestBuilder ->
                var call = execute(requestBuilder)
                if (call.response.status.isSuccess()) {
                    return@intercept call
                }

                // Detect if we have an HTTP error status that is indicative of an invalid token
                if (!invalidTokenStatusCodes.contains(call.response.status)) {
                    return@intercept call
                }

                logger.info("Detected an invalid token for ${call.request.url.encodedPath}${call.request.url.encodedQuery}")
                val pluginConfig = scope.plugin(TokenHandlerFeature).config
                val retries = pluginConfig.retries

                // Clear outdated auth token in order to acquire a new token on the next try
                val originalToken = call.request.headers[HttpHeaders.Authorization]
                    ?: throw RuntimeException("Authorization token not found in API call")
                // The provider is given the exact token that was rejected. The token is cleared
                // once, however many retries follow.
                pluginConfig.requireTokenProvider().setExpiredToken(originalToken)

                var tryIndex = 0
                // The loop runs exactly retries times, and the last call is returned whatever its
                // status.
                while (tryIndex < retries) {
                    logger.debug("Attempting to execute again with attempt $tryIndex")
                    tryIndex++

                    // Token expired or invalidated, get a new token and replace the Auth header
                    val tokenProvider = pluginConfig.requireTokenProvider()
                    val newRequestBuilder = HttpRequestBuilder().run {
                        takeFrom(call.request)
                        // The copied Authorization header is dropped so the rejected value is
                        // not sent along with the new one.
                        headers.remove(HttpHeaders.Authorization)

                        // Called after clearToken, so the provider has to supply a token other
                        // than the cleared one.
                        val newToken = tokenProvider.getCurrent()

                        // Add the new token to the request
                        header(HttpHeaders.Authorization, newToken)
                        this
                    }

                    call = execute(newRequestBuilder)
                }

                return@intercept call
            }
        }
    }
}
