/*
 * Turns outage-status user actions, navigation and failures into analytics calls on O2EventLog.
 * Most methods send one named event whose attributes come from AnalyticsDefs.attrMapOf as
 * alternating key, value arguments, with Int and Boolean inputs turned into decimal or
 * "true"/"false" strings. A few methods call addAttr instead, which records a single key and value
 * with no event name. Exception text is cut to its first 100 characters before it is logged. Only
 * the site-detail load failure also raises a dev-metrics alarm. The methods share no state, so
 * they can be called in any order.
 */
package com.dranenor.mobile4.app.data.downdetector

import com.dranenor.mobile4.app.analytics.AnalyticsDefs
import com.dranenor.speedtest.downdetector.presentation.analytics.DowndetectorAnalytics
import com.dranenor.speedtest.downdetector.presentation.navigation.NavigationOrigin
import com.dranenor.tools.logging.O2DevMetrics
import com.dranenor.tools.logging.O2EventLog

class DowndetectorAnalyticsImpl : DowndetectorAnalytics {

    /**
     * Sends ddReportProblem with the site name, the chosen indicator, the slug, the id as a
     * decimal string and both problem flags. For example, id 42 with active problems and no
     * possible problems gives "42", "true" and "false".
     */
    override fun logIndicatorSelected(
        siteName: String,
        indicatorName: String,
        slug: String,
        id: Int,
        activeProblems: Boolean,
        possibleProblems: Boolean
    ) {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_REPORT_PROBLEM,
            AnalyticsDefs.attrMapOf(
                ATTR_DOWNDETECTOR_OUTAGE_REPORT, siteName,
                ATTR_DOWNDETECTOR_OUTAGE_REPORTED, indicatorName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_COMPANY_ID, id.toString(),
                ATTRS_DOWNDETECTOR_ACTIVE_PROBLEMS, activeProblems.toString(),
                ATTRS_DOWNDETECTOR_DETAIL_POSSIBLE_PROBLEMS, possibleProblems.toString()
            )
        )
    }

    /**
     * Sends ddDataLoadFail tagged with the detail screen and the site identity. take(100) keeps
     * the first 100 characters of a 250-character message and leaves shorter messages unchanged.
     */
    override fun logSiteDetailError(
        siteName: String,
        slug: String,
        id: Int,
        exception: String
    ) {
        O2EventLog.addEvent(
            EVENT_FAILED_TO_LOAD_DATA,
            AnalyticsDefs.attrMapOf(
                "screen", SCREEN_NAME_DOWNDETECTOR_STATUS_DETAIL,
                ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_COMPANY_ID, id.toString(),
                ATTRS_DOWNDETECTOR_EXCEPTION, exception.take(100)
            )
        )
        // The dev-metrics alarm gets the full, untruncated message. Because the Throwable is built
        // here, its stack trace points at this method and not at where the load failed.
        O2DevMetrics.alarm(Throwable(exception))
    }

    /**
     * Sends the same event name as the site-detail failure, but tagged with the main status screen
     * and without site fields. It raises no dev-metrics alarm.
     */
    override fun logErrorOccurred(exception: String) {
        O2EventLog.addEvent(
            EVENT_FAILED_TO_LOAD_DATA,
            AnalyticsDefs.attrMapOf(
                "screen", SCREEN_NAME_DOWNDETECTOR_STATUS,
                ATTRS_DOWNDETECTOR_EXCEPTION, exception.take(100)
            )
        )
    }

    /**
     * Sends ddProblemReportFail with the site identity, the indicator the user tried to report and
     * the truncated exception.
     */
    override fun logIndicatorError(
        siteName: String,
        slug: String,
        id: Int,
        indicatorName: String,
        exception: String
    ) {
        O2EventLog.addEvent(
            EVENT_FAILED_TO_REPORT_A_PROBLEM,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_COMPANY_ID, id.toString(),
                ATTR_DOWNDETECTOR_OUTAGE_REPORTED, indicatorName,
                ATTRS_DOWNDETECTOR_EXCEPTION, exception.take(100)
            )
        )
    }

    /**
     * Sends ddFavorite with the site name, slug and id.
     */
    override fun logSiteSelected(siteName: String, slug: String, companyId: Int) {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_FAVORITE,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString()
            )
        )
    }

    /**
     * addAttr records the count under activeDDSubscriptions as a standalone attribute, so no event
     * is sent.
     */
    override fun logFavoritesCount(favoriteCount: Int) {
        O2EventLog.addAttr(
            ATTRS_DOWNDETECTOR_FAVORITE_COUNT,
            favoriteCount.toString()
        )
    }

    /**
     * Sends ddUnfavorite with the same three attributes as logSiteSelected. Only the event name
     * tells the two apart.
     */
    override fun logSiteFavoriteToggled(siteName: String, slug: String, companyId: Int) {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_UNFAVORITE,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString()
            )
        )
    }

    /**
     * Sends ddMapExpand with the company identity and whether active problems exist.
     */
    override fun logCompanyCardOpened(
        companyId: Int,
        siteName: String,
        slug: String,
        isActiveProblems: Boolean
    ) {
        O2EventLog.addEvent(
            EVENT_MAP_EXPAND,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString(),
                ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                ATTRS_DOWNDETECTOR_SLUG, slug,
                ATTRS_DOWNDETECTOR_ACTIVE_PROBLEMS, isActiveProblems.toString()
            )
        )
    }

    override fun logSiteDetailNavigated(
        siteName: String,
        possibleProblems: Boolean,
        activeProblems: Boolean,
        slug: String,
        companyId: Int,
        origin: NavigationOrigin
    ) {
        // The two branches build the same attributes, except that a PUSH origin adds
        // referrer=ddPush. Any other origin sends no referrer, so keep the two attribute lists in
        // step when you edit them.
        if (origin == NavigationOrigin.PUSH) {
            O2EventLog.addEvent(
                "openScreen",
                AnalyticsDefs.attrMapOf(
                    "screen", SCREEN_NAME_DOWNDETECTOR_STATUS_DETAIL,
                    ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                    ATTRS_DOWNDETECTOR_DETAIL_POSSIBLE_PROBLEMS, possibleProblems.toString(),
                    ATTRS_DOWNDETECTOR_ACTIVE_PROBLEMS, activeProblems.toString(),
                    ATTRS_DOWNDETECTOR_SLUG, slug,
                    ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString(),
                    ATTRS_DOWNDETECTOR_REFERRER, VALUE_DD_PUSH
                )
            )
        } else {
            O2EventLog.addEvent(
                "openScreen",
                AnalyticsDefs.attrMapOf(
                    "screen", SCREEN_NAME_DOWNDETECTOR_STATUS_DETAIL,
                    ATTRS_DOWNDETECTOR_DETAIL_COMPANY, siteName,
                    ATTRS_DOWNDETECTOR_DETAIL_POSSIBLE_PROBLEMS, possibleProblems.toString(),
                    ATTRS_DOWNDETECTOR_ACTIVE_PROBLEMS, activeProblems.toString(),
                    ATTRS_DOWNDETECTOR_SLUG, slug,
                    ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString()
                )
            )
        }
    }

    /**
     * Uses the shared open-screen helper with only the screen name, unlike the detail-screen open
     * event above, which is built by hand.
     */
    override fun logMainScreenViewed() {
        AnalyticsDefs.sendOpenScreenEvent(SCREEN_NAME_DOWNDETECTOR_STATUS)
    }

    /**
     * Both badSiteId and exception are cut to 100 characters, while companyName is sent in full.
     * The raw id string goes under the same ddCompanyId key that other methods fill from an Int.
     */
    override fun logReportFailed(badSiteId: String, companyName: String, exception: String) {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_PUSH_FAIL_BAD_ID,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_COMPANY_NAME, companyName,
                ATTRS_DOWNDETECTOR_COMPANY_ID, badSiteId.take(100),
                ATTRS_DOWNDETECTOR_EXCEPTION, exception.take(100)
            )
        )
    }

    /**
     * Sends ddPushFailLocation with the company name and id.
     */
    override fun logCompanyTapped(siteId: Int, companyName: String) {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_PUSH_FAIL_LOCATION,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_COMPANY_NAME, companyName,
                ATTRS_DOWNDETECTOR_COMPANY_ID, siteId.toString()
            )
        )
    }

    /**
     * Sends ddProUpgradeImpression tagged with the main status screen.
     */
    override fun logFavoritesDialogShown() {
        O2EventLog.addEvent(
            EVENT_DOWNDETECTOR_PRO_UPGRADE_IMPRESSION,
            AnalyticsDefs.attrMapOf("screen", SCREEN_NAME_DOWNDETECTOR_STATUS)
        )
    }

    /**
     * Sends topOutagesFailure. The status code is passed through exactly as the caller formatted
     * it, and only the exception is truncated.
     */
    override fun logNetworkError(httpResponseStatusCode: String, exception: String) {
        O2EventLog.addEvent(
            EVENT_TOP_OUTAGES_FAILURE,
            AnalyticsDefs.attrMapOf(
                ATTRS_HTTP_RESPONSE_STATUS_CODE, httpResponseStatusCode,
                ATTRS_DOWNDETECTOR_EXCEPTION, exception.take(100)
            )
        )
    }

    /**
     * Records favoritesLimit with addAttr and sends no event.
     */
    override fun logFavoriteLimitReached(maxFavoriteCount: Int) {
        O2EventLog.addAttr(ATTRS_FAVORITES_LIMIT, maxFavoriteCount.toString())
    }

    /**
     * No cards manager here: the card is not placed, so the event carries the count only.
     */
    override fun logTopOutagesViewed(topOutagesCount: Int, cardId: String) {
        O2EventLog.addEvent(
            EVENT_TAP_TOP_OUTAGES_BROWSE,
            AnalyticsDefs.attrMapOf(ATTRS_TOP_OUTAGES_COUNT, topOutagesCount.toString())
        )
    }

    /**
     * Sends the favoritesLimitReached event, with the account tier as its only attribute.
     */
    override fun logAccountTierViewed(accountTier: String) {
        O2EventLog.addEvent(EVENT_FAVORITES_LIMIT_REACHED, AnalyticsDefs.attrMapOf(ATTRS_ACCOUNT_TIER, accountTier))
    }

    /**
     * Records the tier under ddProAccountTier with addAttr and sends no event.
     */
    override fun logUpgradeTapped(accountTier: String) {
        O2EventLog.addAttr(ATTRS_DOWNDETECTOR_PRO_ACCOUNT_TIER, accountTier)
    }

    /**
     * Sends tapTopOutageService with the company name and id.
     */
    override fun logCompanyCardViewed(companyName: String, companyId: Int, cardId: String) {
        O2EventLog.addEvent(
            EVENT_TAP_TOP_OUTAGE_SERVICE,
            AnalyticsDefs.attrMapOf(
                ATTRS_DOWNDETECTOR_COMPANY_NAME, companyName,
                ATTRS_DOWNDETECTOR_COMPANY_ID, companyId.toString()
            )
        )
    }

    /**
     * These strings are the names the analytics backend receives, so changing a value changes what
     * gets recorded under it.
     */
    companion object {
        const val SCREEN_NAME_DOWNDETECTOR_STATUS = "ddStatus"
        const val SCREEN_NAME_DOWNDETECTOR_STATUS_DETAIL = "ddStatusDetail"
        const val SCREEN_NAME_DOWNDETECTOR_PUSH_LAUNCH_MODAL = "ddPushLaunchModal"

        const val EVENT_DOWNDETECTOR_PUSH_FAIL_LOCATION = "ddPushFailLocation"
        const val EVENT_DOWNDETECTOR_PUSH_FAIL_BAD_ID = "ddPushFailBadId"
        const val EVENT_DOWNDETECTOR_FAVORITE = "ddFavorite"
        const val EVENT_DOWNDETECTOR_UNFAVORITE = "ddUnfavorite"
        const val EVENT_DOWNDETECTOR_REPORT_PROBLEM = "ddReportProblem"
        const val EVENT_MAP_EXPAND = "ddMapExpand"
        const val EVENT_FAILED_TO_LOAD_DATA = "ddDataLoadFail"
        const val EVENT_FAILED_TO_REPORT_A_PROBLEM = "ddProblemReportFail"

        const val ATTRS_DOWNDETECTOR_COMPANY_NAME = "ddCompanyName"
        const val ATTRS_DOWNDETECTOR_COMPANY_ID = "ddCompanyId"
        const val ATTRS_DOWNDETECTOR_SLUG = "ddSlug"
        const val ATTRS_DOWNDETECTOR_FAVORITE_COUNT = "activeDDSubscriptions"
        const val ATTRS_DOWNDETECTOR_ACTIVE_PROBLEMS = "ddActiveProblems"
        const val ATTRS_DOWNDETECTOR_DETAIL_POSSIBLE_PROBLEMS = "ddPossibleProblems"
        const val ATTRS_DOWNDETECTOR_DETAIL_COMPANY = "ddDetailCompany"
        const val ATTR_DOWNDETECTOR_OUTAGE_REPORT = "ddOutageReport"
        const val ATTR_DOWNDETECTOR_OUTAGE_REPORTED = "ddReportedProblem"
        const val ATTRS_DOWNDETECTOR_EXCEPTION = "exception"
        const val ATTRS_DOWNDETECTOR_REFERRER = "referrer"
        const val VALUE_DD_PUSH = "ddPush"

        const val EVENT_DOWNDETECTOR_PRO_UPGRADE_IMPRESSION = "ddProUpgradeImpression"
        const val EVENT_TOP_OUTAGES_FAILURE = "topOutagesFailure"
        const val EVENT_TAP_TOP_OUTAGES_BROWSE = "tapTopOutagesBrowse"
        const val EVENT_TAP_TOP_OUTAGE_SERVICE = "tapTopOutageService"
        const val EVENT_FAVORITES_LIMIT_REACHED = "favoritesLimitReached"
        const val ATTRS_HTTP_RESPONSE_STATUS_CODE = "httpResponseStatusCode"
        const val ATTRS_FAVORITES_LIMIT = "favoritesLimit"
        const val ATTRS_TOP_OUTAGES_COUNT = "topOutagesCount"
        const val ATTRS_ACCOUNT_TIER = "accountTier"
        const val ATTRS_DOWNDETECTOR_PRO_ACCOUNT_TIER = "ddProAccountTier"
    }
}
