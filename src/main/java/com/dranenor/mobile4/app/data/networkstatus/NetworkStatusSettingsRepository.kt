/*
 * Holds the network status config and the enabled flag. The config starts as a default and is
 * swapped atomically when the `ConfigurationHandler` delivers a parseable config with endpoints.
 * The flag is read from `SettingsDb` at construction, then written back and re-emitted when a
 * configuration update changes it. Until `initialize` registers the listeners, `getConfig` returns
 * the default and the flag stays at its stored value.
 */
package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.networkstatus.business.config.NetworkStatusConfig
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.tools.logging.Logger
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.atomic.AtomicReference

class NetworkStatusSettingsRepository(private val settingsDb: SettingsDb) : NetworkStatusConfigManager {
    /**
     * Used until a valid config arrives from the handler.
     */
    private val defaultConfig = NetworkStatusConfig(20000, listOf(
        "https://cloudflare-dns.com/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE",
        "https://dns.google/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE",
        "https://dns.quad9.net/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE"), 5000, 20)

    /**
     * Atomic so a listener can replace the config while other threads read it through `getConfig`.
     */
    var configReference: AtomicReference<NetworkStatusConfig> = AtomicReference(defaultConfig)

    override fun getConfig(): NetworkStatusConfig = configReference.get()

    /**
     * A `BehaviorSubject` replays the latest value, so each new subscriber gets the current flag
     * at once.
     */
    private val enabledSubject = BehaviorSubject.createDefault(readEnabledSetting())

    override fun initialize(configurationHandler: ConfigurationHandler) {
        configurationHandler.addNetworkStatusConfigurationListener {
            it?.let {
                try {
                    // Parse errors are caught and logged at debug level, leaving the current
                    // config in place.
                    val config = NetworkStatusConfig.fromJson(it)
                    // a config without endpoints keeps the current one
                    if (!config.probeEndpoints.isEmpty()) {
                        configReference.set(config)
                    }
                } catch (t: Exception) {
                    Timber.d("Error network status config: $t")
                }
            } ?: run {
                Logger.warn("Network status config was null")
            }
        }

        configurationHandler.addConfigurationUpdatedListener {
            it?.let {config->
                try {
                    val enabled = config.isNetworkStatusEnabled
                    // Compared with the stored value, so duplicate updates neither write nor emit.
                    // The value is persisted before it is emitted.
                    if (enabled != readEnabledSetting()) {
                        settingsDb.putBoolean(NETWORK_STATUS_ENABLED_KEY, enabled)
                        enabledSubject.onNext(enabled)
                    }
                } catch (t: Exception) {
                    Timber.d("Error settings config: $t")
                }
            } ?: run {
                Logger.warn("Settings config was null")
            }
        }
    }

    override fun observeNetworkStatusEnabled(): Observable<Boolean> {
        return enabledSubject
    }

    private fun readEnabledSetting(): Boolean {
        // A missing key reads as false, so the feature stays disabled until a config enables it.
        return settingsDb.getBoolean(NETWORK_STATUS_ENABLED_KEY, false)
    }

    companion object {
        const val NETWORK_STATUS_ENABLED_KEY = "network_status_enabled:Boolean"
    }
}
