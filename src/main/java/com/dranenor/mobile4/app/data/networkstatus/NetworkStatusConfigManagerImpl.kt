/*
 * Holds the network status probe configuration and an enabled flag, and updates both from the
 * remote configuration callbacks that initialize registers. The probe configuration starts from
 * built-in defaults. It is swapped in an AtomicReference only when incoming JSON parses and lists
 * at least one probe endpoint; otherwise the previous value stays. The enabled flag starts from
 * the persisted setting and is published through a BehaviorSubject, so each new subscriber
 * immediately receives the current value. A differing remote value is persisted asynchronously and
 * then emitted, and until initialize is called both values keep their starting state.
 */
package com.dranenor.mobile4.app.data.networkstatus

import com.dranenor.framework.EventListener
import com.dranenor.networkstatus.business.config.NetworkStatusConfig
import com.dranenor.speedtestengine.SettingsDb
import com.dranenor.speedtestengine.config.ConfigurationHandler
import com.dranenor.speedtestengine.settings.O2Settings
import com.dranenor.tools.logging.O2DevMetrics

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class NetworkStatusConfigManagerImpl(private val settingsDb: SettingsDb) :
    NetworkStatusConfigManager {

    /**
     * Used until a remote configuration with at least one probe endpoint arrives.
     */
    private val defaultConfig = NetworkStatusConfig(
        TimeUnit.SECONDS.toMillis(20),
        listOf(
            "https://cloudflare-dns.com/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE",
            "https://dns.google/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE",
            "https://dns.quad9.net/dns-query?dns=AAABAAABAAAAAAAAA3d3dwlzcGVlZHRlc3QDbmV0AAABAAE"
        ),
        TimeUnit.SECONDS.toMillis(5),
        20
    )

    // The getter is renamed so it does not clash with getConfig()
    @get:JvmName("getConfig_2")
    var config = AtomicReference(defaultConfig)
    /**
     * Seeded from storage once, at construction; the read falls back to false when nothing is
     * stored.
     */
    private val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(getNetworkStatusEnabledSharedPref())

    private fun getNetworkStatusEnabledSharedPref(): Boolean {
        return settingsDb.safeGetBoolean(PREF_KEY_NETWORK_STATUS_ENABLED, false)
    }

    private fun processNetworkStatusConfig(networkStatusConfig: String?) {
        if (networkStatusConfig != null) {
            try {
                val config = NetworkStatusConfig.fromJson(networkStatusConfig)

                // A parsed config with no probe endpoints is dropped, leaving the previous config
                // in place.
                if (config.probeEndpoints.isNotEmpty()) {
                    this.config.set(config)
                }
            } catch (exception: Exception) {
                // Parse failures are logged and leave the current config unchanged.
                Timber.e("Error network status config: $exception")
            }
        } else {
            O2DevMetrics.watch("Network status config was null")
        }
    }

    private fun processSettingsConfig(settings: O2Settings?) {
        if (settings != null) {
            try {
                val networkStatusEnabled = settings.isNetworkStatusEnabled
                // Only a value that differs from the stored one is written and emitted, so
                // repeated identical settings produce no new emission.
                if (networkStatusEnabled != getNetworkStatusEnabledSharedPref()) {
                    settingsDb.setSettingBooleanAsync(
                        PREF_KEY_NETWORK_STATUS_ENABLED,
                        networkStatusEnabled
                    )
                    subject.onNext(networkStatusEnabled)
                }
            } catch (exception: Exception) {
                Timber.e("Error settings config: $exception")
            }
        } else {
            O2DevMetrics.watch("Settings config was null")
        }
    }

    override fun getConfig(): NetworkStatusConfig {
        return config.get()
    }

    override fun initialize(configurationHandler: ConfigurationHandler) {
        configurationHandler.addNetworkStatusConfigurationListener(object :
            EventListener<String?> {
            override fun onEvent(source: String?) {
                processNetworkStatusConfig(source)
            }
        })

        configurationHandler.addConfigurationUpdatedListener(object :
            EventListener<O2Settings?> {
            override fun onEvent(settings: O2Settings?) {
                processSettingsConfig(settings)
            }
        })
    }

    override fun observeNetworkStatusEnabled(): Observable<Boolean> {
        return subject
    }

    companion object {
        const val PREF_KEY_NETWORK_STATUS_ENABLED = "network_status_enabled:Boolean"
    }
}
