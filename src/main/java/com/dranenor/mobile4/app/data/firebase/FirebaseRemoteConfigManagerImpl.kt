/*
 * Exposes Firebase Remote Config values to the app, some as live streams and some as one-shot
 * reads. Four BehaviorSubjects are seeded with whatever the config holds at construction, so
 * subscribers get a value at once. initialize() sets the fetch interval and defaults, fetches and
 * activates, and then pushes the current values into all four subjects whether or not the fetch
 * succeeded. Real-time updates re-activate the config and re-emit the keys they name. The
 * Single-returning members read the active value at each subscription and never emit later
 * changes.
 */
package com.dranenor.mobile4.app.data.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.syrario.android.speedtest.china.R

class FirebaseRemoteConfigManagerImpl(
    private val remoteConfig: FirebaseRemoteConfig
) : FirebaseRemoteConfigManager {
    // By default re-fetch remote config, at most once an hour, otherwise use a cached response
    private val fetchInterval = 3_600L
    /**
     * Seeded at construction, before initialize() has fetched anything, so the first value is what
     * the config held at that moment.
     */
    private val contextualIndicatorSubject =
        BehaviorSubject.createDefault(remoteConfig.getBoolean("enableContextualIndicator"))
    private val webviewUrlSubject =
        BehaviorSubject.createDefault(remoteConfig.getString("webviewUrl"))
    private val personalBestSubject =
        BehaviorSubject.createDefault(remoteConfig.getBoolean("enablePersonalBest"))
    private val downdetectorProSubject =
        BehaviorSubject.createDefault(remoteConfig.getBoolean("enableDowndetectorPro"))

    override fun initialize() {
        val configSettings = com.google.firebase.remoteconfig.ktx.remoteConfigSettings {
            // The interval is 3_600 seconds, which is one hour. A fetch requested within that
            // window is answered from the cached response.
            setMinimumFetchIntervalInSeconds(fetchInterval)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        // This listener runs on both success and failure. On failure the subjects re-emit the
        // values already active, so subscribers still see a second, possibly identical, emission.
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            contextualIndicatorSubject.onNext(remoteConfig.getBoolean("enableContextualIndicator"))
            webviewUrlSubject.onNext(remoteConfig.getString("webviewUrl"))
            personalBestSubject.onNext(remoteConfig.getBoolean("enablePersonalBest"))
            downdetectorProSubject.onNext(remoteConfig.getBoolean("enableDowndetectorPro"))
            if (task.isSuccessful) {
                timber.log.Timber.i("Firebase Remote Config fetch and activate successful")
                timber.log.Timber.d("Remote Config Enable PersonalBest: ${remoteConfig.getBoolean("enablePersonalBest")}")
            } else {
                timber.log.Timber.w(task.exception, "Firebase Remote Config fetch and activate failed")
            }
        }

        // Only keys named in the update trigger a re-read. Each matching key starts its own activate()
        // call and emits once that completes, so one update naming all three keys makes three
        // calls.
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                timber.log.Timber.i("Updated keys: " + configUpdate.getUpdatedKeys())
                if (configUpdate.getUpdatedKeys().contains("enableContextualIndicator")) {
                    remoteConfig.activate().addOnCompleteListener {
                        // The generate helpers read the value after activate completes. The
                        // listener does not check whether activate succeeded before emitting.
                        contextualIndicatorSubject.onNext(generateContextualIndicatorEnabled())
                    }
                }
                if (configUpdate.getUpdatedKeys().contains("webviewUrl")) {
                    remoteConfig.activate().addOnCompleteListener {
                        webviewUrlSubject.onNext(generateWebviewUrl())
                    }
                }
                if (configUpdate.getUpdatedKeys().contains("enablePersonalBest")) {
                    remoteConfig.activate().addOnCompleteListener {
                        personalBestSubject.onNext(generateEnablePersonalBest())
                    }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                timber.log.Timber.i("Config update error with code: ${error.code}", error)
            }
        })
    }

    private fun generateContextualIndicatorEnabled() = remoteConfig.getBoolean("enableContextualIndicator")

    private fun generateWebviewUrl() = remoteConfig.getString("webviewUrl")

    private fun generateEnablePersonalBest() = remoteConfig.getBoolean("enablePersonalBest")

    /**
     * Each getter returns the subject itself as an Observable. A new subscriber immediately gets
     * the latest value and then every later onNext.
     */
    override fun getEnableContextualIndicator() = contextualIndicatorSubject
    override fun getWebviewCardUrl() = webviewUrlSubject
    override fun getEnablePersonalBest() = personalBestSubject
    override fun observeDowndetectorProEnabled() = downdetectorProSubject

    /**
     * Function provides backend determined AB testing survey bucket assignment
     */
    override fun getSurveyTestBucket(): Single<String> {
        // Single.create runs its block on each subscription, so a resubscription after an activate
        // sees the new bucket. No fetch is triggered here; the value is whatever is currently
        // active.
        return Single.create { emitter ->
            emitter.onSuccess(remoteConfig.getString(SURVEY_TEST_BUCKET_KEY))
        }
    }

    /**
     * The getter builds a new Single on every access. Each subscription reads the active value
     * once.
     */
    override val enableFiftyBillionCelebration: Single<Boolean>
        get() = Single.create { emitter ->
            emitter.onSuccess(remoteConfig.getBoolean("enableFiftyBillionCelebration"))
        }

    /** The card-order setting, read at each subscription (no stream of later changes). */
    override fun getCardLayoutOrderConfig(): Single<String> {
        return Single.create { emitter ->
            emitter.onSuccess(remoteConfig.getString(CARD_LAYOUT_ORDER_KEY))
        }
    }

    companion object {
        private const val CARD_LAYOUT_ORDER_KEY = "cardLayoutOrderConfig"
        const val DEFAULT_WEBVIEW_URL =
            "https://www.speedtest.net/about/knowledge/understanding-internet-speeds?utm_source=speedtest&utm_medium=default_webview"
        private const val SURVEY_TEST_BUCKET_KEY = "surveyTestBucket"
        const val DEFAULT_SURVEY_TEST_BUCKET = "default"
    }
}
