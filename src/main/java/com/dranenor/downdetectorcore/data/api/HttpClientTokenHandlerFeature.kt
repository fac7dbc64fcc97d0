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
 * This enhancement to the network client adds the auth token to every request and, when a call
 * fails with an auth error, reports the rejected token as expired to the provider and retries the
 * call with the provider's current token
 */
class HttpClientTokenHandlerFeature(val config: Config) {

    class Config {
        internal var tokenProvider: AuthTokenProvider? = null
        /**
         * With 0, a rejected token is still reported as expired, but nothing is resent and the
         * original 401/403 call is returned.
         */
        internal var maxRetries = 1

        /**
         * If the install block never sets tokenProvider, this throws on the first request rather
         * than at install time.
         */
        internal fun safeTokenProvider(): AuthTokenProvider {
            return tokenProvider ?: throw IllegalStateException("Token provider not set")
        }
    }

    companion object Feature : HttpClientPlugin<Config, HttpClientTokenHandlerFeature> {
        private val logger = Logger("HttpClientTokenHandlerFeature")

        /**
         * Responses that are a result of invalid/expired auth token
         */
        private val authTokenErrors = listOf(HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden)

        override val key: AttributeKey<HttpClientTokenHandlerFeature> =
            AttributeKey("HttpClientTokenHandlerFeature")

        override fun install(plugin: HttpClientTokenHandlerFeature, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.State) {
                logger.info("Installing headers for ${context.url.host}${context.url.encodedPath}")
                // Add a single header for the auth token to the request
                val requestBuilder = context
                // The provider is asked on every request, so the header carries whatever token is
                // current at send time.
                val tokenProviderGuard = scope.plugin(Feature)
                    .config.safeTokenProvider()
                val currentToken = tokenProviderGuard.getCurrent()
                requestBuilder.header(HttpHeaders.Authorization, currentToken)
            }

            // Intercept failing API calls to potentially try again
            scope.plugin(HttpSend).intercept { request ->
                val call = execute(request)
                if (call.response.status.isSuccess()) {
                    return@intercept call
                } else {
                    // Only 401 and 403 lead to a retry; other failures are returned unchanged.
                    if (!authTokenErrors.contains(call.response.status)) {
                        return@intercept call
                    }
                }

                logger.info(
                    "Detected an invalid token for ${call.request.url.encodedPath}${call.request.url.encodedQuery}"
                )

                var newCall = call
                val maxRetries = scope.plugin(Feature).config.maxRetries
                val originalRequest = call.request
                // The rejected token is read from the request that was actually sent. A request
                // with no Authorization header throws here.
                val originalRequestToken = originalRequest.headers[HttpHeaders.Authorization]
                    ?: throw RuntimeException("Authorization token not found in API call")
                // Report the rejected token as expired to the provider
                scope.plugin(Feature).config.safeTokenProvider()
                    .setExpiredToken(originalRequestToken)

                // Each pass resends the previous attempt's request with the current token. The
                // response from the last pass is returned.
                for (i in 0 until maxRetries) {
                    logger.debug("Attempting to execute again with attempt $i")

                    val requestBuilder = HttpRequestBuilder()
                    // This copies the URL, method, body and headers. Only Authorization is
                    // removed below.
                    requestBuilder.takeFrom(newCall.request)
                    // Remove the existing auth header to make way for the new token
                    requestBuilder.headers.remove(HttpHeaders.Authorization)

                    val tokenProviderGuard = scope.plugin(Feature)
                        .config.safeTokenProvider()
                    val newToken = tokenProviderGuard.getCurrent()
                    requestBuilder.header(HttpHeaders.Authorization, newToken)

                    newCall = execute(requestBuilder)
                }

                newCall
            }
        }

        override fun prepare(block: Config.() -> Unit): HttpClientTokenHandlerFeature {
            val config = Config().apply(block)
            return HttpClientTokenHandlerFeature(config)
        }
    }
}
