package com.dranenor.mobile4.screens.welcome

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import com.dranenor.mobile4.app.data.BGReportManagerUserPrefs
import com.dranenor.mobile4.app.onboarding.OnBoardingSettings
import com.dranenor.mobile4.screens.welcome.WelcomeContract.WelcomePresenter
import com.dranenor.speedtest.ads.IabConsentManager
import com.dranenor.speedtestengine.SettingsDb
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.syrario.android.speedtest.china.R

/**
 * The welcome flow: welcome message, the runtime permissions still missing, the privacy notice,
 * the advanced-tracking and personalised-ads choices, the consumer-feedback note and background
 * sampling; then the progress page, onboarding is marked complete and the main screen opens. After
 * a completed onboarding the screen is only a reminder of the missing permissions.
 *
 * The tracking choices are stored under the privacy settings the ads consent source reads
 * (IabConsentManager: allowed / restricted).
 */
class WelcomePresenterImpl(
    private val onBoardingSettings: OnBoardingSettings,
    private val settingsDb: SettingsDb,
    private val backgroundPrefs: BGReportManagerUserPrefs,
    private val isPermissionGranted: (String) -> Boolean,
    private val purchaseSupported: Boolean,
) : WelcomePresenter {

    private val states = PublishSubject.create<WelcomeViewState>()
    private val disposables = CompositeDisposable()

    private var config: ScreenConfig? = null
    private var page = 0
    private var permissionsAsked = false
    private var rationaleShown = false

    override fun observeState(): Observable<WelcomeViewState> = states

    /** The first start shows the pages; later starts (back from settings) keep the screen as it is. */
    override fun start() {
        if (config == null) {
            val screenConfig = createConfig()
            config = screenConfig
            page = 0
            states.onNext(WelcomeViewState(screenConfig = screenConfig, isShowScreen = true))
        }
    }

    override fun stop() {
        disposables.clear()
    }

    override fun onWelcomeNextClicked() = advance()

    /**
     * With a rationale due, the permissions sheet explains them first; the next tap asks. Refused
     * for good (asked before and no rationale), the app's settings page opens.
     */
    override fun onPermissionsContinueClicked(showRationale: Boolean) {
        val screenConfig = config ?: return
        val permissions = WelcomeViewState.getRequiredPermissions(screenConfig).filterNot(isPermissionGranted)
        if (permissions.isEmpty()) {
            advance()
            return
        }
        if (showRationale && !rationaleShown) {
            rationaleShown = true
            states.onNext(WelcomeViewState(screenConfig = screenConfig, isShowPermissionsSheet = true))
            return
        }
        val openSettings = permissionsAsked && !showRationale
        permissionsAsked = true
        states.onNext(WelcomeViewState(
            screenConfig = screenConfig,
            isRequestPermissions = true,
            isOpenAppSettings = openSettings,
            permissions = permissions,
        ))
    }

    override fun onPermissionsSkipClicked() = advance()

    override fun onPermissionsResult() = advance()

    override fun onSignalScanningPermissionsResult() = advance()

    /**
     * Stores the choice; enabling it on Android 10 and later also asks for background location
     * when that is not granted yet.
     */
    override fun onBackgroundSamplingChoice(enabled: Boolean) {
        disposables.add(backgroundPrefs.setUserOptIn(enabled).onErrorComplete().subscribe())
        val backgroundLocation = Manifest.permission.ACCESS_BACKGROUND_LOCATION
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isPermissionGranted(backgroundLocation)) {
            states.onNext(WelcomeViewState(
                screenConfig = config,
                isRequestSignalScanningPermissions = true,
                permissions = listOf(backgroundLocation),
            ))
        } else {
            advance()
        }
    }

    override fun onAdvancedTrackingChoice(allowed: Boolean) {
        settingsDb.setSettingInt(KEY_ADVANCED_TRACKING, trackingValue(allowed))
        advance()
    }

    /** The page moves on only if it is still the one shown (WelcomeActivity checks). */
    override fun onBehavioralAdsChoice(allowed: Boolean, config: ScreenConfig) {
        settingsDb.setSettingInt(KEY_BEHAVIORAL_ADS, trackingValue(allowed))
        page++
        states.onNext(WelcomeViewState(screenConfig = config, isNextPageFromBehavioralAds = true))
    }

    /** The ads-free purchase is offered in the app itself: the welcome ends there. */
    override fun onPurchaseAdsFreeClicked() = toProgress()

    override fun onConsumerSentimentDoneClicked() = advance()

    override fun onPrivacyPolicyClicked() = showLink(R.string.dranenor_privacy_policy_url)

    override fun onTermsOfUseClicked() = showLink(R.string.dranenor_terms_of_use_url)

    override fun onPrivacyAgreeClicked() = advance()

    /** The notice must be agreed to: the secondary sheet says so and the page stays. */
    override fun onPrivacyDisagreeClicked() {
        states.onNext(WelcomeViewState(screenConfig = config, isShowSecondarySheet = true))
    }

    override fun onProgressShown() {
        onBoardingSettings.markOnBoardingComplete()
        states.onNext(WelcomeViewState(screenConfig = config, isFinishOnboarding = true))
    }

    private fun advance() {
        val screenConfig = config ?: return
        if (page >= screenConfig.pageLayouts.size - 1) {
            toProgress()
        } else {
            page++
            states.onNext(WelcomeViewState(screenConfig = screenConfig, isNextPage = true))
        }
    }

    private fun toProgress() {
        states.onNext(WelcomeViewState(screenConfig = config, isAnimateToProgress = true))
    }

    private fun showLink(urlRes: Int) {
        states.onNext(WelcomeViewState(screenConfig = config, popup = WelcomeViewState.Popup { activity ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(urlRes))))
        }))
    }

    private fun createConfig(): ScreenConfig {
        val reminder = onBoardingSettings.isOnBoardingCompleted()
        val locationRequired = !isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        val phoneRequired = !isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
        val pages = if (reminder) {
            listOf(R.layout.permissions_fragment)
        } else {
            listOfNotNull(
                R.layout.welcome_message_fragment,
                R.layout.permissions_fragment.takeIf { locationRequired || phoneRequired },
                R.layout.gdpr_privacy_fragment,
                R.layout.gdpr_atrack_fragment,
                R.layout.gdpr_oba_fragment,
                R.layout.gdpr_consumer_sentiment_fragment,
                R.layout.enable_bg_sampling_fragment,
            )
        }
        return ScreenConfig(
            orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
            pageLayouts = pages,
            isLocationPermissionRequired = locationRequired,
            isPhoneStatePermissionRequired = phoneRequired,
            isReminder = reminder,
            isOnboardingStart = !reminder,
            isSignalScanningTracked = settingsDb.getIntSetting(KEY_ADVANCED_TRACKING, ALLOWED) == ALLOWED,
            isAdvancedTrackingShown = !reminder,
            isBehavioralAdsShown = !reminder,
            isBehavioralAdsTracked = settingsDb.getIntSetting(KEY_BEHAVIORAL_ADS, ALLOWED) == ALLOWED,
            isPurchaseVisible = purchaseSupported,
            isConsumerSentimentShown = !reminder,
        )
    }

    private fun trackingValue(allowed: Boolean) = if (allowed) ALLOWED else IabConsentManager.TRACKING_RESTRICTED

    private companion object {
        const val KEY_ADVANCED_TRACKING = "privacy_advanced_tracking:Integer"
        const val KEY_BEHAVIORAL_ADS = "privacy_behavioral_ads:Integer"
        const val ALLOWED = IabConsentManager.TRACKING_ALLOWED
    }
}
