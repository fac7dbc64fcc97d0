/*
 * Implements the Downdetector analytics callbacks by turning each one into a call on EventLogger.
 * Most methods build an attribute map with AnalyticsEvents.toEventMap, passing alternating key and
 * value arguments, and turn numbers and booleans into strings such as "42" or "true". A few
 * methods send one named value through EventLogger.logValue instead. Card positions are read from
 * the injected CardsManager when the event is logged. Exception text is cut to 100 characters
 * before it is logged, and one method also sends the error to Logger. The class keeps no state
 * apart from the CardsManager.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.commoncardsframework.mainview.CardsManager
import com.dranenor.mobile4.app.analytics.AnalyticsEvents
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.tools.logging.EventLogger
import com.dranenor.tools.logging.Logger

/**
 * Analytics tracker implementation for Downdetector screen analytics.
 */
class DownDetectorAnalyticsTracker(
    private val cardsManager: CardsManager
) : DowndetectorAnalytics {

    /**
     * Sends MAP_EXPAND_EVENT with the company id, site name, slug and active-problem flag, so a
     * site with active problems is logged with ddActiveProblems set to "true".
     */
    override fun logCompanyCardOpened(
        companyId: Int,
        siteName: String,
        slug: String,
        hasActiveProblems: Boolean
    ) {
        // Each key is directly followed by its value, so moving or dropping one argument shifts
        // every pair that comes after it.
        EventLogger.logEvent(
            MAP_EXPAND_EVENT,
            AnalyticsEvents.toEventMap(
                COMPANY_ID_ALT_KEY, companyId.toString(),
                DETAIL_COMPANY_KEY, siteName,
                SLUG_KEY, slug,
                ACTIVE_PROBLEMS_KEY, hasActiveProblems.toString()
            )
        )
    }

    /**
     * Sends TAP_TOP_OUTAGE_SERVICE_EVENT. The card position is looked up from cardsManager by
     * cardId while the event is built, so the logged position is the one the card has at that
     * moment.
     */
    override fun logCompanyCardViewed(companyName: String, companyId: Int, cardId: String) {
        EventLogger.logEvent(
            TAP_TOP_OUTAGE_SERVICE_EVENT,
            AnalyticsEvents.toEventMap(
                COMPANY_NAME_ALT_KEY, companyName,
                COMPANY_ID_ALT_KEY, companyId.toString(),
                CARD_POSITION_KEY, cardsManager.getCardPosition(cardId).toString()
            )
        )
    }

    /**
     * Sends UNFAVORITE_EVENT. It carries the same three attributes that logSiteSelected sends
     * under FAVORITE_EVENT.
     */
    override fun logSiteFavoriteToggled(siteName: String, slug: String, companyId: Int) {
        EventLogger.logEvent(
            UNFAVORITE_EVENT,
            AnalyticsEvents.toEventMap(
                DETAIL_COMPANY_KEY, siteName,
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString()
            )
        )
    }

    /**
     * Sends FAVORITES_LIMIT_REACHED_EVENT with the tier string as its only attribute.
     */
    override fun logAccountTierViewed(accountTier: String) {
        EventLogger.logEvent(
            FAVORITES_LIMIT_REACHED_EVENT,
            AnalyticsEvents.toEventMap(
                ACCOUNT_TIER_KEY, accountTier
            )
        )
    }

    /**
     * Sends REPORT_PROBLEM_EVENT. The site name goes under OUTAGE_REPORT_KEY here, while most
     * other methods put it under DETAIL_COMPANY_KEY.
     */
    override fun logIndicatorSelected(
        siteName: String,
        indicatorName: String,
        slug: String,
        companyId: Int,
        hasActiveProblems: Boolean,
        hasPossibleProblems: Boolean
    ) {
        EventLogger.logEvent(
            REPORT_PROBLEM_EVENT,
            AnalyticsEvents.toEventMap(
                OUTAGE_REPORT_KEY, siteName,
                REPORTED_PROBLEM_KEY, indicatorName,
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString(),
                ACTIVE_PROBLEMS_KEY, hasActiveProblems.toString(),
                POSSIBLE_PROBLEMS_KEY, hasPossibleProblems.toString()
            )
        )
    }

    /**
     * Sends PUSH_FAIL_BAD_ID_EVENT. The bad site id is stored under the company-id key, and both
     * it and the exception are capped with take(100): a 250-character message keeps its first 100
     * characters, and a shorter one is kept whole.
     */
    override fun logReportFailed(badSiteId: String, companyName: String, exception: String) {
        EventLogger.logEvent(
            PUSH_FAIL_BAD_ID_EVENT,
            AnalyticsEvents.toEventMap(
                COMPANY_NAME_ALT_KEY, companyName,
                COMPANY_ID_ALT_KEY, badSiteId.take(100),
                EXCEPTION_ALT_KEY, exception.take(100)
            )
        )
    }

    /**
     * Logs a single named value instead of an event with an attribute map.
     */
    override fun logFavoritesCount(count: Int) {
        EventLogger.logValue(
            FAVORITES_COUNT_KEY,
            count.toString()
        )
    }

    /**
     * Sends TOP_OUTAGES_FAILURE_EVENT. The status code is passed through exactly as given, and
     * only the exception text is shortened.
     */
    override fun logNetworkError(httpResponseStatusCode: String, exception: String) {
        EventLogger.logEvent(
            TOP_OUTAGES_FAILURE_EVENT,
            AnalyticsEvents.toEventMap(
                HTTP_RESPONSE_STATUS_CODE_KEY, httpResponseStatusCode,
                EXCEPTION_ALT_KEY, exception.take(100)
            )
        )
    }

    /**
     * Sends PRO_UPGRADE_IMPRESSION_EVENT with the literal key "screen" set to STATUS_EVENT
     * ("ddStatus").
     */
    override fun logFavoritesDialogShown() {
        EventLogger.logEvent(
            PRO_UPGRADE_IMPRESSION_EVENT,
            AnalyticsEvents.toEventMap(
                "screen", STATUS_EVENT
            )
        )
    }

    /**
     * Logs the limit as a single named value under FAVORITES_LIMIT_KEY.
     */
    override fun logFavoriteLimitReached(limit: Int) {
        EventLogger.logValue(
            FAVORITES_LIMIT_KEY,
            limit.toString()
        )
    }

    /**
     * Sends FAVORITE_EVENT with the site name, slug and company id.
     */
    override fun logSiteSelected(siteName: String, slug: String, companyId: Int) {
        EventLogger.logEvent(
            FAVORITE_EVENT,
            AnalyticsEvents.toEventMap(
                DETAIL_COMPANY_KEY, siteName,
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString()
            )
        )
    }

    /**
     * Sends PROBLEM_REPORT_FAIL_EVENT with five attributes, and only the exception text is
     * shortened.
     */
    override fun logIndicatorError(
        siteName: String,
        slug: String,
        companyId: Int,
        indicatorName: String,
        exception: String
    ) {
        EventLogger.logEvent(
            PROBLEM_REPORT_FAIL_EVENT,
            AnalyticsEvents.toEventMap(
                DETAIL_COMPANY_KEY, siteName,
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString(),
                REPORTED_PROBLEM_KEY, indicatorName,
                EXCEPTION_ALT_KEY, exception.take(100)
            )
        )
    }

    /**
     * Logs the tier string unchanged as a single value under PRO_ACCOUNT_TIER_KEY.
     */
    override fun logUpgradeTapped(accountTier: String) {
        EventLogger.logValue(
            PRO_ACCOUNT_TIER_KEY,
            accountTier
        )
    }

    /**
     * Sends PUSH_FAIL_LOCATION_EVENT with the company name and id.
     */
    override fun logCompanyTapped(companyId: Int, companyName: String) {
        EventLogger.logEvent(
            PUSH_FAIL_LOCATION_EVENT,
            AnalyticsEvents.toEventMap(
                COMPANY_NAME_ALT_KEY, companyName,
                COMPANY_ID_ALT_KEY, companyId.toString()
            )
        )
    }

    override fun logSiteDetailError(
        siteName: String,
        slug: String,
        companyId: Int,
        exception: String
    ) {
        // Uses the same event name as logErrorOccurred. The two are told apart by the "screen"
        // attribute: ddStatusDetail here and ddStatus there.
        EventLogger.logEvent(
            DATA_LOAD_FAIL_EVENT,
            AnalyticsEvents.toEventMap(
                "screen", STATUS_DETAIL_EVENT,
                DETAIL_COMPANY_KEY, siteName,
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString(),
                EXCEPTION_ALT_KEY, exception.take(100)
            )
        )

        // Also reports the full message, without the 100-character cut, as a Throwable created at
        // this point. Its stack trace therefore shows this method, not the place where the
        // original failure happened.
        Logger.logError(Throwable(exception))
    }

    /**
     * Sends TAP_TOP_OUTAGES_BROWSE_EVENT with the company count and the card's current position
     * from cardsManager.
     */
    override fun logTopOutagesViewed(companyCount: Int, cardId: String) {
        EventLogger.logEvent(
            TAP_TOP_OUTAGES_BROWSE_EVENT,
            AnalyticsEvents.toEventMap(
                TOP_OUTAGES_COUNT_KEY, companyCount.toString(),
                CARD_POSITION_KEY, cardsManager.getCardPosition(cardId).toString()
            )
        )
    }

    /**
     * Hands the main screen name to the shared AnalyticsEvents helper instead of building a map
     * here.
     */
    override fun logMainScreenViewed() {
        AnalyticsEvents.logOpenScreen(STATUS_EVENT)
    }

    override fun logSiteDetailNavigated(
        siteName: String,
        hasPossibleProblems: Boolean,
        hasActiveProblems: Boolean,
        slug: String,
        companyId: Int,
        origin: NavigationOrigin
    ) {
        // Builds the "openScreen" event directly so that it can carry the detail attributes along
        // with the referrer taken from origin.toAnalyticsString().
        EventLogger.logEvent(
            "openScreen",
            AnalyticsEvents.toEventMap(
                "screen", STATUS_DETAIL_EVENT,
                DETAIL_COMPANY_KEY, siteName,
                POSSIBLE_PROBLEMS_KEY, hasPossibleProblems.toString(),
                ACTIVE_PROBLEMS_KEY, hasActiveProblems.toString(),
                SLUG_KEY, slug,
                COMPANY_ID_ALT_KEY, companyId.toString(),
                REFERRER_KEY, origin.toAnalyticsString()
            )
        )
    }

    /**
     * Uses EXCEPTION_KEY, which has the same string value as EXCEPTION_ALT_KEY, so the exception
     * lands under the same attribute name as in the other methods.
     */
    override fun logErrorOccurred(exception: String) {
        EventLogger.logEvent(
            DATA_LOAD_FAIL_EVENT,
            AnalyticsEvents.toEventMap(
                "screen", STATUS_EVENT,
                EXCEPTION_KEY, exception.take(100)
            )
        )
    }

    /**
     * The constants below hold the event names and then the attribute keys that are written into
     * the analytics payloads.
     */
    companion object {
        // Event names
        const val TAP_TOP_OUTAGE_SERVICE_EVENT = "tapTopOutageService"
        const val TAP_TOP_OUTAGES_BROWSE_EVENT = "tapTopOutagesBrowse"
        const val TOP_OUTAGES_FAILURE_EVENT = "topOutagesFailure"
        const val PRO_UPGRADE_IMPRESSION_EVENT = "ddProUpgradeImpression"
        const val STATUS_EVENT = "ddStatus"
        const val STATUS_DETAIL_EVENT = "ddStatusDetail"
        const val PUSH_LAUNCH_MODAL_EVENT = "ddPushLaunchModal"
        const val REPORT_PROBLEM_EVENT = "ddReportProblem"
        const val DATA_LOAD_FAIL_EVENT = "ddDataLoadFail"
        const val PROBLEM_REPORT_FAIL_EVENT = "ddProblemReportFail"
        const val FAVORITE_EVENT = "ddFavorite"
        const val UNFAVORITE_EVENT = "ddUnfavorite"
        const val PUSH_FAIL_LOCATION_EVENT = "ddPushFailLocation"
        const val PUSH_FAIL_BAD_ID_EVENT = "ddPushFailBadId"
        const val MAP_EXPAND_EVENT = "ddMapExpand"
        const val FAVORITES_LIMIT_REACHED_EVENT = "favoritesLimitReached"

        // Attribute keys
        const val OUTAGE_REPORT_KEY = "ddOutageReport"
        const val REPORTED_PROBLEM_KEY = "ddReportedProblem"
        const val DETAIL_COMPANY_KEY = "ddDetailCompany"
        const val POSSIBLE_PROBLEMS_KEY = "ddPossibleProblems"
        const val ACTIVE_PROBLEMS_KEY = "ddActiveProblems"
        const val SLUG_KEY = "ddSlug"
        const val COMPANY_ID_ALT_KEY = "ddCompanyId"
        const val COMPANY_NAME_ALT_KEY = "ddCompanyName"
        const val REFERRER_KEY = "referrer"
        const val EXCEPTION_KEY = "exception"
        /**
         * Has the same value as EXCEPTION_KEY, so either constant produces the "exception"
         * attribute.
         */
        const val EXCEPTION_ALT_KEY = "exception"
        const val CARD_POSITION_KEY = "cardPosition"

        /**
         * Has the same string as COMPANY_ID_ALT_KEY, and the same holds for COMPANY_NAME_KEY and
         * COMPANY_NAME_ALT_KEY.
         */
        const val COMPANY_ID_KEY = "ddCompanyId"
        const val COMPANY_NAME_KEY = "ddCompanyName"
        const val TOP_OUTAGES_COUNT_KEY = "topOutagesCount"
        const val HTTP_RESPONSE_STATUS_CODE_KEY = "httpResponseStatusCode"

        const val FAVORITES_LIMIT_KEY = "favoritesLimit"
        const val FAVORITES_COUNT_KEY = "ddFavoritesCount"

        const val PRO_ACCOUNT_TIER_KEY = "ddProAccountTier"
        const val ACCOUNT_TIER_KEY = "accountTier"
    }
}
