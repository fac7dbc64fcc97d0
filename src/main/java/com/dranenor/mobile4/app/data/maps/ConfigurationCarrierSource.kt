/*
 * Bridges the speedtest configuration to the coverage maps SDK by answering one listener with
 * either a converted coverage config or a no-config signal. getCoverageConfig replies at once when
 * the handler already holds a config. Otherwise it subscribes a one-shot ConfigurationObserver
 * whose callback routes through onConfigurationChanged. The stored listener and the observer
 * subscription are shared state that terminate clears on ON_PAUSE, so no reply reaches a listener
 * after the owner pauses.
 */
package com.dranenor.mobile4.app.data.maps

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.EventListener
import com.dranenor.framework.VisibleForTesting
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource
import com.dranenor.speedtest.consumermapssdk.data.CoverageConfigurationDataSource.Listener
import com.dranenor.speedtestengine.config.CoverageConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler

/**
 * Reads the speedtest configuration and exposes it as map configuration for the coverage maps module.
 */
class ConfigurationCarrierSource(
    private val configurationHandler: ConfigurationHandler,
    lifecycle: Lifecycle
) : CoverageConfigurationDataSource, LifecycleObserver {

    /**
     * Replaceable so a different observer can be put in place; getCoverageConfig and terminate
     * both go through whatever instance is held here.
     */
    @VisibleForTesting
    var observer = ConfigurationObserver(configurationHandler)
    @VisibleForTesting
    var listener: Listener? = null

    /**
     * Registering here is what makes terminate run on ON_PAUSE.
     */
    init {
        lifecycle.addObserver(this)
    }

    /**
     * Triggered when the configuration has changed or its ready
     */
    private fun onConfigurationChanged(
        source: ConfigurationCarrierSource,
        cfg: CoverageConfig?
    )
    {
        // A null config and a missing listener fall into the same branch, and with no listener the
        // safe call below does nothing.
        if (cfg != null && source.listener != null) {
            source.listener?.onConfigAvailable(cfg.toSdkCoverageConfig())
        } else {
            source.listener?.onNoConfigAvailable()
        }
    }

    override fun getCoverageConfig(listener: Listener) {
        // Stored before either reply path so that the deferred callback and terminate act on this
        // listener.
        this.listener = listener
        val cfg: CoverageConfig? = configurationHandler.coverageConfig
        if(cfg != null) {
            listener.onConfigAvailable(cfg.toSdkCoverageConfig())
        } else {
            // Reached only when no config is ready yet, and the reply comes later through
            // onConfigurationChanged.
            observer.subscribe { onConfigurationChanged(this, it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun terminate() {
        listener = null
        observer.unsubscribe()
    }


    /**
     * Class to abstract the callback subscription between configuration listener and implementation
     */
    class ConfigurationObserver(private val configHandler: ConfigurationHandler) : EventListener<ConfigurationHandler> {

        /**
         * Cleared by unsubscribe so that an event already on its way after terminate does not
         * invoke the callback.
         */
        private var listening: Boolean = false
        private var callback: ((CoverageConfig?) -> Unit)? = null

        fun subscribe(listener: (CoverageConfig?) -> Unit) {
            this.listening = true
            this.callback = listener
            configHandler.addCoverageConfigurationListener(this)
        }

        override fun onEvent(source: ConfigurationHandler) {
            // Removing itself before invoking makes each subscription fire at most once per
            // subscribe call.
            configHandler.removeCoverageConfigurationListener(this)
            if(listening) {
                callback?.invoke(source.coverageConfig)
            }
        }

        fun unsubscribe() {
            listening = false
            callback = null
            configHandler.removeCoverageConfigurationListener(this)
        }
    }
}
