/*
 * Exposes Firebase Remote Config values as Rx streams. Four BehaviorSubjects are seeded from the
 * config at construction. They are republished after the defaults load, after a successful
 * fetch-and-activate, and after real-time updates that touch their keys. Consumers read them
 * through distinctUntilChanged, so repeated publishes of an equal value are dropped. The remaining
 * values are read on demand through Singles when subscribed. initialize() must run first: it
 * installs the defaults, then starts the fetch and the update listener once the app-visibility
 * completable completes.
 */
package com.dranenor.mobile4.app.data.firebase

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dranenor.app.AppVisibilityDetector
import com.dranenor.extensions.manageBy
import com.dranenor.framework.rx.ObserverFactories
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import org.syrario.android.speedtest.china.R
import timber.log.Timber

internal class FirebaseRemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val appVisibilityDetector: AppVisibilityDetector
) : FirebaseRemoteConfigManager {

    companion object {
        internal const val INTERNET_SPEEDS_URL =
            "https://www.netmeter.example/about/knowledge/understanding-internet-speeds?utm_source=netmeter&utm_medium=default_webview"

        private const val WEBVIEW_URL_KEY = "webviewUrl"
        private const val SURVEY_TEST_BUCKET_KEY = "surveyTestBucket"
        private const val CONTEXTUAL_INDICATOR_KEY = "enableContextualIndicator"
        private const val PERSONAL_BEST_KEY = "enablePersonalBest"
        private const val CARD_LAYOUT_ORDER_KEY = "cardLayoutOrderConfig"
        private const val DOWNDETECTOR_PRO_KEY = "enableDowndetectorPro"

        internal const val DEFAULT_NAME = "default"
    }

    /**
     * Seeded before initialize() installs defaults, so subscribers may first see a value that a
     * later publishConfigValues() replaces.
     */
    private val contextualIndicatorSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(remoteConfig.getBoolean(CONTEXTUAL_INDICATOR_KEY))
    private val webviewUrlSubject: BehaviorSubject<String> =
        BehaviorSubject.createDefault(remoteConfig.getString(WEBVIEW_URL_KEY))
    private val personalBestSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(remoteConfig.getBoolean(PERSONAL_BEST_KEY))
    private val downdetectorProSubject: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(isDowndetectorProEnabled())

    override fun initialize() {
        val settings = remoteConfigSettings {
        }
        remoteConfig.setConfigSettingsAsync(settings)
        // Defaults are published only when this task completes; until then the subjects keep their
        // construction-time values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            .addOnCompleteListener { task -> onDefaultsSet(task) }

        // Neither the fetch nor the update listener exists until appBecameVisible() completes.
        appVisibilityDetector
            .appBecameVisible()
            .subscribeWith(ObserverFactories.completableOf { startRemoteConfigSync() })
            .manageBy("app scoped")
    }

    private fun startRemoteConfigSync() {
        fetchAndActivate()
        // Registered right after the fetch starts, not after it finishes, so the fetch and the
        // listener run concurrently.
        registerConfigUpdateListener()
    }

    private fun registerConfigUpdateListener() {
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                Timber.i("Updated keys: ${configUpdate.updatedKeys}")

                // Actions are collected first and run only after the activate() task completes, so each
                // subject reads its value after that task rather than when the update arrives.
                val updateActions = mutableListOf<() -> Unit>()

                if (configUpdate.updatedKeys.contains(CONTEXTUAL_INDICATOR_KEY)) {
                    updateActions.add {
                        contextualIndicatorSubject.onNext(remoteConfig.getBoolean(CONTEXTUAL_INDICATOR_KEY))
                    }
                }

                if (configUpdate.updatedKeys.contains(WEBVIEW_URL_KEY)) {
                    updateActions.add {
                        webviewUrlSubject.onNext(remoteConfig.getString(WEBVIEW_URL_KEY))
                    }
                }

                if (configUpdate.updatedKeys.contains(PERSONAL_BEST_KEY)) {
                    updateActions.add {
                        personalBestSubject.onNext(remoteConfig.getBoolean(PERSONAL_BEST_KEY))
                    }
                }

                if (configUpdate.updatedKeys.contains(DOWNDETECTOR_PRO_KEY)) {
                    updateActions.add {
                        downdetectorProSubject.onNext(isDowndetectorProEnabled())
                    }
                }

                // Only keys this class publishes trigger activate(). An update that touches only
                // cardLayoutOrderConfig, for example, is not activated here, so
                // getCardLayoutOrderConfig() keeps returning the active value until some later
                // activate.
                if (updateActions.isNotEmpty()) {
                    remoteConfig.activate()
                        .addOnCompleteListener { _ ->
                            updateActions.forEach { action -> action() }
                        }
                }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                // Errors are only logged; the listener stays registered and nothing is
                // republished.
                Timber.i("Config update error with code: ${error.getCode()}", error)
            }
        })
    }

    private fun fetchAndActivate() {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> onFetchComplete(task) }
    }

    private fun onFetchComplete(task: Task<Boolean>) {
        // A failed fetch is silent and publishes nothing, so the subjects keep their defaults or
        // construction-time values.
        if (task.isSuccessful) {
            publishConfigValues()
            Timber.i("Firebase Remote Config fetch and activate successful")
            Timber.d("Remote Config Enable PersonalBest: ${remoteConfig.getBoolean("enablePersonalBest")}")
        }
    }

    /**
     * Emits all four values even when unchanged. Publishing after both the defaults and the fetch
     * therefore reaches consumers only for values that differ.
     */
    private fun publishConfigValues() {
        contextualIndicatorSubject.onNext(remoteConfig.getBoolean(CONTEXTUAL_INDICATOR_KEY))
        webviewUrlSubject.onNext(remoteConfig.getString(WEBVIEW_URL_KEY))
        personalBestSubject.onNext(remoteConfig.getBoolean(PERSONAL_BEST_KEY))
        downdetectorProSubject.onNext(isDowndetectorProEnabled())
    }

    private fun onDefaultsSet(task: Task<Void?>) {
        if (task.isSuccessful) {
            Timber.i("Firebase Remote Config default values set successfully")
            publishConfigValues()
        }
    }

    override fun getCardLayoutOrderConfig(): Single<String> {
        // The value is read when the Single is subscribed, not when this method is called, so a
        // Single built before activation and subscribed afterwards sees the activated value.
        return Single.create { emitter ->
            val cardConfig = remoteConfig.getString(CARD_LAYOUT_ORDER_KEY)

            emitter.onSuccess(
                cardConfig
            )
        }
    }

    override val enableFiftyBillionCelebration: Single<Boolean>
        get() = Single.create { emitter ->
            emitter.onSuccess(remoteConfig.getBoolean("enableFiftyBillionCelebration"))
        }

    override fun getSurveyTestBucket(): Single<String> {
        return Single.create { emitter ->
            emitter.onSuccess(remoteConfig.getString(SURVEY_TEST_BUCKET_KEY))
        }
    }

    /**
     * A new subscriber gets the latest value at once, then only changes. For example, publishes of
     * false, false, true emit false, then true.
     */
    override fun getWebviewCardUrl(): Observable<String> = webviewUrlSubject.distinctUntilChanged()

    override fun getEnableContextualIndicator(): Observable<Boolean> = contextualIndicatorSubject.distinctUntilChanged()

    override fun getEnablePersonalBest(): Observable<Boolean> = personalBestSubject.distinctUntilChanged()

    override fun observeDowndetectorProEnabled(): Observable<Boolean> = downdetectorProSubject.distinctUntilChanged()

    // The remote value is read, but the feature always reports as disabled.
    private fun isDowndetectorProEnabled(): Boolean {
        remoteConfig.getBoolean(DOWNDETECTOR_PRO_KEY)
        return false
    }
}
