package com.dranenor.mobile4.app.data.maps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.EventListener
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource.Listener
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.config.CoverageConfig

/**
 * Defines a [CoverageConfigurationDataSource] for ConsumerMaps SDK.
 * [lifecycle] is used so that this datasource can be terminated correctly and subsequent callbacks aren't called.
 * As with many components on this class, only a single callback is supported. Any subsequent calls will replace the prior callback.
 */
class CoverageConfigurationDataSourceImpl(
    private val configurationHandler: ConfigurationHandler,
    lifecycle: Lifecycle
) :
    CoverageConfigurationDataSource,
    LifecycleObserver {

    @VisibleForTesting
    internal var configEventListener = ConfigEventListener(configurationHandler)

    @VisibleForTesting
    internal var dsListener: Listener? = null

    init {
        // Registers as an observer so terminate runs on ON_PAUSE.
        lifecycle.addObserver(this)
    }

    /**
     * Checks for existing configuration on the [ConfigurationHandler]. If present notifies the [listener],
     * If it is not present, adds a [ConfigEventListener] to the [ConfigurationHandler] and saves the provided [listener].
     * This results in the [listener] being called when the next config event arrives, unless terminated (on pause) before.
     */
    override fun getCoverageConfig(listener: Listener) {
        // Replaces any earlier listener. Only the latest one is notified.
        dsListener = listener
        val currentConfig = configurationHandler.coverageConfig
        if (currentConfig != null) {
            dsListener?.onConfigAvailable(currentConfig.toSdkCoverageConfig())
        } else {
            configEventListener.init { config ->
                val listenerLocal = dsListener
                // dsListener is copied to a local because a var property can't be smart-cast to
                // non-null.
                if (config != null && listenerLocal != null) {
                    listenerLocal.onConfigAvailable(config.toSdkCoverageConfig())
                } else {
                    // Reached when the event has no config or the listener was cleared. With no
                    // listener, the safe call does nothing.
                    dsListener?.onNoConfigAvailable()
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun terminate() {
        // Cleared first so an event arriving during teardown finds no listener.
        dsListener = null
        configEventListener.terminate()
    }

    class ConfigEventListener(private val configHandler: ConfigurationHandler) :
        EventListener<ConfigurationHandler> {

        private var configListener: ((CoverageConfig?) -> Unit)? = null
        private var isActive = false

        fun init(listener: (CoverageConfig?) -> Unit) {
            // isActive is set before registering, so an immediate event is not dropped.
            isActive = true
            configListener = listener
            configHandler.addCoverageConfigurationListener(this)
        }

        fun terminate() {
            isActive = false
            configListener = null
            configHandler.removeCoverageConfigurationListener(this)
        }

        override fun onEvent(source: ConfigurationHandler) {
            // Only a single config event is handled, so stop listening right away
            configHandler.removeCoverageConfigurationListener(this)
            // Skips events delivered after terminate has cleared the state.
            if (isActive) {
                configListener?.invoke(source.coverageConfig)
            }
        }
    }
}
