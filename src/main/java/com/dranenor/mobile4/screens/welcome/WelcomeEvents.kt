/*
 * Each event is a singleton with a fixed name, except ScreenImpression, which is made per page and
 * is the only one with an attribute: the page's name under the key "screen". NoticeType is an
 * AnalyticsType with a private constructor, so the privacy notice passes wherever a page type is
 * expected.
 */
package com.dranenor.mobile4.screens.welcome

/**
 * The welcome flow's analytics events (AnalyticsTracker logs them by name with their attributes).
 */
object WelcomeEvents {

    sealed class AnalyticsEvent(val name: String) {

        /**
         * A getter, so the map is built on each read; subclasses without attributes report none.
         */
        open val attributes: Map<String, Any?> get() = emptyMap()

        object OnboardingStarted : AnalyticsEvent("onboardingStarted")

        object OnboardingFinished : AnalyticsEvent("onboardingFinished")

        object PrivacyPolicyLinkClicked : AnalyticsEvent("onboardingPrivacyPolicyLinkClicked")

        object LearnMoreLinkClicked : AnalyticsEvent("onboardingLearnMoreLinkClicked")

        object SignalScanningImpression : AnalyticsEvent("onboardingSignalScanningImpression")

        /** One page of the flow came on screen. */
        class ScreenImpression(val type: AnalyticsType) : AnalyticsEvent("onboardingScreenImpression") {

            // For example, ScreenImpression(AnalyticsType.PERMISSIONS) reports {"screen":
            // "permissions"}.
            override val attributes: Map<String, Any?> get() = mapOf(SCREEN to type.screenName)

            /** The page an impression names. */
            open class AnalyticsType(val screenName: String) {
                companion object {
                    @JvmField val WELCOME = AnalyticsType("welcome")
                    @JvmField val PERMISSIONS = AnalyticsType("permissions")
                    @JvmField val SIGNAL_SCANNING = AnalyticsType("signalScanning")
                    @JvmField val IMPROVE_SPEEDTEST = AnalyticsType("improveSpeedtest")
                    @JvmField val PERSONALIZED_ADS = AnalyticsType("personalizedAds")
                    @JvmField val CONSUMER_FEEDBACK = AnalyticsType("consumerFeedback")
                }
            }

            /** The notice pages (the privacy notice) among the impressions. */
            class NoticeType private constructor(screenName: String) : AnalyticsType(screenName) {
                companion object {
                    /**
                     * The only NoticeType, since the constructor is private.
                     */
                    @JvmField val PRIVACY_NOTICE = NoticeType("privacyNotice")
                }
            }

            companion object {
                const val SCREEN = "screen"
            }
        }
    }
}
