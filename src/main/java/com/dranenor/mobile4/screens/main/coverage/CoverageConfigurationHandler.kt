/*
 * Supplies the coverage configuration to callers as a one-shot Single. If the ConfigurationHandler
 * already holds a configuration, it is emitted at once; otherwise the code waits for the handler's
 * next coverage configuration event. The nested observer registers itself with the handler,
 * forwards the first event it receives and then unregisters, so each wait yields at most one
 * value. The class registers for lifecycle events when it is constructed, and on pause it stops
 * the observer so that a pending callback no longer fires.
 */
package com.dranenor.mobile4.screens.main.coverage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.EventListener
import com.dranenor.framework.Optional
import com.dranenor.speedtestengine.config.CoverageConfig
import com.dranenor.speedtestengine.config.ConfigurationHandler
import io.reactivex.Single

internal class CoverageConfigurationHandler(
    private val configurationHandler: ConfigurationHandler,
    lifecycle: Lifecycle
) : LifecycleObserver {

    /**
     * A single observer instance is shared by all calls, so calling observe again replaces its
     * stored callback and only the latest pending Single receives the result.
     */
    private var listener = ConfigurationObserver(configurationHandler)

    init {
        lifecycle.addObserver(this)
    }

    fun observeConfiguration(): Single<Optional<CoverageConfig>> {
        // A null configuration delivered by the event becomes Optional.empty() instead of an
        // error, so subscribers always get a success value once the handler reports.
        return Single.create { emitter ->
            configurationHandler.coverageConfig?.also { configuration ->
                emitter.onSuccess(Optional.of(configuration))
            } ?: listener.observe { configuration ->
                when (configuration) {
                    null -> emitter.onSuccess(Optional.empty())
                    else -> emitter.onSuccess(Optional.of(configuration))
                }
            }
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun terminate() {
        listener.stopObserving()
    }

    private class ConfigurationObserver(
        private val configHandler: ConfigurationHandler
    ) : EventListener<ConfigurationHandler> {

        private var listening = false
        private var listener: ((CoverageConfig?) -> Unit)? = null

        fun observe(listener: (CoverageConfig?) -> Unit) {
            listening = true
            this.listener = listener
            configHandler.addCoverageConfigurationListener(this)
        }

        /**
         * Unregistering before forwarding keeps delivery to at most one event per observe call,
         * and the listening flag drops any event that arrives after stopObserving.
         */
        override fun onEvent(source: ConfigurationHandler) {
            configHandler.removeCoverageConfigurationListener(this)
            if (listening) {
                listener?.invoke(source.coverageConfig)
            }
        }

        /**
         * Clearing the callback releases the captured emitter; removing an observer that is not
         * registered is also done when no wait is pending.
         */
        fun stopObserving() {
            listening = false
            listener = null
            configHandler.removeCoverageConfigurationListener(this)
        }
    }
}
