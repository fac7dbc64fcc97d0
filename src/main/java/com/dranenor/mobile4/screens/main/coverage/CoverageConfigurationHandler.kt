package com.dranenor.mobile4.screens.main.coverage

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.dranenor.framework.Callback
import com.dranenor.framework.Optional
import com.dranenor.speedtestengine.config.Configuration
import com.dranenor.speedtestengine.config.ConfigurationHandler
import io.reactivex.Single

/**
 * Serves the current configuration, or waits for the next change when none is loaded yet, and
 * stops waiting once the lifecycle pauses.
 */
internal class CoverageConfigurationHandler(
    private val configurationHandler: ConfigurationHandler,
    lifecycle: Lifecycle
) : LifecycleObserver {

    private var listener = ConfigurationObserver(configurationHandler)

    init {
        lifecycle.addObserver(this)
    }

    fun observeConfiguration(): Single<Optional<Configuration>> {
        // Emits at once when a configuration exists; otherwise the Single stays pending until the
        // next change or forever if paused first.
        return Single.create { emitter ->
            configurationHandler.getConfiguration()?.also { configuration ->
                emitter.onSuccess(Optional.of(configuration))
            } ?: listener.observe { configuration ->
                when (configuration) {
                    // A change that still yields no configuration completes with an empty Optional
                    // rather than an error.
                    null -> emitter.onSuccess(Optional.empty())
                    else -> emitter.onSuccess(Optional.of(configuration))
                }
            }
        }
    }

    /**
     * After this, a pending Single from observeConfiguration never emits.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_PAUSE)
    fun terminate() {
        listener.stopObserving()
    }

    private class ConfigurationObserver(
        private val configHandler: ConfigurationHandler
    ) : Callback<ConfigurationHandler> {

        private var listening = false
        private var listener: ((Configuration?) -> Unit)? = null

        fun observe(listener: (Configuration?) -> Unit) {
            listening = true
            this.listener = listener
            configHandler.addListener(this)
        }

        override fun onChanged(source: ConfigurationHandler) {
            // Unregistering on the first change means each observe delivers at most one
            // configuration.
            configHandler.removeListener(this)
            // Drops a change that arrives after stopObserving has cleared the listener.
            if (listening) {
                listener?.invoke(source.getConfiguration())
            }
        }

        fun stopObserving() {
            listening = false
            listener = null
            configHandler.removeListener(this)
        }
    }
}
