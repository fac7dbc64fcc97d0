/*
 * Parses video test config JSON from the configuration handler, caches it and publishes it on
 * configSubject, and answers provideConfig calls. A call is answered at once from the cache,
 * failed at once when the engine config is loaded but no video config exists, or stored as the
 * single pendingCallback. That stored request is resolved by the next JSON event or engine error.
 * initialize must run first, or no JSON ever arrives.
 */
package com.dranenor.speedtest.video

import com.dranenor.framework.EventListener
import com.dranenor.speedtest.videosdk.core.config.ConfigProvider
import com.dranenor.speedtest.videosdk.core.config.ConfigResolver
import com.dranenor.speedtest.videosdk.core.config.VideoTestConfig
import com.dranenor.speedtestengine.ConfigurationManager
import com.dranenor.speedtestengine.EngineState
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.tools.logging.Logger
import io.reactivex.subjects.BehaviorSubject

/**
 * Translates ConfigManager's config listener into an observable.
 */
class VideoConfigManager(val configurationManager: ConfigurationManager) : VideoConfigProvider {

    /**
     * Has no initial value, so subscribers see nothing until the first successful parse, then
     * always the latest config.
     */
    val configSubject: BehaviorSubject<VideoTestConfig> = BehaviorSubject.create()
    /**
     * Reports false until the autoplay listener first fires.
     */
    val readySubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun observeConfig(): BehaviorSubject<VideoTestConfig> = configSubject

    override fun observeVideoTabAutoplayEnabled(): BehaviorSubject<Boolean> = readySubject
    private var pendingCallback: PendingConfigRequest? = null
    /**
     * Holds the last successful parse; it is reset to null after a bad or null JSON event or an
     * engine error.
     */
    private var config: VideoTestConfig? = null

    /**
     * onConfigLoaded does nothing here; the pending request is only settled by onConfigJson or
     * onError.
     */
    private val configListener = object : EngineState.EngineListener {
        override fun onConfigLoaded() {}

        override fun onError(e: Exception) {
            pendingCallback?.notifyFailure()
            config = null
            pendingCallback = null
        }
    }

    override fun initialize(configurationHandler: ConfigurationHandler) {
        configurationHandler.addVideoConfigurationListener(object : EventListener<String> {
            override fun onEvent(value: String?) {
                onConfigJson(value)
            }
        })
        configurationHandler.setVideoTabAutoplayConfigurationListener { publishReady(it) }
    }

    private fun publishReady(handler: ConfigurationHandler) {
        readySubject.onNext(handler.isVideoTabAutoplayEnabled)
    }

    /**
     * pendingCallback is cleared on every path, so a waiting request is notified at most once. A
     * parse exception is logged and treated like a null payload.
     */
    private fun onConfigJson(json: String?) {
        if (json != null) {
            try {
                val configJson = VideoTestConfig.fromJson(json)

                config = configJson
                configSubject.onNext(configJson)
                pendingCallback?.notifySuccess(configJson)
            } catch (e: Exception) {
                Logger.logException(e)
                config = null
                pendingCallback?.notifyFailure()
            }
        } else {
            Logger.logWarning("Video config was null")
            config = null
            pendingCallback?.notifyFailure()
        }

        pendingCallback = null
    }

    override fun provideConfig(configCallback: ConfigResolver): ConfigProvider.Request {
        // Fails at once instead of waiting, because a loaded engine config with no cached video
        // config will not produce one by asking again.
        if (configurationManager.isConfigLoaded && config == null) {
            Logger.logWarning("ConfigManager ready but no video config")
            val failedRequest = PendingConfigRequest(configCallback)
            failedRequest.notifyFailure()
            return failedRequest
        }

        val request = PendingConfigRequest(configCallback)
        config?.let {
            request.notifySuccess(it)
            return request
        }

        // Only one request waits at a time; storing this one replaces any earlier waiting request.
        pendingCallback = request
        configurationManager.requestConfig(configListener)

        return request
    }

    /**
     * cancel drops the resolver, so later notify calls do nothing. Requests from the immediate
     * paths are already notified before they are returned.
     */
    private inner class PendingConfigRequest(private var resolver: ConfigResolver?) : ConfigProvider.Request {
        fun notifyFailure() {
            resolver?.onError()
        }

        fun notifySuccess(config: VideoTestConfig) {
            resolver?.onSuccess(config)
        }

        override fun cancel() {
            resolver = null
        }
    }
}
