package com.dranenor.mobile4.app.data.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.b
import com.google.firebase.remoteconfig.c
import com.google.firebase.remoteconfig.k
import io.reactivex.D
import io.reactivex.subjects.a
import org.syrario.android.speedtest.china.R

class FirebaseRemoteConfigManagerImpl(
    private val remoteConfig: k
) : FirebaseRemoteConfigManager {
    // By default re-fetch remote config, at most once an hour, otherwise use a cached response
    private val fetchInterval = 3_600L
    /**
     * Built from the value readable at construction, before initialize has run.
     */
    private val contextualIndicatorSubject =
        a.i(remoteConfig.l("enableContextualIndicator"))
    private val webviewUrlSubject =
        a.i(remoteConfig.q("webviewUrl"))
    private val personalBestSubject =
        a.i(remoteConfig.l("enablePersonalBest"))

    override fun initialize() {
        val configSettings = com.google.firebase.remoteconfig.ktx.a {
            e(fetchInterval)
        }
        remoteConfig.t(configSettings)
        remoteConfig.v(R.xml.remote_config_defaults)
        // Runs after the settings and XML resource calls above. Each subject is then re-read from
        // remoteConfig.
        remoteConfig.j().addOnCompleteListener { task ->
            if (task.isComplete) {
                contextualIndicatorSubject.onNext(remoteConfig.l("enableContextualIndicator"))
                webviewUrlSubject.onNext(remoteConfig.q("webviewUrl"))
                personalBestSubject.onNext(remoteConfig.l("enablePersonalBest"))
                timber.log.a.j("Firebase Remote Config fetch and activate successful")
                timber.log.a.a("Remote Config Enable PersonalBest: ${remoteConfig.l("enablePersonalBest")}")
            }
        }

        // Only keys named in the update trigger a re-read. Each matching key starts its own g()
        // call and emits once that completes, so one update naming all three keys makes three
        // calls.
        remoteConfig.h(object : c {
            override fun onUpdate(configUpdate: b) {
                timber.log.a.j("Updated keys: " + configUpdate.b())
                if (configUpdate.b().contains("enableContextualIndicator")) {
                    remoteConfig.g().addOnCompleteListener {
                        contextualIndicatorSubject.onNext(generateContextualIndicatorEnabled())
                    }
                }
                if (configUpdate.b().contains("webviewUrl")) {
                    remoteConfig.g().addOnCompleteListener {
                        webviewUrlSubject.onNext(generateWebviewUrl())
                    }
                }
                if (configUpdate.b().contains("enablePersonalBest")) {
                    remoteConfig.g().addOnCompleteListener {
                        personalBestSubject.onNext(generateEnablePersonalBest())
                    }
                }
            }

            // Errors are only logged. The subjects keep their last values.
            override fun onError(error: FirebaseRemoteConfigException) {
                timber.log.a.j("Config update error with code: ${error.code}", error)
            }
        })
    }

    private fun generateContextualIndicatorEnabled() = remoteConfig.l("enableContextualIndicator")

    private fun generateWebviewUrl() = remoteConfig.q("webviewUrl")

    private fun generateEnablePersonalBest() = remoteConfig.l("enablePersonalBest")

    /**
     * The subjects themselves are returned as the interface stream type.
     */
    override fun getEnableContextualIndicator() = contextualIndicatorSubject
    override fun getWebviewCardUrl() = webviewUrlSubject
    override fun getEnablePersonalBest() = personalBestSubject

    /**
     * Function provides backend determined AB testing survey bucket assignment
     */
    override fun getSurveyTestBucket(): D<String> {
        // Reads surveyTestBucket on demand. There is no stream of later changes.
        return D.h { emitter ->
            emitter.onSuccess(remoteConfig.q(SURVEY_TEST_BUCKET_KEY))
        }
    }

    companion object {
        const val DEFAULT_WEBVIEW_URL =
            "https://www.speedtest.net/about/knowledge/understanding-internet-speeds?utm_source=speedtest&utm_medium=default_webview"
        private const val SURVEY_TEST_BUCKET_KEY = "surveyTestBucket"
        const val DEFAULT_SURVEY_TEST_BUCKET = "default"
    }
}
