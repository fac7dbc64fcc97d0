/*
 * Lists the ways a video test can fail, each with a readable message and an optional userInfo map.
 * Fixed conditions are singletons, while player and media failures are classes that add a cause,
 * sub-causes, a code or a timeout duration. InvalidConfig puts a fixed prefix in front of its own
 * message.
 */
package com.obrazo.sdk.speedtestvideo

/**
 * Each subtype passes its own message; userInfo is null unless a caller supplies it.
 */
sealed class VideoTestError(val message: String, val userInfo: Map<*, *>? = null) {
    object UserBackgrounded: VideoTestError("User backgrounded the application")
    /** The app could not supply a video test config (ConfigResolver.onError). */
    object ConfigProviderFailed: VideoTestError("Config provider failed")
    /** The older engine's suite got a config that makes no stage (VideoSuiteImpl). */
    object VideoTestStageMissing: VideoTestError("No video stage to run")
    /** The older engine's session was stopped while a test ran (VideoTestSession.stop). */
    object VideoTestCancelledError: VideoTestError("Video test cancelled")
// VideoMedia
    class VideoMediaCodecException(
        val cause: Exception? = null,
        val subCauses: List<*>? = null,
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)

    // VideoPlayer

    class VideoPlayerCreationFailed(
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)
    /**
     * The code is nullable, so a setup error can be reported without one.
     */
    class VideoPlayerSetupError(
        val code: Int? = null,
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)
    class VideoPlayerPlaybackException(
        val cause: Exception? = null,
        val subCauses: List<*>? = null,
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)
    /**
     * Load and stall timeouts keep the duration that was exceeded next to the message.
     */
    class VideoPlayerLoadTimeout(
        val timeoutDurationMs: Long,
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)
    class VideoPlayerStallTimeout(
        val timeoutDurationMs: Long,
        message: String,
        userInfo: Map<*, *>? = null
    ): VideoTestError(message, userInfo)

    // VideoTest

    sealed class InvalidConfig(message: String): VideoTestError("Invalid configuration: $message") {
        /**
         * Its message becomes "Invalid configuration: No asset URLs".
         */
        object NoAssetUrls: InvalidConfig("No asset URLs")
        /**
         * A data class, so two errors naming the same parameter are equal; ParameterOutOfSpec("x")
         * carries the message "Invalid configuration: parameter out of spec: x".
         */
        data class ParameterOutOfSpec(val parameter: String):
            InvalidConfig("parameter out of spec: $parameter")
    }
}
