/*
 * Holds the video test config parsed from the JSON string that the configuration handler delivers,
 * and hands it to callers either at once or once it arrives. `initialize` registers the listeners
 * that feed `processVideoConfig` and the autoplay flag, so it must run before any config can be
 * received. `provideConfig` answers from the cached config, fails at once when the manager is
 * loaded but no video config was parsed, or otherwise parks one pending request and asks the
 * manager to load. Every parse outcome or engine error settles that pending request and clears it,
 * and successful parses are also pushed to observers.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.EventListener
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.ConfigurationManager
import com.dranenor.speedtestengine.EngineState
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.tools.logging.O2DevMetrics
import io.reactivex.subjects.BehaviorSubject

/**
 * Provides the current [VideoTestConfig] parsed from the video configuration and publishes
 * changes to it.
 */
class VideoConfigProviderImpl(
    val configurationManager: ConfigurationManager
) : VideoConfigProvider {

    /**
     * The single pending request waiting for the next config outcome; a later `provideConfig` call
     * that also has to wait overwrites this reference.
     */
    private var configRequest: Request? = null

    /**
     * Last successfully parsed config; null both before the first load and after any failure,
     * which makes `provideConfig` wait or fail instead of serving stale data.
     */
    private var config: VideoTestConfig? = null

    private val configSubject = BehaviorSubject.create<VideoTestConfig>()
    /**
     * Starts as false, so subscribers see autoplay off until the handler reports a value.
     */
    private val autoplayEnabledSubject = BehaviorSubject.createDefault(false)

    /**
     * Settles and always clears the pending request, whether parsing succeeded, threw, or got a
     * null string, so the next `provideConfig` starts fresh.
     */
    private fun processVideoConfig(videoConfig: String?) {

        if (videoConfig != null) {
            try {
                val config = VideoTestConfig.fromJson(videoConfig)
                this@VideoConfigProviderImpl.config = config
                configSubject.onNext(config)
                configRequest?.resolve(config)
            } catch (e: Exception) {
                O2DevMetrics.alarm(e)
                config = null
                configRequest?.error()
            }
        } else {
            // A null config string means the config was unable to load.
            O2DevMetrics.watch("Video config was null")
            config = null
            configRequest?.error()
        }

        configRequest = null
    }

    private val configCallback = object : EngineState.EngineListener {
        // Success is not handled here because the parsed config arrives through the video
        // configuration listener registered in `initialize`.
        override fun onConfigLoaded() {
            // No-op
        }

        override fun onError(ex: Exception) {
            configRequest?.error()
            config = null
            configRequest = null
        }
    }

    override fun initialize(configurationHandler: ConfigurationHandler) {

        configurationHandler.addVideoConfigurationListener(object : EventListener<String> {
            override fun onEvent(videoConfig: String?) {
                processVideoConfig(videoConfig)
            }
        })

        configurationHandler.setVideoTabAutoplayConfigurationListener { handler: ConfigurationHandler ->
            autoplayEnabledSubject.onNext(handler.isVideoTabAutoplayEnabled)
        }
    }

    override fun provideConfig(configResolver: ConfigResolver): ConfigProvider.Request {
        // Once the manager is loaded, a missing config means this load produced none, so waiting
        // would never resolve; the returned request is not stored as pending.
        if (configurationManager.isConfigLoaded && config == null) {
            // If the config manager is ready but there wasn't a config loaded for the
            // specific test, resolve an error immediately.
            O2DevMetrics.watch("ConfigManager ready but no video config")
            return Request(configResolver).apply {
                error()
            }

        }

        val request = Request(configResolver)
        // If the config is already loaded, use it and resolve right.
        config?.let {
            request.resolve(it)
            return request
        }

        configRequest = request
        configurationManager.requestConfig(configCallback)

        return request
    }

    override fun observeConfig(): BehaviorSubject<VideoTestConfig> = configSubject

    override fun observeVideoTabAutoplayEnabled(): BehaviorSubject<Boolean> = autoplayEnabledSubject

    /**
     * Calling `cancel` drops the resolver, so a later `resolve` or `error` on this request does
     * nothing.
     */
    private class Request(private var configResolver: ConfigResolver?) : ConfigProvider.Request {

        override fun cancel() {
            configResolver = null
        }

        fun resolve(config: VideoTestConfig) {
            configResolver?.onSuccess(config)
        }

        fun error() {
            configResolver?.onError()
        }
    }
}
